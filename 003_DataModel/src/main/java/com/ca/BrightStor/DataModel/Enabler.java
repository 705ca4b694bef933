package com.ca.BrightStor.DataModel;

import java.io.Serializable;

/**
 * Holds an enabled flag for subclasses. It is true unless the constructor or setEnable says
 * otherwise.
 */
class Enabler implements Serializable {
	private static final long serialVersionUID = 1L;
	private boolean _enabled;

	/**
	 * Class Constructor. By default, the inherited class will be enabled
	 */
	public Enabler() {
		super();
		this._enabled = true;
	}
	
	/**
	 * Class Constructor
	 * @param enable false to disable the inherited class
	 */
	public Enabler(boolean enable) {
		super();
		this._enabled = enable;
	}
	
	/**
	 * Indicates if the inherited class is enabled
	 * @return true if the inherited class is enabled
	 */
	public boolean isEnabled() {
		return this._enabled;
	}
	
	/**
	 * Enables or disables the inherited class
	 * @param enable true to enable, false to disable
	 */
	public void setEnable(boolean enable) {
		this._enabled = enable;
	}
}
