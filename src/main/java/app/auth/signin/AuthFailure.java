package app.auth.signin;

/**
 * Account information that the sign-in server sends in place of credentials; the sign-in flow
 * treats it as a sign-in the user did not finish.
 */
public class AuthFailure {
}
