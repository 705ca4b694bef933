/*
 * Walks a shared Vector by index, so changes made to that Vector show up in the walk.
 */
package com.ca.BrightStor.DataModel;

import java.util.Vector;

class VectorEnumerator implements IEnumerator
{
	private Vector _items;
	private int _currentPos; 

	VectorEnumerator(Vector source)
	{
		_items=source;
		// Starts before 0, so MoveNext must be called before getCurrent.
		_currentPos=-1;
	}

	public Object getCurrent()
	{
		return _items.get(_currentPos);
	}

	public boolean MoveNext()
	{
		_currentPos ++;
		if ( _currentPos < _items.size() )
		{
			return true;
		}
		else
		{
			return false;
		}	
	}
	
	public void Reset()
	{
		_currentPos = -1;
	}
}
