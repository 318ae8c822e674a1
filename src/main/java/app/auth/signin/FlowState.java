/*
 * Mutable flow step linked backward through previousState; finished starts false.
 */
package app.auth.signin;

public class FlowState {
	public AccountStore.AccountInfo	interactionOptions;
	public FlowState	previousState;
	public boolean			finished	= false;
}
