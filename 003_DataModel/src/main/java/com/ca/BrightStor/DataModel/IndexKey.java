/*
 * Holds the values a row is indexed or sorted by, together with the sort order they follow.
 * Constructors read one value per sort element from a row, by name, in a given row version or
 * through entity aliases, or take the values directly. Each value passes through getIdentity, so
 * the key keeps its own instance. With no sort order, the row ID is the only value. compareTo
 * walks the values in sort element order, and the static Create methods build the sort string from
 * column names.
 */
package com.ca.BrightStor.DataModel;

import com.ca.BrightStor.SQL.Parser.ParseException;
import com.ca.BrightStor.SQL.Parser.Sort.SortGrammar;
import com.ca.BrightStor.SQL.Parser.SortElement;
import com.ca.BrightStor.SQL.Parser.SortOrder;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.Date;
import java.util.Map;

//____________________________________________________________________________
//
// IndexKey                     This is a container for the key and sort order
//
//____________________________________________________________________________

public class IndexKey implements Comparable, Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * When null, keys compare by row ID alone; otherwise it sets how many values are read and how
	 * each comparison is signed.
	 */
	private SortOrder _so;
	/**
	 * Holds one entry per sort element in the same order, or a single Integer row ID when the sort
	 * order is null.
	 */
	private Object[] _values;
	
	IndexKey(SortOrder so, DataRow row) throws ArgumentException
	{
		_so = so;
		
		if (_so != null)
		{
			SortElement[] elems = _so.getSortElements();
		
			_values = new Object[elems.length];		
			for (int i = 0; i < _values.length; i++)
				_values[i] = getIdentity(row.getItem(elems[i].getName()));
		}
		else {
			// Without a sort order the row ID becomes the key, so rows compare in ID order.
			_values = new Object[1];
			_values[0] = new Integer(row.getRowID());
		}
	}

	IndexKey(SortOrder so, DataRow row, Map aliases) throws ArgumentException
	{
		_so = so;
		
		if (_so != null)
		{
			SortElement[] elems = _so.getSortElements();
		
			_values = new Object[elems.length];		
			for (int i = 0; i < _values.length; i++)
			{
				String fieldName = elems[i].getName();
				String entityName = null;
				
				// A prefix before the first dot is an entity name; when the alias map has it, the
				// prefix is replaced, so "e.size" with e mapped to "f" reads "f.size".
				int index = fieldName.indexOf("."); 
				if (index != -1)
					entityName = fieldName.substring(0, index);
				if (entityName != null && aliases.containsKey(entityName))
	    			fieldName = new StringBuffer(String.valueOf((String) aliases.get(entityName))).append(".").append(fieldName.substring(index + 1, fieldName.length())).toString();
				
				// Deleted rows are read through their original version.
				_values[i] = getIdentity(row.getRowState() == DataRowState.Deleted
						? row.getItem(fieldName, DataRowVersion.Original) : row.getItem(fieldName));
			}
		}
		else {
			_values = new Object[1];
			_values[0] = new Integer(row.getRowID());
		}
	}

	/**
	 * Reads every sort element in the given row version instead of the default one.
	 */
	IndexKey(SortOrder so, DataRow row, int version)
	{
		_so = so;
		
		if (_so != null)
		{
			SortElement[] elems = _so.getSortElements();
		
			_values = new Object[elems.length];		
			for (int i = 0; i < _values.length; i++)
				_values[i] = getIdentity(row.getItem(elems[i].getName(), version));
		}
		else {
			_values = new Object[1];
			_values[0] = new Integer(row.getRowID());
		}
	}
	
	/**
	 * Takes the values in sort element order; their count is not checked against the sort order.
	 */
	IndexKey(SortOrder so, Object[] values)
	{
		_so = so;
		_values = new Object[values.length];
		for (int i = 0; i < values.length; i++)
			_values[i] = getIdentity(values[i]);
	}

	/**
	 * Returns a new instance equal to the value for the listed types, so later changes to a
	 * mutable value such as a Date do not reach the key.
	 */
	private Object getIdentity(Object object) {
		Object retValue = null;
		
		if (object instanceof Boolean)
			retValue = new Boolean(((Boolean) object).booleanValue());
		else if (object instanceof Byte)
			retValue = new Byte(((Byte) object).byteValue());
		else if (object instanceof Double)
			retValue = new Double(((Double) object).doubleValue());
		else if (object instanceof Float)
			retValue = new Float(((Float) object).floatValue());
		else if (object instanceof Integer)
			retValue = new Integer(((Integer) object).intValue());
		else if (object instanceof Long)
			retValue = new Long(((Long) object).longValue());
		else if (object instanceof Short)
			retValue = new Short(((Short) object).shortValue());
		else if (object instanceof String)
			retValue = new String(((String) object).toString());
		else if (object instanceof Date)
			retValue = new Date(((Date) object).getTime());
		else {
			// Attempt to use existing copy constructor
			try {
				// Other types need a public constructor taking their own class; if there is none,
				// or the value is null so getClass fails, an ArgumentException is thrown.
				Class[] aClass = new Class[1];
				aClass[0] = object.getClass();
			    Constructor constructor = object.getClass().getConstructor(aClass);
		        Object[] aObject = new Object[1];
		        aObject[0] = object;
		        retValue = constructor.newInstance(aObject);
			} catch (Exception e) {
				throw new ArgumentException("The column type does not support a copy constructor");
			}
		}
		
		return retValue;
	}
	
	/**
	 * The sort string is parsed first; a parse failure becomes an ArgumentException carrying the
	 * parser's message.
	 */
	public IndexKey(String so, DataRow row) {
		try {
			// On ParseException an ArgumentException is thrown.
			_so = SortGrammar.parse(so);

			if (_so != null) {
				SortElement[] elems = _so.getSortElements();

				_values = new Object[elems.length];
				for (int i = 0; i < _values.length; i++)
					_values[i] = getIdentity(row.getItem(elems[i].getName()));
			} else {
				_values = new Object[1];
				_values[0] = new Integer(row.getRowID());
			}
		} catch (ParseException e) {
			throw new ArgumentException("The sort order could not be parsed: " + e.getMessage());
		}
	}
	
	/**
	 * Works like the row constructor, but the values are given directly and only the parse is
	 * guarded.
	 */
	public IndexKey(String so, Object[] values) {
		try {
			// On ParseException an ArgumentException is thrown.
			_so = SortGrammar.parse(so);
		} catch (ParseException e) {
			throw new ArgumentException("The sort order could not be parsed: " + e.getMessage());
		}
		_values = new Object[values.length];
		for (int i = 0; i < values.length; i++)
			_values[i] = getIdentity(values[i]);
	}
		
	/**
	 * The other key must hold at least as many values as this key's sort elements; values that are
	 * not Comparable, or not comparable to each other, raise ClassCastException.
	 */
	public int compareTo(Object o)
	{
        int lastSO = 0;
		int compare = 0;
		
		if (_so != null)
		{
			SortElement[] soElems = _so.getSortElements();
			for (int i = 0; i < soElems.length; i++)
			{
				IndexKey altKey = (IndexKey) o;
				// lastSO ends as the order of the element where the keys first differ. Order 0
				// keeps the result and any other value negates it, so values "b" and "a" give 1,
				// or -1 under a nonzero order.
				lastSO = soElems[i].getOrder();
				try {
	                Comparable c1 = (Comparable) _values[i];
	                Comparable c2 = (Comparable) altKey._values[i];
	                compare = c1.compareTo(c2);
				}
	            catch (ClassCastException e)
	            {
	                throw new ClassCastException("The row value(s) to be sorted after are not comparable");   
	            }
				if( compare != 0 ) break;	// if different keys found return the result
			}
		}
		else {
			// Without a sort order both keys hold an Integer row ID in slot 0.
			Integer rowID = (Integer) ((IndexKey) o)._values[0];
			compare = ((Comparable) _values[0]).compareTo(rowID); 
		}
		
		return ((lastSO == 0) ? compare : -compare);
	}
	
    public static IndexKey Create(DataColumn column, Object value)
    {
        // The column name alone is the sort string, and the value is the single key value.
        return new IndexKey(column.getName(), new Object[]{value});
    }

    /**
     * Joins the column names with commas, so columns a and b give "a,b"; values must follow that
     * order.
     */
    public static IndexKey Create(DataColumn[] columns, Object[] values)
    {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < columns.length; i++) {
			sb.append(columns[i].getName());
			if (i < columns.length-1)
				sb.append(",");
		}
		return new IndexKey(sb.toString(), values);
    }
	
    /**
     * Replaces the values without getIdentity and leaves the sort order as it is, so the value
     * count must still fit it for compareTo.
     */
    public void setValue(Object value)
    {
		_values = new Object[]{value};
    }

    public void setValue(Object[] values)
    {
		// Keeps the caller's array itself, so later writes to it change the key.
		_values = values;
    }

	public void setValue(boolean value)
	{
		_values = new Object[]{new Boolean(value)};
	}
    
	public void setValue(byte value)
	{
		_values = new Object[]{new Byte(value)};
	}
    
	public void setValue(short value)
	{
		_values = new Object[]{new Short(value)};
	}
    
	public void setValue(int value)
	{
		_values = new Object[]{new Integer(value)};
	}

	public void setValue(long value)
	{
		_values = new Object[]{new Long(value)};
	}
    
	public void setValue(float value)
	{
		_values = new Object[]{new Float(value)};
	}
    
	public void setValue(double value)
	{
		_values = new Object[]{new Double(value)};
	}
}
