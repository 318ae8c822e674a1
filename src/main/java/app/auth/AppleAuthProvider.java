/*
 * Identity provider of APPLE type, with its name left null.
 */
package app.auth;

public class AppleAuthProvider extends AuthProvider  {

    public AppleAuthProvider() {
        type = ProviderType.APPLE;
    }
}
