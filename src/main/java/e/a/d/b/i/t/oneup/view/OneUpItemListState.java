/*
 * Holds a one-up list of library elements, the composite document kept as their source, and an int
 * cursor, in the same shape as the asset list state. The fields are stored by reference and are
 * not validated.
 */
package e.a.d.b.i.t.oneup.view;

import adobe.photo.error.CompositeDocument;
import adobe.photo.error.LibraryElement;

import java.util.ArrayList;

public class OneUpItemListState extends OneUpViewState {
	
	private ArrayList<LibraryElement> items;
	private CompositeDocument source;
	/**
	 * Starts at 0, and nothing here keeps it inside the bounds of the items list.
	 */
	private int cursor;
	
	public ArrayList<LibraryElement> getItems() {
		return items;
	}

	public void setItems(final ArrayList<LibraryElement> items) {
		this.items = items;
	}
	
	public CompositeDocument getSource() {
		return source;
	}

	public int getCursor() {
		return cursor;
	}

	public void setSource(final CompositeDocument source) {
		this.source = source;
	}

	public void setCursor(final int cursor) {
		this.cursor = cursor;
	}
}
