package com.ca.BrightStor.SQL.Parser;

import java.util.Collection;
import java.util.Vector;

/**
<p>This class is used to contain the parameters for a command (procedure/function) that is run against a compiled expression using the command operator "{..}".</p>
*/
public class CommandParameters
{
    private Vector _items;

    public CommandParameters(){
        _items = new Vector();
    }

    /**
    <b>addParam(Symbol)</b> is used to add a symbol to the list of parameters associated
    with a stored procedure.</p>
    @param param...the parameter to be added.
    */
    public void addParam(ISymbol param)
    {
        _items.add(param);
    }

    /**
    <b>get(int)</b> is used to get a symbol from the parameter list by its index.
    @param index...the index of the symbol to get.
    @return the symbol corresponding to the provided index.
    */
    public ISymbol get(int index)
    {
        return (ISymbol)_items.get(index);
    }

    /**
    <b>get(String)</b> is used to get a symbol from the parameter list by its name.
    @param paramName...the name of the symbol to get.
    @return the symbol corresponding to the provided name.
    */
    public ISymbol get(String paramName)
    {
        for(int i=0;i<_items.size();i++){
            ISymbol s = (ISymbol)_items.get(i);
            if(s.getName().compareTo(paramName)==0)
                return s;
        }
        return null;
    }

    /**
    <b>getCount()</b> is used to retrieve the count of items in the parameter list.
    @return the number of symbols in the parameter list.
    */
    public int getCount()
    {
        return _items.size();
    }

    public Collection getParameters(){
        return _items;
    }
}
