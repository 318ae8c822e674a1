/*
 * Base state shared by the one-up page, list and detail states: a selection flag, a position
 * index, an optional menu, a handler, and two int-keyed maps where callers keep Integers and Views
 * under tags. Putting the same tag again replaces the old value.
 */
package e.a.d.b.i.t.oneup.view;

import android.view.Menu;
import android.view.View;

import java.util.HashMap;

public abstract class OneUpViewState {
	
	private boolean selected;
	private int index;
	private Menu menu;
	private OneUpViewHandler listener;
	
	private HashMap<Integer, Integer> integerMap = new HashMap<Integer,Integer>();
	private HashMap<Integer, View> viewMap = new HashMap<Integer, View>();
	
	public OneUpViewState() {
		// An index of -1 marks a state that has not yet been given a position.
		index = -1;
	}
	
	public void putInteger(int tag, Integer integer) {
		integerMap.put(tag, integer);
	}
	
	public void putView(int tag, View view) {
		viewMap.put(tag, view);
	}
	
	public View getView(int tag) {
		return viewMap.get(tag);
	}
	
	/**
	 * Returns null for a tag that was never put, because the value is a boxed Integer rather than
	 * an int.
	 */
	public Integer getInteger(int tag) {
		return integerMap.get(tag);
	}
	
	public OneUpViewHandler getListener() {
		return listener;
	}

	public int getIndex() {
		return index;
	}

	public void setListener(final OneUpViewHandler listener) {
		this.listener = listener;
	}

	public void setSelected(final boolean selected) {
		this.selected = selected;
	}

	public void setIndex(final int index) {
		this.index = index;
	}
	
	// Shows or hides every menu item with the given id
	public void setMenuItemVisible(boolean visible, int id) {
		// Does nothing until setMenu has supplied a menu. The menu size is read again on each pass
		// of the loop.
		if (menu != null) {
			for (int i = 0; i < menu.size(); i++) {
				if (menu.getItem(i).getItemId() == id) {
					menu.getItem(i).setVisible(visible);
				}
			}
		}
	}

	public void setMenu(Menu menu) {
		this.menu = menu;
	}
	
	public boolean isSelected() {
		return selected;
	}
}
