/*
 * Cursor walked by calling MoveNext until false, reading getCurrent after each step.
 */
package com.ca.BrightStor.DataModel;

import java.io.Serializable;

public interface IEnumerator extends Serializable
{
	Object getCurrent();
	
	boolean MoveNext();
	
	void Reset();
}
