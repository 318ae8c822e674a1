package app.auth.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.adobe.creativesdk.foundation.auth.AdobeAuthUserProfile;
import com.adobe.creativesdk.foundation.internal.auth.AdobeAuthSignInActivity;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.auth.AuthRequest;
import app.auth2.AuthException;

/**
 * The signed-in state of the process: starts the web sign-in, keeps the account and the profile
 * of the signed-in user, signs out, and tells the registered callbacks how each ends.
 */
public class AuthManager {

    private static final AuthManager instance = new AuthManager();

    private final List<SignInResultCallback> signInResultCallbacks = new CopyOnWriteArrayList<>();
    private final List<ProfileCallback> profileCallbacks = new CopyOnWriteArrayList<>();
    private volatile AccountStore.AccountInfo account;
    private volatile ProfileData profile;

    public static AuthManager getInstance() {
        return instance;
    }

    public void addSignInResultCallback(SignInResultCallback callback) {
        signInResultCallbacks.add(callback);
    }

    public void removeSignInResultCallback(SignInResultCallback callback) {
        signInResultCallbacks.remove(callback);
    }

    /** Hears how each sign-in ends: the signed-in user's profile, or the error. */
    public void addProfileCallback(ProfileCallback callback) {
        profileCallbacks.add(callback);
    }

    public void removeProfileCallback(ProfileCallback callback) {
        profileCallbacks.remove(callback);
    }

    /** Opens the sign-in page from the config's activity (for its request code) or context. */
    public void signIn(app.auth2.AuthConfig config) {
        if (config instanceof AuthRequest) {
            AuthConfig.getInstance().setIdentityProvider(((AuthRequest) config).getProvider());
        }
        Activity activity = (Activity) config.getActivity();
        Context context = activity != null ? activity : config.getContext();
        Intent intent = new Intent(context, AdobeAuthSignInActivity.class);
        if (activity != null) {
            activity.startActivityForResult(intent, config.getRequestCode());
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Trades the refresh token for new tokens; without one the user signs in again. */
    public void refresh(app.auth2.AuthConfig config) {
        if (AuthConfig.getInstance().getRefreshToken() == null) {
            signIn(config);
            return;
        }
        AuthConfig.getInstance().exchangeRefreshToken(new AuthListener() {
            @Override
            public void onAccountInfo(AuthFailure info) {
            }

            @Override
            public void onCredentials(String accessToken, String refreshToken) {
                onSignInFinished(null);
            }

            @Override
            public void onError(AuthException exception) {
                onSignInFinished(exception);
            }
        });
    }

    /** Continues a sign-in that stopped on the config's error (terms, age, e-mail check). */
    public void reportError(app.auth2.AuthConfig config) {
        signIn(config);
    }

    /** Ends the session at the sign-in server, then forgets the tokens, account and profile. */
    public void signOut() {
        new Thread(() -> {
            AuthException error = null;
            try {
                AuthConfig.getInstance().logout();
            } catch (AuthException e) {
                error = e;
            }
            AuthConfig.getInstance().clearSession();
            account = null;
            profile = null;
            notifyResult(error);
        }).start();
    }

    /** The account that the last sign-in added. */
    public void setAccount(AccountStore.AccountInfo info) {
        account = info;
    }

    /**
     * The end of a sign-in: on success the profile is read from the sign-in server before the
     * callbacks hear of it.
     */
    public void onSignInFinished(AuthException error) {
        if (error != null) {
            notifyResult(error);
            return;
        }
        new Thread(() -> {
            try {
                profile = toProfile(AuthConfig.getInstance().fetchProfile());
                notifyResult(null);
            } catch (AuthException e) {
                notifyResult(e);
            }
        }).start();
    }

    private void notifyResult(AuthException error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (SignInResultCallback callback : signInResultCallbacks) {
                if (error == null) {
                    callback.onSuccess();
                } else {
                    callback.onError(error);
                }
            }
            for (ProfileCallback callback : profileCallbacks) {
                if (error == null) {
                    callback.onProfile(profile);
                } else {
                    callback.onError(error);
                }
            }
        });
    }

    private static ProfileData toProfile(JSONObject json) {
        ProfileData data = new ProfileData();
        data.setAdobeId(json.optString("userId", null));
        data.setEmail(json.optString("email", null));
        data.setEmailVerified(json.optBoolean("emailVerified"));
        data.setFirstName(json.optString("first_name", null));
        data.setLastName(json.optString("last_name", null));
        data.setDisplayName(json.optString("displayName", null));
        data.setAccountType(json.optString("account_type", null));
        data.setCountryCode(json.optString("countryCode", null));
        data.setEnterprise("enterprise".equals(json.optString("account_type")));
        data.setOwnerOrg(json.optString("ownerOrg", null));
        data.parseLicenseStatus(json.optString("license_status"));
        return data;
    }

    public AdobeAuthUserProfile getProfile() {
        return profile;
    }

    public boolean isSignedIn() {
        return profile != null && AuthConfig.getInstance().getAccessToken() != null;
    }

    public String getUserId() {
        AccountStore.AccountInfo info = account;
        return info != null ? info.id : AuthConfig.getInstance().getId();
    }
}
