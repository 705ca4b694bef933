/*
 * Keeps items in a Vector and exposes them through ICollection and IEnumerable, with event
 * publishing inherited from EventPublisherBase. getCount reports the Vector's size, CopyTo copies
 * it out and getEnumerator walks it.
 */
package com.ca.BrightStor.DataModel;

import java.util.Vector;

//____________________________________________________________________________
//                                                                            
// InternalDataCollectionBase                                                 
//                                                                            
//     Basic vector-backed collection intended to be used as the base for     
//  other collections in the system.                                          
//                                                                            
//____________________________________________________________________________

public class InternalDataCollectionBase extends EventPublisherBase implements ICollection, IEnumerable
{
	/**
	 * Default serial version ID.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Backing store shared with subclasses; every count, copy and enumeration reads it.
	 */
	protected Vector _items;

    public InternalDataCollectionBase()
    {
    	// Starts with room for 20 items; the Vector grows past that as needed.
    	_items = new Vector(20);
    }

    public InternalDataCollectionBase(int initialCap)
    {
    	_items = new Vector(initialCap);
    }

    public int getCapacity()
    {
		return _items.size();
    }

    public void setCapacity(int capacity)
    {
		// Only reserves room ahead; the item count stays the same.
		_items.ensureCapacity(capacity);
    }   

    public int getCount()
    {
		return _items.size();
    }

    public boolean isReadOnly()
    {
		return false;
    }

    public boolean isSynchronized()
    {
		return true;
    }

    public Object getSyncRoot()
    {
		return this;
    }

    /**
     * Copies the items into array starting at index, so the array needs count plus index slots or
     * an ArrayIndexOutOfBoundsException is thrown; the same array is returned.
     */
    public Object[] CopyTo(Object[] array, int index)
    {
		for (int i = 0; i < _items.size(); i++)
			array[i+index] = _items.get(i);
		return array;
    }

    public IEnumerator getEnumerator()
    {
		return new VectorEnumerator(_items);
    }
}
