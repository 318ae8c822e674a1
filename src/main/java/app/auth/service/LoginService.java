/*
 * Android bound service that offers sign-in, session refresh, error reporting, sign-out and
 * profile queries to other processes through the binder field, delegating each call to the
 * AuthManager obtained in onCreate. Requests that expect a login result wrap the caller's
 * LoginCallback in a LoginAdapter registered as a profile listener. Sign-out wraps a
 * LogoutCallback in a LogoutAdapter registered as a sign-in result listener. One adapter of each
 * kind is kept in the fields, and a new request unregisters the old one before storing and
 * registering its own. Each adapter unregisters itself on its first result and forwards it only
 * while the caller's binder is alive.
 */
package app.auth.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.adobe.creativesdk.foundation.adobeinternal.auth.service.AdobeAuthLoginParams;
import com.adobe.creativesdk.foundation.adobeinternal.auth.service.AdobeAuthServiceUserProfile;
import com.adobe.creativesdk.foundation.auth.AdobeAuthErrorCode;
import com.adobe.creativesdk.foundation.auth.AdobeAuthUserProfile;

import app.auth.signin.AuthManager;
import app.auth.signin.ProfileCallback;
import app.auth.signin.SignInResultCallback;
import app.auth2.AuthConfig;
import app.auth2.AuthException;
import app.billing.purchase.ResultPair;
import app.ui.widget.logging.LogLevel;
import app.ui.widget.logging.Logger;

public class LoginService extends Service {

    /**
     * Set in onCreate, and the binder methods use it unchecked. They rely on the framework calling
     * onCreate before onBind hands out the binder.
     */
    private AuthManager authManager;
    /**
     * Replaced by every login, refreshSession or reportLoginError call, so only the latest caller
     * gets the next profile result.
     */
    private LoginAdapter loginCallback;
    /**
     * Replaced on each registerCallback; only the latest caller hears the sign-out outcome.
     */
    private LogoutAdapter logoutCallback;

    /**
     * The AuthService.AuthServiceStub is our implementation of the AIDL interface for the AuthService.
     * This will be the object that receives and handles remote method calls.
     */
    private final AuthService.AuthServiceStub binder = new AuthService.AuthServiceStub() {
        // Starts a sign-in whose request code comes from params.flags. The result is delivered only
        // to the callback passed in this call.
        @Override
        public void login(AdobeAuthLoginParams params, LoginCallback callback) {
            final int requestCode = params.flags;
            final AuthConfig config = new AuthConfig.Builder()
                    .withContext(getBaseContext())
                    .withRequestCode(requestCode)
                    .build();

            // Locking on the service makes the unregister-old, store-new, register-new steps
            // atomic across the three login paths, so the field and the registered listener stay
            // in step under concurrent calls. The AuthManager request itself runs after the lock
            // is released.
            synchronized (LoginService.this) {
            if (getLoginCallback(LoginService.this) != null) {
                try {
                    // Stops the previous caller from receiving this result. A NullPointerException
                    // here is logged, and the new adapter is still installed.
                    getAuthManager(LoginService.this).removeProfileCallback(getLoginCallback(LoginService.this));
                } catch (NullPointerException e) {
                    Logger.log(LogLevel.ERROR, "", "", e);
                }
            }

            setLoginCallback(LoginService.this, new LoginAdapter(callback));
            getAuthManager(LoginService.this).addProfileCallback(getLoginCallback(LoginService.this));
            }
            // The adapter is registered before the request starts, so even a result delivered at
            // once reaches it.
            getAuthManager(LoginService.this).signIn(config);
        }

        @Override
        public void registerCallback(LogoutCallback callback) {
            if (getLogoutCallback(LoginService.this) != null && getAuthManager(LoginService.this) != null) {
                try {
                    getAuthManager(LoginService.this).removeSignInResultCallback(getLogoutCallback(LoginService.this));
                } catch (NullPointerException e) {
                    Logger.log(LogLevel.ERROR, "", "", e);
                }
            }

            // Registering a logout callback immediately triggers sign-out, and the outcome comes
            // back through this adapter.
            setLogoutCallback(LoginService.this, new LogoutAdapter(callback));
            getAuthManager(LoginService.this).addSignInResultCallback(getLogoutCallback(LoginService.this));
            getAuthManager(LoginService.this).signOut();
        }

        @Override
        public AdobeAuthServiceUserProfile getUserProfile() {
            // Wraps the manager's current profile in the parcelable type so it can be returned
            // across binder.
            return new AdobeAuthServiceUserProfile(getAuthManager(LoginService.this).getProfile());
        }

        @Override
        public boolean isLoggedIn() {
            return getAuthManager(LoginService.this).isSignedIn();
        }

        @Override
        public void refreshSession(AdobeAuthLoginParams params, LoginCallback callback) {
            // Same replacement sequence as login, but it ends with a session refresh instead of a
            // sign-in.
            final int requestCode = params.flags;
            final AuthConfig config = new AuthConfig.Builder()
                    .withContext(getBaseContext())
                    .withRequestCode(requestCode)
                    .build();

            synchronized (LoginService.this) {
            if (getLoginCallback(LoginService.this) != null) {
                try {
                    getAuthManager(LoginService.this).removeProfileCallback(getLoginCallback(LoginService.this));
                } catch (NullPointerException e) {
                    Logger.log(LogLevel.ERROR, "", "", e);
                }
            }

            setLoginCallback(LoginService.this, new LoginAdapter(callback));
            getAuthManager(LoginService.this).addProfileCallback(getLoginCallback(LoginService.this));
            }
            getAuthManager(LoginService.this).refresh(config);
        }

        @Override
        public void reportLoginError(AdobeAuthErrorCode errorCode, AdobeAuthLoginParams params, LoginCallback callback) {
            // Like login, but the config also carries the caller's error code, and the manager is
            // asked to report it.
            final int requestCode = params.flags;
            final AuthConfig config = new AuthConfig.Builder()
                    .withContext(getBaseContext())
                    .withRequestCode(requestCode)
                    .withErrorCode(errorCode)
                    .build();

            synchronized (LoginService.this) {
            if (getLoginCallback(LoginService.this) != null) {
                try {
                    getAuthManager(LoginService.this).removeProfileCallback(getLoginCallback(LoginService.this));
                } catch (NullPointerException e) {
                    Logger.log(LogLevel.ERROR, "", "", e);
                }
            }

            setLoginCallback(LoginService.this, new LoginAdapter(callback));
            getAuthManager(LoginService.this).addProfileCallback(getLoginCallback(LoginService.this));
            }
            getAuthManager(LoginService.this).reportError(config);
        }
    };

