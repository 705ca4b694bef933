package com.ca.BrightStor.SQL.Parser;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

/**
<p>This class represents a function call within an expression.</p>
*/

public class FunctionCall implements ISymbol
{
    private Vector _arguments;
    private String _methodName;
    private String _fClass;
    private String _packageName;
    private String _className;


    public FunctionCall() {
        _arguments = new Vector();
        _packageName = "com.ca.BrightStor.SQL.Functions";
        _className = "String";
    }

    /**
    <p><b>setName</b> sets the name of the function associated with this object.  This name <b>must</b> include the package name of the function if it is not the default.  If the class name is omitted, the default class will be used</p>
    @param identifier name of the function to associate with this object.
    */
    public void setName(String identifier) {
        //the functions reside in java classes.  In some cases, the full package reference is used.  In other cases, they are omitted
        //does identifier contain full class path
        int pos = identifier.lastIndexOf(".")+1;

        try {
            if (pos == 0) //not contained
            {
                _methodName = identifier;
                _fClass = _packageName + "." + _className;
            }
            else
            {
                //store method name
                _methodName = identifier.substring(pos);

                //store class name
                _fClass = identifier.substring(0, pos-1);
                if(_fClass.indexOf(".") == -1)
                //method class is unqualified
                {
                    _fClass = _packageName + "." + _fClass;
                }
            }
        } catch (Exception ex) {
            throw new RuntimeException(identifier, ex);
        }

    }

    /**
    <p><b>setDefaultPackageName</b> is used to set the default package that contains the namespace for function classes.  If not specified, functions will reside in the package "com.ca.BrightStor.SQL.Functions".</p>
    @param packageName name of the package to be used as the default functions package.
    */
    public void setDefaultPackageName(String packageName){
        if (packageName != null)
            _packageName = packageName;
    }

    /**
    <p><b>setDefaultClassName</b> is used to set the default class that contains the functions.  If not specified, the default class will be set to "String" to support expression with legacy syntax.</p>
    @param className name of the class to be used as the default function class.
    */
    public void setDefaultClassName(String className){
        if (className != null)
            _className = className;
    }


    void addArgument(CompiledExpression argument){
        _arguments.add(argument);
    }

    private Object evaluate() throws EvaluationException {
        //evaluate the arguments
        Vector evalArguments = new Vector(_arguments.size());
        for(int i=0;i<_arguments.size();i++){
            CompiledExpression cexp = (CompiledExpression)_arguments.get(i);
            evalArguments.add(cexp.evaluate());
        }

        //search for the method
        try{
            Class fClass = Class.forName(_fClass);

            //method identifiers are case sensitive currently
            Method[] methods = fClass.getMethods();
            for(int i=0;i<methods.length;i++){
                if(methods[i].getName().equals(_methodName)){
                    return methods[i].invoke(null,evalArguments.toArray());
                }
            }
            throw new EvaluationException(_fClass + "." + _methodName, new Exception("Function not found."));
        }catch(ClassNotFoundException exc){
            throw new EvaluationException(_fClass + "." + _methodName, exc);
        }
        catch(IllegalAccessException exc){
            throw new EvaluationException(_fClass + "." + _methodName, exc);
        }
        catch(InvocationTargetException exc){
            throw new EvaluationException(_fClass + "." + _methodName, exc);
        }
    }

	/**
	<p><b>getName</b> returns the name of the object represented by the symbol.</p>
	@return name of the object represented by the symbol.
	*/
	public String getName(){
		return _fClass + "." + _methodName;
	}

	/**
	<p><b>getValue()</b> returns the value of the object represented by the symbol.</p>
	@return value of the object represented by the symbol.
	*/
	public Object getValue() throws EvaluationException{
		return evaluate();
	}

	/**
	<p><b>setValue</b> has no effect for a function call.</p>
	*/
	public void setValue(Object value){
	}

    /**
    <p><b>getType()</b> returns a value indicating the type of object represented by the symbol.</p>
    @return value indicating the type of the object.
    */
    public int getType(){
        return SymbolType.Function;
    }
}
