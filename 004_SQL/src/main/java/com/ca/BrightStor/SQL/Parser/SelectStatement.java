/*
 * Collects the parts of a parsed select statement: chosen fields or the all-fields flag, the main
 * source and alias, joins, filter, sort order and row limit. Parser code fills it through the add
 * and set methods, and readers get arrays built from the internal vectors.
 */
package com.ca.BrightStor.SQL.Parser;

import java.util.Vector;

public class SelectStatement
{
	private int _limit;
	private Vector _fields;
	private boolean _all;
	private String _source;
	private String _aliase;
	private Vector _joins;
	private Filter _filter;
	private SortOrder _sort;

	public SelectStatement()
	{
		// -1 marks that no limit was set.
		_limit = -1;
		_fields = new Vector(32);
		_all = false;
		_joins = new Vector(32);
	}

	public String[] getFields()
	{
		// Returns a new array on each call, so changes to it do not reach the statement.
		return (String[]) _fields.toArray(new String[_fields.size()]);
	}

	public String getSource()
	{
		return _source;
	}

	public void setSource(String source)
	{
		_source = source;
	}

	public String getSourceAliase()
	{
		return _aliase;
	}

	public void setSourceAliase(String aliase)
	{
		_aliase = aliase;
	}

	public JoinElement[] getJoins()
	{
		return (JoinElement[]) _joins.toArray(new JoinElement[_joins.size()]);
	}

	public void addJoinElement(JoinElement join)
	{
		_joins.add(join);
	}

	public Filter getFilter()
	{
		return _filter;
	}

	public void setFilter(Filter filter)
	{
		_filter = filter;
	}

	public SortOrder getSortOrder()
	{
		return _sort;
	}

	public void setSortOrder(SortOrder sort)
	{
		_sort = sort;
	}

	public void setLimit(int limit)
	{
		_limit = limit;
	}

	public int getLimit()
	{
		return _limit;
	}

	public void addField(String fieldName)
	{
		_fields.add(fieldName);
	}

	public void setAllField(boolean all)
	{
		_all = all;
	}

	/**
	 * True once any join was added; nothing here removes joins.
	 */
	public boolean isJoinedSelect()
	{
		return _joins.size() > 0;
	}

	public boolean requiresAllFields()
	{
		return _all;
	}
}
