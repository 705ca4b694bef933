package com.ca.BrightStor.SQL.Parser;

import com.ca.BrightStor.SQL.Parser.Expression.ASTAdditiveExpression;
import com.ca.BrightStor.SQL.Parser.Expression.ASTBooleanConstant;
import com.ca.BrightStor.SQL.Parser.Expression.ASTConditionalAndExpression;
import com.ca.BrightStor.SQL.Parser.Expression.ASTConditionalExpression;
import com.ca.BrightStor.SQL.Parser.Expression.ASTFunctionCall;
import com.ca.BrightStor.SQL.Parser.Expression.ASTID;
import com.ca.BrightStor.SQL.Parser.Expression.ASTLiteral;
import com.ca.BrightStor.SQL.Parser.Expression.ASTLogicalExpression;
import com.ca.BrightStor.SQL.Parser.Expression.ASTMultiplicativeExpression;
import com.ca.BrightStor.SQL.Parser.Expression.ASTNull;
import com.ca.BrightStor.SQL.Parser.Expression.ASTRelationalExpression;
import com.ca.BrightStor.SQL.Parser.Expression.ASTUnaryExpression;
import com.ca.BrightStor.SQL.Parser.Expression.Node;
import com.ca.BrightStor.SQL.Parser.Expression.SimpleNode;

import java.lang.reflect.Method;
import java.util.Enumeration;

/**
<p>This class represents an expression that has been compiled and is ready to be evaluated.</p>
*/
public class CompiledExpression {

    private SymbolMap _symbolMap;
    private SimpleNode _root;
    private String _defPackage;
    private String _defClassName;
    private ISymbolResolver _symbolResolver;

    public CompiledExpression(SimpleNode tree,SymbolMap symbolMap){
        _root = tree;
        _symbolMap = symbolMap;
    }

	 public CompiledExpression(SimpleNode tree, SymbolMap symbolMap, ISymbolResolver symbolResolver){
        this(tree, symbolMap);
	    _symbolResolver = symbolResolver;
    }

    public SymbolMap getSymbolMap(){
        return _symbolMap;
    }

    /**
	<p><b>setDefaultFunctionsPackage</b> is used to set the default package that contains the namespace for function classes.  If not specified, functions will reside in the package "com.ca.BrightStor.SQL.Functions".</p>
    @param defPackage name of the package to be used as the default functions package.
    */
    public void setDefaultFunctionsPackage(String defPackage){
        _defPackage = defPackage;
    }

    /**
    <b>setDefaultClassName</b> is used to set the default class that contains the functions.  If not specified, the default class will be set to "String" to support expression with legacy syntax.
    @param defClassName name of the class to be used as the default function class.
    */
    public void setDefaultClassName(String defClassName) {
        _defClassName = defClassName;
    }

    /**
    <b>setValue</b> is used to set the value of a symbol.  If the symbolName
    does not exist, a new symbol will be created with the provided name and value.
    @param symbolName...symbol to which the value is assigned.
    @param value...value of the symbol.
    */
    public void setValue(String symbolName,Object value){
        ISymbol sym = _symbolMap.get(symbolName);
        if(sym!=null)
            sym.setValue(value);
        else{
            sym = new Symbol(symbolName,value);
            _symbolMap.put(sym);
        }
    }

    /**
    <b>setValue</b> is used to set the value of a set of symbols using two arrays.
    @param symbolNames...contains the names of the symbols to which values are assigned.
    @param values...contains the corresponding values to assign to the symbols.
    */
    public void setValue(String[] symbolNames,Object[] values){
        for(int i=0;i<symbolNames.length;i++)
            setValue(symbolNames[i],values[i]);
    }

    /**
	<b>setSymbolResolver</b> is used to set the <i>ISymbolResolver</i> that will
	be called by the expression evaluation to request the values of symbols.
	@param symbolResolver...the symbol resolver to set
	*/
	public void setSymbolResolver(ISymbolResolver symbolResolver){
		_symbolResolver = symbolResolver;
	}

	/**
    <b>evaluate()</b> is used to perform the evaluation on the initialized expression.
    */
    public Object evaluate() throws EvaluationException {
		//request symbol data from expression host
        if(_symbolResolver != null)
        {
            Enumeration symbols = _symbolMap.elements();
            while(symbols.hasMoreElements())
            {
                ISymbol symbol = (ISymbol)symbols.nextElement();
                if(symbol.getType() != SymbolType.Literal)
                    _symbolResolver.resolve(symbol);
            }
        }

        return evaluate(_root);
    }

     //######################################
    //Interface for dynamic dispatch
    //#######################################


