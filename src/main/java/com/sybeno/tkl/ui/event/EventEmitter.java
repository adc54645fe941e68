package com.sybeno.tkl.ui.event;

/**
 * This class is used for registering listeners and getting called when an event if fired. It does not contain the event that is fired. Use a concrete subclass that contains the event.
 * */
public abstract class EventEmitter {

	/**
	 * Holds one listener only, so subscribe replaces any earlier one. It is volatile so that other
	 * threads see changes.
	 */
	protected volatile Object listener;

	/**
	 * use it to register to events that the concrete subclass contains
	 * */
	public void subscribe(Object listener) {
		this.listener = listener;
	}

	public void unsubscribe() {
		listener = null;
	}

}
