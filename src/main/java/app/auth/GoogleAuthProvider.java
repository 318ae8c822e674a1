/*
 * Identity provider of GOOGLE type whose name holds the given token id.
 */
package app.auth;

public class GoogleAuthProvider extends AuthProvider  {

    public GoogleAuthProvider( String tokenId ) {
        type = ProviderType.GOOGLE;
        setName( tokenId )
        ;
    }
}