    private Object evaluate(Node n) throws EvaluationException {
		try {
            Method m = this.getClass().getDeclaredMethod("evaluate", new Class[] { n.getClass() });
            return(m.invoke(this, new Object[] { n }));
        } catch (Exception e) {
            throw new EvaluationException("Compiled expression evaluation exception", e);
        }
    }

    private Object evaluate(ASTUnaryExpression node) throws EvaluationException {
       	return evaluateUnary(node);
    }

    private Object evaluate(ASTAdditiveExpression node) throws EvaluationException {
       	return evaluateMultiple(node);
    }

    private Object evaluate(ASTMultiplicativeExpression node) throws EvaluationException {
       	return evaluateMultiple(node);
    }

    private Object evaluate(ASTFunctionCall node) throws EvaluationException{
		FunctionCall fCall = new FunctionCall();
		SimpleNode argumentsNode = (SimpleNode)node.jjtGetChild(1);//arguments

        fCall.setDefaultPackageName(_defPackage);
        fCall.setDefaultClassName(_defClassName);
        fCall.setName(((SimpleNode)node.jjtGetChild(0)).getSymbol().getName());//ID

		for(int i=0;i<argumentsNode.jjtGetNumChildren();i++){
			SimpleNode argumentNode = (SimpleNode)argumentsNode.jjtGetChild(i);//ConditionalExpression
			fCall.addArgument(new CompiledExpression(argumentNode, node.getParser().getSymbolMap()));
		}

        return fCall.getValue();
    }

    private Object evaluate(ASTLogicalExpression node) throws EvaluationException {
       	return evaluateUnary(node);
    }

    private Object evaluate(ASTRelationalExpression node) throws EvaluationException {
       	return evaluateBinary(node);
    }

    private Object evaluate(ASTConditionalAndExpression node) throws EvaluationException {
        return evaluateMultiple(node);
    }

    private Object evaluate(ASTConditionalExpression node) throws EvaluationException {
       	return evaluateMultiple(node);
    }

    private Object evaluate(ASTBooleanConstant node) throws EvaluationException {
       	return evaluateTerminal(node);
    }

    private Object evaluate(ASTID node) throws EvaluationException {
		return evaluateTerminal(node);
    }

    private Object evaluate(ASTNull node) throws EvaluationException {
		return evaluateTerminal(node);
    }

    private Object evaluate(ASTLiteral node) throws EvaluationException {
		return evaluateTerminal(node);
    }

    private Object evaluateTerminal(Node n) throws EvaluationException
    {
    	return ((SimpleNode)n).getSymbol().getValue();
    }

    private Object evaluateMultiple(Node n) throws EvaluationException
    {
        //get the first operator
        //the syntax tree has the first child represented by child of child.
        SimpleNode opNode = (SimpleNode)n.jjtGetChild(1);
        //create the operator
        Operation oper = OperationFactory.create(new EvaluationOperator((String)opNode.getSymbol().getValue()).getOperator());
        //perform the operation
        Object temp = oper.evaluate(evaluate(n.jjtGetChild(0)), evaluate(n.jjtGetChild(2)));

        //examine the remaining children
        for(int i=3;i<n.jjtGetNumChildren();i+=2)
        {
            opNode = (SimpleNode)n.jjtGetChild(i);
            oper = OperationFactory.create(new EvaluationOperator((String)opNode.getSymbol().getValue()).getOperator());
            temp = oper.evaluate(temp, evaluate(n.jjtGetChild(i+1)));
        }
        return temp;
    }

    private Object evaluateUnary(Node n) throws EvaluationException
    //this method is used to evaluate expressions with a logical operator or unary operator at the beginning of the expression
    {
        //get the first operator
        //the syntax tree has the first child represented by child of child.
        SimpleNode opNode = (SimpleNode)n.jjtGetChild(0);

        //create the operator
        Operation oper = OperationFactory.create(new EvaluationOperator((String)opNode.getSymbol().getValue()).getOperator());

        //perform the operation
        //use zero for the first operand for the "-" case
        return oper.evaluate(new Integer(0), evaluate(n.jjtGetChild(1)));
    }

    private Object evaluateBinary(Node n) throws EvaluationException
    {
        //get the first operator
        //the syntax tree has the first child represented by child of child.
        SimpleNode opNode = (SimpleNode)n.jjtGetChild(1);

        //create the operator
        Operation oper = OperationFactory.create(new EvaluationOperator((String)opNode.getSymbol().getValue()).getOperator());

        //perform the operation
        return oper.evaluate(evaluate(n.jjtGetChild(0)), evaluate(n.jjtGetChild(2)));
    }
}
