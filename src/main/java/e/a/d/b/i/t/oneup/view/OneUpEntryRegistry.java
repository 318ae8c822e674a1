package e.a.d.b.i.t.oneup.view;

import java.util.HashMap;

/**
 * Ids start at 1 and are never reused. All access is synchronized on the class. getEntry returns
 * null after unregister.
 */
public class OneUpEntryRegistry {

	private static HashMap<Integer, OneUpData> entries = new HashMap<Integer,OneUpData>();
	private static int nextId;
	
	public synchronized static OneUpData getEntry(int id) {
		return entries.get(id);
	}
	
	// Stores the entry under a new id and returns that id
	public synchronized static int register(OneUpData entry) {
		nextId++;
		entries.put(nextId, entry);
		return nextId;
	}
	
	public synchronized static void unregister(int id) {
		entries.remove(id);
	}
}
