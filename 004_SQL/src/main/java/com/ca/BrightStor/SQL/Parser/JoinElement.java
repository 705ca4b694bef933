/*
 * Holds one join clause of a parsed select: its join kind, source name, optional alias and the
 * JoinFilter for its condition. SelectStatement collects these through addJoinElement.
 */
package com.ca.BrightStor.SQL.Parser;

public class JoinElement
{
	public static final int DEFAULT_JOIN = 0;
	public static final int LEFT_JOIN = 1;
	public static final int RIGHT_JOIN = 2;
	public static final int CROSS_JOIN = 3;

	/**
	 * Indexed by the join constants above, so JOIN_TYPES[LEFT_JOIN] is "left join"; a new join
	 * constant needs a matching entry here.
	 */
	public static final String[] JOIN_TYPES =
		{ "join", "left join", "right join", "cross join" };

	private int _type;
	private String _source;
	private String _aliase;
	private JoinFilter _filter;

	public JoinElement()
	{
		_type = DEFAULT_JOIN;
	}

	public JoinElement(
		int type,
		String source,
		JoinFilter filter)
	{
		_source = source;
		_type = type;
		_filter = filter;
	}

	public int getType()
	{
		return _type;
	}

	public void setType(int type)
	{
		_type = type;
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

	public JoinFilter getFilter()
	{
		return _filter;
	}

	public void setFilter(JoinFilter filter)
	{
		_filter = filter;
	}

	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append(" Type:");
		// The type must lie in 0 to 3 here; any other value set through setType or the constructor
		// makes this lookup throw.
		buf.append(JOIN_TYPES[_type]);
		buf.append(" Source:");
		buf.append(_source);
		buf.append(" Filter:");
		buf.append(_filter);

		return buf.toString();
	}
}
