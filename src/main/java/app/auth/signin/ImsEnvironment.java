/*
 * Enumerates server environments: an undefined value first, then test, stage, cloud-labs and
 * production.
 */
package app.auth.signin;

public enum ImsEnvironment {
	AdobeAuthIdentityManagementServiceUndefined,
	AdobeAuthIMSEnvironmentTestUS,
	AdobeAuthIMSEnvironmentTestUS2,
	AdobeAuthIMSEnvironmentStageUS,
	AdobeAuthIMSEnvironmentCloudLabsUS,
	AdobeAuthIMSEnvironmentProductionUS;

	private ImsEnvironment() {
	}
}
