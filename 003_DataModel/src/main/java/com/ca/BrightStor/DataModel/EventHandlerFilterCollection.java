package com.ca.BrightStor.DataModel;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

/**
 * This class is used to express events which filter must notify a handler
 */
class EventHandlerFilterCollection implements Serializable {
	/**
	 * Holds one handler and the event names it listens for. With no names, Contains matches every
	 * event.
	 */
	private IEventHandler _evth;
	private Vector _filters;
	
	{
		this._filters = new Vector();
	}
	/**
	 * Class constructor
	 * @param eventHandler the handler to be notified on filter events
	 */
	public EventHandlerFilterCollection(IEventHandler eventHandler) {
		_evth = eventHandler;
	}
	
	/**
	 * Gets the handler to be notified on filter events
	 * @return the handler to be notified on filter events
	 */
	public IEventHandler getEventHandler() {
		return _evth;
	}
	
	/**
	 * Adds a new event
	 * @param evthFilter the event filter to be added
	 */
	public void Add(String evthFilter) {
		boolean notFound = true;
		// A duplicate is detected only by reference. An equal String that is a different instance
		// is added again.
		for (Iterator enumer = this._filters.iterator();enumer.hasNext() && notFound;) {
			if (enumer.next() == evthFilter) {
				notFound = false;
				break;
			}
		}
		if (notFound) this._filters.add(evthFilter);
	}

	/**
	 * Adds a new event array
	 * @param evthFilters the event filter to be added
	 */
	public void Add(String[] evthFilters) {
		for (int i=0; i<evthFilters.length;i++) {
			Add(evthFilters[i]);
		}
	}

	/**
	 * Removes an event filter for the associated handler
	 * @param evthFilter the event filter to remove
	 */
	public void Remove(String evthFilter) {
		// Removes every entry that is equal in value, including equal but distinct String
		// instances.
		for (Iterator enumer = this._filters.iterator();enumer.hasNext();) {
			if (evthFilter == null ? enumer.next() == null : evthFilter.equals(enumer.next())) enumer.remove();
		}
	}

	/**
	 * Removes an event filter array for the associated handler
	 * @param evthFilters the event filters to remove
	 */
	public void Remove(String[] evthFilters) {
		for (int i=0; i<evthFilters.length;i++) {
			Remove(evthFilters[i]);
		}
	}
	
	/**
	 * Returns the number of filters to be used to notify the associated handler
	 * @return the number of filters to be used to notify the associated handler
	 */
	public int getCount() {
		return this._filters.size();
	}

	/**
	 * Indicates if an event is among the filters
	 * @param evthFilter the event filter to check
	 * @return true if the specified evthFilter is among the associated filters, or if there are no filters
	 */
	public boolean Contains(String evthFilter) {
		for (Iterator enumer = this._filters.iterator();enumer.hasNext();) {
			// Unlike Add, this compares by value.
			if (((String)enumer.next()).compareTo(evthFilter) == 0) return true;
		}
		// An empty filter list accepts every event, for example Contains("x") returns true when
		// getCount is 0.
		return (this._filters.size()==0);
	}
}
