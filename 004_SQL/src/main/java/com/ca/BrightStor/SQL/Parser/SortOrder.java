/*
 * Holds an ordered list of sort elements and renders them as a comma-joined string such as "name
 * asc,age desc".
 */
package com.ca.BrightStor.SQL.Parser;

import java.io.Serializable;
import java.util.Vector;

public class SortOrder implements Serializable
{
	public final static int ASC = 0;
	public final static int DESC = -1;

	private Vector _elements = new Vector();
	private String _sortString;

	public SortOrder()
	{
	}

	public SortElement[] getSortElements()
	{
		return (SortElement[]) _elements.toArray(new SortElement[0]);
	}

	public void addSortElement(SortElement se)
	{
		_elements.add(se);
	}

	/**
		 * @see java.lang.Object#toString()
		 */
	public String toString()
	{
		// The string is cached on first call, so elements added afterwards never show in later
		// results.
		if (_sortString == null) //create once
			_sortString = buildSortString();

		return _sortString;
	}

	private String buildSortString()
	{
		StringBuffer sb = new StringBuffer();
		SortElement se;
		for (int i = 0; i < _elements.size(); i++)
		{
			se = (SortElement) _elements.get(i);
			sb.append(se.getName());
			// Any order value other than ASC, not only DESC, prints as desc.
			sb.append(se.getOrder() == ASC ? " asc" : " desc");
			if (i < _elements.size() - 1) //not last one append comma
				sb.append(',');

		}

		return sb.toString();
	}
}
