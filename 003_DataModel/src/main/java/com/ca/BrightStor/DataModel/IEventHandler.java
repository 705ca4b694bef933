/*
 * Receives events through Notify; EventPublisherBase skips it while isEnabled returns false.
 */
package com.ca.BrightStor.DataModel;

import java.io.Serializable;

public interface IEventHandler extends Serializable
{
    void Notify(Object sender, IEvent evtArgs);
	
	boolean isEnabled();
	
	void setEnable(boolean bEnable);
}