    /**
     * Every client gets the same binder object, so all clients share the two callback fields.
     */
    @Override
    public IBinder onBind(final Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        authManager = AuthManager.getInstance();
    }

    /**
     * Static accessors over the instance fields, used by the anonymous binder and the inner
     * adapters. The setters return the value they stored.
     */
    public static AuthManager getAuthManager(LoginService service) {
        return service.authManager;
    }

    public static LoginAdapter getLoginCallback(LoginService service) {
        return service.loginCallback;
    }

    public static LoginAdapter setLoginCallback(LoginService service, LoginAdapter loginCallback) {
        service.loginCallback = loginCallback;
        return loginCallback;
    }

    public static LogoutAdapter getLogoutCallback(LoginService service) {
        return service.logoutCallback;
    }

    public static LogoutAdapter setLogoutCallback(LoginService service, LogoutAdapter logoutCallback) {
        service.logoutCallback = logoutCallback;
        return logoutCallback;
    }

    /**
     * Bridges one sign-out outcome from AuthManager to one remote LogoutCallback.
     */
    public class LogoutAdapter implements SignInResultCallback {

        private final LogoutCallback callback;

        public LogoutAdapter(LogoutCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess() {
            // Without a base context it returns at once, neither unregistering nor notifying.
            if (getBaseContext() == null) {
                return;
            }
            try {
                // Unregistering first makes the adapter one-shot, so later events no longer reach
                // this caller.
                getAuthManager(LoginService.this).removeSignInResultCallback(this);
            } catch (NullPointerException e) {
                Logger.log(LogLevel.ERROR, "", "", e);
            }

            try {
                // Skips the call if the caller's process has died. A RemoteException from the call
                // is logged and dropped, so it never reaches AuthManager.
                if (callback.asBinder().isBinderAlive()) {
                    callback.onSuccess();
                }
            } catch (final RemoteException e) {
                Logger.log(LogLevel.ERROR, "", "", e);
            }
        }

        @Override
        public void onError(final AuthException e) {
            if (getBaseContext() == null) {
                return;
            }
            try {
                getAuthManager(LoginService.this).removeSignInResultCallback(this);
            } catch (NullPointerException ex) {
                Logger.log(LogLevel.ERROR, "", "", ex);
            }

            try {
                if (callback.asBinder().isBinderAlive()) {
                    // Sends the enum ordinal, which the client must decode against the same
                    // constant order; for example, the third declared constant arrives as 2.
                    callback.onError(e.getAuthErrorCode().ordinal());
                }
            } catch (final RemoteException ex) {
                Logger.log(LogLevel.ERROR, "", "", ex);
            }
        }
    }

    /**
     * Bridges one profile result to one remote LoginCallback, with the same one-shot and liveness
     * rules as LogoutAdapter.
     */
    public class LoginAdapter implements ProfileCallback {

        private final LoginCallback callback;

        public LoginAdapter(final LoginCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onProfile(AdobeAuthUserProfile adobeAuthUserProfile) {
            if (getBaseContext() == null) {
                return;
            }
            try {
                getAuthManager(LoginService.this).removeProfileCallback(this);
            } catch (NullPointerException e) {
                Logger.log(LogLevel.ERROR, "", "", e);
            }

            try {
                if (callback.asBinder().isBinderAlive()) {
                    // Converts to the parcelable profile type, which Proxy.onLogin sends as an
                    // in/out argument.
                    callback.onLogin(new AdobeAuthServiceUserProfile(adobeAuthUserProfile));
                }
            } catch (final RemoteException e) {
                Logger.log(LogLevel.ERROR, "", "", e);
            }
        }

        @Override
        public void onError(AuthException e) {
            if (getBaseContext() == null) {
                return;
            }
            try {
                getAuthManager(LoginService.this).removeProfileCallback(this);
            } catch (NullPointerException ex) {
                Logger.log(LogLevel.ERROR, "", "", ex);
            }

            try {
                if (callback.asBinder().isBinderAlive()) {
                    callback.onError(e.getAuthErrorCode().ordinal());
                }
            } catch (final RemoteException ex) {
                Logger.log(LogLevel.ERROR, "", "", ex);
            }
        }

        @Override
        public void onValidationError(ResultPair resultPair) {

        }
    }
}
