/*
 * Properties map whose put accepts only String values, so every stored value can be read back as a
 * string.
 */
package com.ca.BrightStor.DataModel;

import java.util.Properties;

//----------------------------------------------------------------------------------
//
//       StringPropertyMap          Defines a map of properties where the
//                                  property values are strings       [ Public ]
//
//----------------------------------------------------------------------------------

public class StringPropertyMap extends Properties implements IPropertyMap
{
	private static final long serialVersionUID = 1L;

	/**
	 * Any value that is not a String, null included, throws ClassCastException before the map is
	 * changed.
	 */
	public Object put(Object key, Object value)
	{
		if (value instanceof String)
			return super.put(key, value);
		
		throw new ClassCastException();
	}

    /**
     * Chosen when the value is statically a String; the previous value, if any, is returned cast
     * to String.
     */
    public String put(Object key, String value)
    {
        return (String) super.put(key, value);
    }
}
