package app.auth.signin;

/**
 * previousState links the states into a chain. finished starts false.
 */
public class FlowState {
	public AuthSession.InteractionOptions	interactionOptions;
	public FlowState	previousState;
	public boolean			finished	= false;
}
