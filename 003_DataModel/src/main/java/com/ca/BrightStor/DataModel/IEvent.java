/*
 * Marker type for event objects passed to IEventHandler.Notify.
 */
package com.ca.BrightStor.DataModel;

import java.io.Serializable;

public interface IEvent extends Serializable
{
}
