package com.ca.BrightStor.SQL.Parser.Sort;

import com.ca.BrightStor.SQL.Parser.SortElement;
import com.ca.BrightStor.SQL.Parser.SortOrder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Implementation of an object that needs to perform an operation on a sort
 * parse tree.
 */
public class SortGrammarVisitorImpl implements SortGrammarVisitor {
	
	/**
	 * Visit an arbitrary node.  Discover the type of node and pass to the correct visit method.
	 * 
	 * @param node    The node to visit.
	 * @param data    The object that holds the state of the visit.
	 *
	 * @return  The result of the matching visit method, or null if it could not be invoked
	 */
	public Object visit(SimpleNode node, Object data)
	{
		Object returnVal = null;
		
		try
		{
			// The lookup matches the node's runtime class exactly, so a class without its own
			// overload fails here.
			Method visit =
			   getClass().getMethod( "visit",
				                     node.getClass(),
				                     Object.class );
			returnVal = visit.invoke( this, node, data );
		}
		catch( InvocationTargetException ex )
		{
			// An exception thrown inside the invoked method is passed on to the caller.
			Throwable cause = ex.getCause();
			if ( cause instanceof RuntimeException )
				throw (RuntimeException) cause;
			if ( cause instanceof Error )
				throw (Error) cause;
			throw new RuntimeException( cause );
		}
		catch( Exception ex )
		{
			// A method that cannot be found or invoked gives null.
			returnVal = null;
		}
		
		return( returnVal );
	}

	
	/**
	 * Visit the root node.
	 * 
	 * @param node    The root node
	 * @param data    The object that holds the state of the visit.
	 * 
	 * @return  The object that holds the sort order
	 */
	public Object visit(SingleRoot node, Object data) 
	{
		SortOrder so = new SortOrder();
		// Every child gets this same SortOrder as its data.
		return node.childrenAccept(this, so);
	}

	
	/**
	 * Visit a sort element
	 * 
	 * @param node    The sort element
	 * @param data    The sort order object that holds the state of the visit.
	 * 
	 * @return  The object that holds the sort order
	 */
	public Object visit(SingleSortElement node, Object data) {
		
		// The data must be the SortOrder from the root, or the cast throws.
		SortOrder so = (SortOrder) data;
		
		SortElement se = new SortElement();
		// Children set the name and order on se before it is added to the sort order.
		node.childrenAccept(this, se);
		so.addSortElement(se);

		return data;
	}

	
	/**
	 *  Visit the sort order node  
	 *  
	 * @param node    The sort order node
	 * @param data    the sort element
	 * 
	 * @return the sort element
	 * 
	 */
	public Object visit(SingleSortOrder node, Object data) {
		
		SortElement se = (SortElement) data;
		node.getSymbol().getValue().toString();
		// The symbol value must be an Integer, or the cast throws.
		se.setOrder(((Integer) node.getSymbol().getValue()).intValue());
		return se;
	}
	
	
	public Object visit(SingleID node, Object data) {
		// The data must be the SortElement built by the enclosing sort element.
		SortElement se = (SortElement) data;
		se.setName(node.getSymbol().getName().toString());
		return se;
	}
}
