/*
 * Walks an execute-statement tree to fill the ExecuteCommand passed as data. Root and statement
 * nodes recurse into their children, the command-name node sets the command, and each parameter
 * node adds a Symbol named by its ID child. The value comes from its raw-expression child. The
 * evaluate flag fixed at construction decides whether that text is stored as is, or parsed and
 * evaluated through ExpressionGrammar first.
 */
package com.ca.BrightStor.SQL.Parser.Execute;

import com.ca.BrightStor.SQL.Parser.CompiledExpression;
import com.ca.BrightStor.SQL.Parser.ExecuteCommand;
import com.ca.BrightStor.SQL.Parser.Expression.ExpressionGrammar;
import com.ca.BrightStor.SQL.Parser.Symbol;

import java.lang.reflect.Method;

public class ExecuteGrammarVisitorImpl implements ExecuteGrammarVisitor {

	boolean evaluate;
	
	public ExecuteGrammarVisitorImpl(boolean evaluate){
		this.evaluate = evaluate;
	}
	
	/**
	 * Looks up the public visit overload whose first parameter is exactly the node's runtime class
	 * and invokes it. Any lookup failure, or any exception thrown inside that overload, is caught
	 * and turned into null.
	 */
	public Object visit(SimpleNode node, Object data) {
	    	try {
	    	    // dispatch to the visit overload matching the node's runtime class
	    	    Class[] paramTypes = new Class[2];
                paramTypes[0] = node.getClass();
                paramTypes[1] = Object.class;
                Method visit = this.getClass().getMethod("visit", paramTypes);
    	        Object[] args = new Object[2]; 
    	        args[0] = node; 
    	        args[1] = data;
	            return visit.invoke(this, args);
	    	}
	    	catch (Exception ex) {
	    	    return null;
	    	}
	}
	
	public Object visit(ExeRoot node, Object data){
	    return node.childrenAccept(this, data);
	}
	
    public Object visit(ExeExecStm node, Object data){
        return node.childrenAccept(this, data);
    }
    
    public Object visit(ExeCmdName node, Object data){
        // data must be an ExecuteCommand, otherwise the cast throws.
        ExecuteCommand exeCmd = (ExecuteCommand)data;
        exeCmd.setCommand(node.getSymbol().getValue().toString());
        return node.childrenAccept(this, data);
    }
    
    public Object visit(ExeParam node, Object data){
        
        // Child 0 must be an ExeID and child 1 an ExeRawExpression. Both reads happen before the
        // try, so a wrong shape throws unwrapped.
        String symbolName = ((ExeID)node.getChildren()[0]).getSymbol().getName();
        String symbolExpr = ((ExeRawExpression)node.getChildren()[1]).getSymbol().getValue().toString();
        
        try {
        	
        	ExecuteCommand exeCmd = (ExecuteCommand)data;
        	
        	if (evaluate)  {

        		//pre-process the expression
        		
        		StringBuffer temp= new StringBuffer(symbolExpr);
        		// Doubles each backslash not followed by a double quote, and skips past the pair.
        		// For example, a\b becomes a\\b, while \" and a trailing backslash are left
        		// unchanged.
        		int index = 0;
        		
        		while (  (index=temp.indexOf("\\",index)) != -1 ){
        			if (temp.length()>index+1){
        				char next=temp.charAt(index+1);
        				if (next!='"') {
        					temp.insert(index, "\\");
        				}
        			}
        			index+=2;
        			
        		}
    			
        		symbolExpr=temp.toString();

        		
    			try {
    				
    		    	CompiledExpression cExpr = ExpressionGrammar.parse(symbolExpr);
		    		cExpr.setSymbolResolver(exeCmd.getSymbolResolver());
		    		Object o = cExpr.evaluate();
    		
		    		//Strip of the double backwacks
		    		if (o instanceof String) {
		    			
		    			// Evaluates the expression a second time. Each double backslash then loses
		    			// one backslash, scanning left to right, so four backslashes become two.
		    			temp= new StringBuffer( cExpr.evaluate().toString());
		    			
		    			index=0;
		    			
		    			while ((index=temp.indexOf("\\\\",index)) != -1) {
		    				temp.deleteCharAt(index);
		    				++index;
		    			}
		        		exeCmd.getParams().addParam(new Symbol(symbolName,temp.toString()));
		    		} else {
		    			exeCmd.getParams().addParam(new Symbol(symbolName,o));
		    		}
		    	
		    		
		    	}
	    		catch (NumberFormatException nfe) { //It wasn't a string so try making it an integer
	    			Long longValue=Long.valueOf(symbolExpr.trim());
	    			exeCmd.getParams().addParam(new Symbol(symbolName,longValue));
	    		}
		    		
        	} else {
        		// Without evaluation, the raw text is stored unchanged.
        		exeCmd.getParams().addParam(new Symbol(symbolName,symbolExpr));
        	}
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        // Returns data without visiting the children, which were read directly above.
        return data;        
    }
    
    public Object visit(ExeRawExpression node, Object data){
        return null;
    }
    public Object visit(ExeID node, Object data){
        return null;
    }

}
