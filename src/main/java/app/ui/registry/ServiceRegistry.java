/*
 * A lazily created singleton that holds four listener references, each with its own getter and
 * setter. The getters return null until the matching setter has run. reset() only discards the
 * shared instance, so the next getInstance() builds an empty registry. Code still holding the old
 * instance keeps its values.
 */
package app.ui.registry;

import app.sync.listener.ChildrenListener;
import app.sync.listener.DetailListener;
import app.sync.listener.GroupsListener;
import app.sync.listener.ItemsListener;

public class ServiceRegistry {
	/**
	 * Created on the first getInstance() call and set back to null by reset().
	 */
	private static ServiceRegistry instance = null;

	private ItemsListener tertiaryComponent = null;
	private ChildrenListener secondaryComponent = null;
	private GroupsListener primaryComponent = null;
	private DetailListener extraComponent = null;

	private ServiceRegistry() {
		this.primaryComponent = null;
		this.secondaryComponent = null;
		this.tertiaryComponent = null;
		this.extraComponent = null;
	}

	public static void reset() {
		// The old registry's fields are left untouched, and only lookups made after this point
		// start empty.
		instance = null;
	}

	public static ServiceRegistry getInstance() {
		// There is no locking, so two threads racing here could each create their own instance.
		if(null == instance) {
			instance = new ServiceRegistry();
		}
		return instance;
	}

	public ItemsListener getTertiaryComponent() {
		return tertiaryComponent;
	}

	public ChildrenListener getSecondaryComponent() {
		return secondaryComponent;
	}

	public GroupsListener getPrimaryComponent() {
		return primaryComponent;
	}

	public DetailListener getExtraComponent() {
		return extraComponent;
	}

	public void setTertiaryComponent(ItemsListener component) {
		tertiaryComponent = component;
	}

	public void setSecondaryComponent(ChildrenListener component) {
		secondaryComponent = component;
	}

	public void setPrimaryComponent(GroupsListener component) {
		primaryComponent = component;
	}

	public void setExtraComponent(DetailListener component) {
		extraComponent = component;
	}
}
