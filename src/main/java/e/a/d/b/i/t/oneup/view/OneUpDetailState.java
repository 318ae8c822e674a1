/*
 * Extends the shared one-up view state with a Job and a parent OneUpView. Both are stored and
 * returned by plain accessors without checks, and both start null.
 */
package e.a.d.b.i.t.oneup.view;

import asset.browser.model.OneUpView;
import adobe.photo.error.Job;

public class OneUpDetailState extends OneUpViewState {
	
	private Job info;
	private OneUpView parent;
	
	public Job getInfo() {
		return info;
	}
	
	public OneUpView getParent() {
		return parent;
	}
	
	public void setInfo(final Job info) {
		this.info = info;
	}
	
	public void setParent(final OneUpView parent) {
		this.parent = parent;
	}
}
