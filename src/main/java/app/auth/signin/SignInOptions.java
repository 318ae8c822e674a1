/*
 * Enumerates sign-in UI options, with an Unset value listed first.
 */
package app.auth.signin;

public enum SignInOptions {
	AdobeAuthOptionsUnset,
	AdobeAuthOptionsHideSignUpOnSignIn,
	AdobeAuthOptionsUseEmbedded,
	AdobeAuthOptionsShowSignInOnSignUp;

	private SignInOptions() {
	}
}
