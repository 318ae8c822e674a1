/*
 * Holds scope name strings for sign-in requests as constants. The class is abstract and has no
 * other members.
 */
package app.auth2;

public abstract class AuthScopes {

    public static final String EMAIL = "email";
    public static final String PROFILE = "profile";
    public static final String ADDRESS = "address";
    public static final String TK_PLATFORM = "tk_platform";
    public static final String TK_PLATFORM_SYNC = "tk_platform_sync";
    public static final String OWNER_ORG = "additional_info.ownerOrg";
}
