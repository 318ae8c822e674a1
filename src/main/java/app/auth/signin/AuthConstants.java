/*
 * Shared string keys, numeric result codes and an error-code base used across the sign-in code.
 * The class cannot be instantiated because its only constructor is private. Every member is a
 * compile-time constant, so callers copy the values into their own code.
 */
package app.auth.signin;

public class AuthConstants {
	public static final String ERROR_CODE_KEY = "AdobeAuthErrorCode";
	public static final String ERROR_CODE_DESCRIPTION_KEY = "AdobeAuthErrorCodeDescription";
	public static final String RETRY_INTERVAL_KEY = "AdobeAuthRetryInterval";
	public static final int ERROR_CODE_BASE = 2002;
	/**
	 * Set at -1 so it stays apart from the positive result codes 1 to 4 below.
	 */
	public static final int NO_RESULT_CODE = -1;
	public static final int RESULT_CODE_ONE = 1;
	public static final int RESULT_CODE_TWO = 2;
	public static final int RESULT_CODE_THREE = 3;
	public static final int RESULT_CODE_FOUR = 4;
	public static final String SIGN_IN_UI_TYPE_KEY = "SIGN_IN_UI_TYPE";
	public static final String SIGN_IN_CUSTOM_TAB_KEY = "SIGN_IN_CUSTOM_TAB";
	public static final String JUMP_URL_KEY = "JUMP_URL";
	public static final String SIGN_IN_LAYOUT_KEY = "SIGN_IN_LAYOUT";
	public static final String POST_LOGIN_WORK_CALLBACK_KEY = "POST_LOGIN_WORK_CALLBACK";
	private AuthConstants() {
	}
}
