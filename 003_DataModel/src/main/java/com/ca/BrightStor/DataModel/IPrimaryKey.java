/*
 * Marker interface with no members beyond being serializable.
 */
package com.ca.BrightStor.DataModel;

import java.io.Serializable;

public interface IPrimaryKey extends Serializable
{
}
