/*
 * Enumerates three token grant kinds: device, authorization and refresh.
 */
package app.auth.signin;

public enum GrantType {
	AdobeAuthIMSGrantTypeDevice,
	AdobeAuthIMSGrantTypeAuthorization,
	AdobeAuthIMSGrantTypeRefresh;

	private GrantType() {
	}
}
