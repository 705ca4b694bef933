package com.ca.BrightStor.SQL.Parser;

import java.io.Serializable;

/**
 * One field of a SortOrder: its name and its order (SortOrder.ASC, the default, or SortOrder.DESC).
 */
public class SortElement implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String _name;
	private int _order = SortOrder.ASC;

	public SortElement()
	{
	}

	public String getName()
	{
		return _name;
	}

	public void setName(String name)
	{
		_name = name;
	}

	public int getOrder()
	{
		return _order;
	}

	public void setOrder(int order)
	{
		_order = order;
	}
}
