package com.ca.BrightStor.SQL.Parser;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Function implements ISymbol
{
    private String _name;
    private ISymbol[] _parameters;
    private Method _method;

    public Function(String name, ISymbol[] parameters) throws ClassNotFoundException,
                                                              NoSuchMethodException
    {
        _name = name;
        _parameters = parameters;

        int dot = _name.lastIndexOf('.');
        Class methodClass = Class.forName(dot < 0 ? _name : _name.substring(0, dot));
        Method[] methods = methodClass.getMethods();
        for(int i=0;i<methods.length;i++)
        {
            if(methods[i].getName().equals(_name.substring(dot + 1)))
            {
                _method = methods[i];
            }
        }

        if(_method == null)
        {
            throw new NoSuchMethodException();
        }
    }

    /**
    <p><b>getName</b> returns the name of the object represented by the symbol.</p>
    @return name of the object represented by the symbol.
    */
    public String getName(){
        return _name;
    }

    /**
    <p><b>getValue()</b> returns the value of the object represented by the symbol.</p>
    @return value of the object represented by the symbol.
    */
    public Object getValue() throws EvaluationException
        {
            try {
                    return invoke();
            }catch(Exception exc){
                    throw new EvaluationException(_name, exc);
            }
    }

    /**
    <p><b>setValue</b> has no effect for a function symbol.</p>
    */
    public void setValue(Object value){}

    private Object invoke() throws IllegalAccessException, InvocationTargetException, EvaluationException
        {
        Object[] resolvedParams = new Object[_parameters.length];
        for(int i=0;i<resolvedParams.length; i++)
            resolvedParams[i] = _parameters[i].getValue();
        return _method.invoke(null, resolvedParams);
    }

    public int getType(){
        return SymbolType.Function;
    }
}
