/*
 * Two authentication interaction modes: headless and interactive.
 */
package app.auth.signin;

public enum InteractionMode {
	AdobeAuthInteractionHeadless,
	AdobeAuthInteractionInteractive;

	private InteractionMode() {
	}
}
