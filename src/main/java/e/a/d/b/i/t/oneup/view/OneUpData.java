/*
 * Pairs an untyped payload with a OneUpViewDataType tag that tells readers what the payload holds.
 * Both fields start null and are set separately.
 */
package e.a.d.b.i.t.oneup.view;

public class OneUpData {
	
	private Object data;
	private OneUpViewDataType dataType;

	public Object getData() {
		return data;
	}
	
	public OneUpViewDataType getDataType() {
		return dataType;
	}

	public void setData(final Object data) {
		this.data = data;
	}

	public void setDataType(final OneUpViewDataType dataType) {
		this.dataType = dataType;
	}
}
