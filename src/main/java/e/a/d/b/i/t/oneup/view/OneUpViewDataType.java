/*
 * Lists five kinds of one-up payload. OneUpData carries one of them to say what its data holds.
 */
package e.a.d.b.i.t.oneup.view;

public enum OneUpViewDataType {
	
	ADOBE_ONE_UP_VIEW_DATA_TYPE_FILES,
	ADOBE_ONE_UP_VIEW_DATA_TYPE_PHOTOS,
	ADOBE_ONE_UP_VIEW_DATA_TYPE_MOBILE_CREATION,
	ADOBE_ONE_UP_VIEW_DATA_TYPE_LIBRARY,
	ADOBE_ONE_UP_VIEW_DATA_TYPE_COMPOSITION;
}
