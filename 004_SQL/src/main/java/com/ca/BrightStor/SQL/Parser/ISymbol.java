package com.ca.BrightStor.SQL.Parser;

/**
<p>This interface defines symbol behaviour for an expression object.</p>
@see Symbol
*/
public interface ISymbol
{
    /**
    <p><b>getName</b> returns the name of the object represented by the symbol.</p>
    @return name of the object represented by the symbol.
    */
    public String getName();

    /**
    <p><b>getValue()</b> returns the value of the object represented by the symbol.</p>
	@return value of the object represented by the symbol.
    */
    public Object getValue() throws EvaluationException;

    /**
    <p><b>setValue</b> assigns a value to the symbol.</p>
    */
    public void setValue(Object value);

    /**
    <p><b>getType()</b> returns a value indicating the type of object represented by the symbol.</p>
	@return value indicating the type of the object.
    */
    public int getType();
}
