/*
 * Types that hand out an IEnumerator to walk their items.
 */
package com.ca.BrightStor.DataModel;

import java.io.Serializable;

public interface IEnumerable extends Serializable
{
	IEnumerator getEnumerator();
}
