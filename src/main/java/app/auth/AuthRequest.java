/*
 * Extends the auth configuration with an identity provider. The nested builder collects settings
 * through with-methods that return the builder for chaining, plus setProvider. build creates the
 * request, attaches the provider through the static setter, then copies the remaining settings
 * with applyTo.
 */
package app.auth;

import android.app.Activity;
import android.content.Context;

import com.adobe.creativesdk.foundation.auth.AdobeAuthErrorCode;

import app.auth2.AuthConfig;

public class AuthRequest extends AuthConfig {

    private AuthProvider provider;

    public static class AuthRequestBuilder extends Builder {

        /**
         * Identity provider passed to the built request.
         */
        private AuthProvider provider;

        @Override
        public AuthRequest build() {

            AuthRequest authRequest = new AuthRequest();
            // The provider is stored on the request before the base builder copies its own
            // settings across with applyTo.
            AuthRequest.setProvider(authRequest, provider);
            super.applyTo(authRequest);
            return authRequest;
        }

        @Override
        public AuthRequestBuilder withActivity(Activity activity) {
            setActivity(activity);
            return this;
        }

        @Override
        @Deprecated
        public AuthRequestBuilder withScopes(String[] scope) {
            setScopes(scope);
            return this;
        }

        @Override
        public AuthRequestBuilder withContext(Context context) {
            setContext(context);
            return this;
        }

        @Override
        public AuthRequestBuilder withErrorCode(AdobeAuthErrorCode errorCode) {
            setErrorCode(errorCode);
            return this;
        }

        @Override
        public AuthRequestBuilder withMode(int mode) {
            setMode(mode);
            return this;
        }

        @Override
        public AuthRequestBuilder withRequestCode(int requestCode) {
            setRequestCode(requestCode);
            return this;
        }

        /**
         * Unlike the with-methods, this one overrides nothing in Builder, but it still returns
         * this so it can sit in the same chain.
         */
        public AuthRequestBuilder setProvider(AuthProvider provider) {
            this.provider = provider;
            return this;
        }

    }

    public AuthProvider getProvider() {
        return provider;
    }

    /**
     * Writes the provider straight into the given request and returns that same provider object.
     */
    public static AuthProvider setProvider(AuthRequest authRequest, AuthProvider provider) {
        authRequest.provider = provider;
        return provider;
    }
}
