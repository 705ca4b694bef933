/*
 * Marker for property maps that can be cloned and serialized.
 */
package com.ca.BrightStor.DataModel;

import java.io.Serializable;

public interface IPropertyMap extends Cloneable, Serializable
{
}
