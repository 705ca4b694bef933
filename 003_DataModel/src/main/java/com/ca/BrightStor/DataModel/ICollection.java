/*
 * Collection contract: item count, synchronization details, and copying items into an array.
 */
package com.ca.BrightStor.DataModel;

import java.io.Serializable;

public interface ICollection extends Serializable
{
 	int getCount();
    boolean isSynchronized();
    Object getSyncRoot();
    Object[] CopyTo(Object[] array, int index);
}
