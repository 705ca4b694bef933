/*
 * Converts a parsed filter-expression syntax tree into a matching tree of generated XML-binding
 * objects. Each visit method casts its data argument to the binding object its caller created,
 * makes a fresh child binding object for each operand node, hands it down through jjtAccept, and
 * then attaches it to its own object. A caller must therefore pass the binding type each node
 * expects, starting with the filter object at the expression node. Control descends through
 * conditional-or, conditional-and, logical, relational, additive, multiplicative, unary and
 * primary levels down to literals, identifiers and function calls. Operator nodes produce nothing
 * themselves; their parents read the operator text from the node's symbol.
 */
package com.ca.BrightStor.SQL.tools.query2xml;

import com.ca.BrightStor.SQL.Parser.Expression.ASTAdditiveExpression;
import com.ca.BrightStor.SQL.Parser.Expression.ASTAdditiveOperator;
import com.ca.BrightStor.SQL.Parser.Expression.ASTAndOperator;
import com.ca.BrightStor.SQL.Parser.Expression.ASTArguments;
import com.ca.BrightStor.SQL.Parser.Expression.ASTBooleanConstant;
import com.ca.BrightStor.SQL.Parser.Expression.ASTConditionalAndExpression;
import com.ca.BrightStor.SQL.Parser.Expression.ASTConditionalExpression;
import com.ca.BrightStor.SQL.Parser.Expression.ASTEvaluate;
import com.ca.BrightStor.SQL.Parser.Expression.ASTExpression;
import com.ca.BrightStor.SQL.Parser.Expression.ASTFunctionCall;
import com.ca.BrightStor.SQL.Parser.Expression.ASTID;
import com.ca.BrightStor.SQL.Parser.Expression.ASTIdentifier;
import com.ca.BrightStor.SQL.Parser.Expression.ASTLiteral;
import com.ca.BrightStor.SQL.Parser.Expression.ASTLogicalExpression;
import com.ca.BrightStor.SQL.Parser.Expression.ASTMultiplicativeExpression;
import com.ca.BrightStor.SQL.Parser.Expression.ASTMultiplicativeOperator;
import com.ca.BrightStor.SQL.Parser.Expression.ASTNotOperator;
import com.ca.BrightStor.SQL.Parser.Expression.ASTNull;
import com.ca.BrightStor.SQL.Parser.Expression.ASTOrOperator;
import com.ca.BrightStor.SQL.Parser.Expression.ASTPrimaryExpression;
import com.ca.BrightStor.SQL.Parser.Expression.ASTRelationalExpression;
import com.ca.BrightStor.SQL.Parser.Expression.ASTRelationalOperator;
import com.ca.BrightStor.SQL.Parser.Expression.ASTUnaryExpression;
import com.ca.BrightStor.SQL.Parser.Expression.ExpressionGrammarTreeConstants;
import com.ca.BrightStor.SQL.Parser.Expression.ExpressionGrammarVisitor;
import com.ca.BrightStor.SQL.Parser.Expression.SimpleNode;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.Add;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.AdditiveExpr;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.AdditiveExprTypeChoice;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.And;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.AndExpr;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.Divide;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.Equal;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.Function;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.FunctionParameter;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.GreaterThan;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.GreaterThanEqual;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.Identifier;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.LessThan;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.LessThanEqual;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.Literal;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.LogicalExpr;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.Minus;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.MultiplicativeExpr;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.MultiplicativeExprTypeChoice;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.Multiply;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.Not;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.NotEqual;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.Or;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.Plus;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.PrimaryExpr;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.RelationalExpr;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.RelationalExprTypeChoice;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.Remainder;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.SelectFilterIntern;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.SelectFilterType;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.Subtract;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.UnaryExpr;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.types.ListAll;

import java.lang.reflect.Method;
import java.util.Date;

/**
 * Stateless visitor: every result lives in the binding objects passed as data, so one instance can
 * be reused across trees.
 */
public class ExpressionGrammarVisitorImpl implements ExpressionGrammarVisitor {
	/**
	 * Fallback dispatch through reflection: it looks up a public visit overload whose first
	 * parameter is exactly the node's runtime class and invokes it. A node class without its own
	 * overload makes getMethod fail, and any failure, including one thrown inside the invoked
	 * visit, is printed and turns into a null result.
	 */
	public Object visit(SimpleNode node, Object data) {
		try {
			Method visit = this.getClass().getMethod("visit", node.getClass(), Object.class);
			return visit.invoke(this, new Object[] {node, data});
		} catch(Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
	public Object visit(ASTEvaluate node, Object data) {
		// Hands the same data to every child and returns whatever childrenAccept reports, rather
		// than the data itself as the other methods do.
		return node.childrenAccept(this, data);
	}
	public Object visit(ASTExpression node, Object data) {
		// Each child receives the same data object, so a conditional-expression child fills the
		// filter passed in here; the children's return values are ignored.
		node.childrenAccept(this, data);
		return data;
	}
	/**
	 * One child means a plain AND-level term; three children are left operand, OR operator, right
	 * operand, turned into an Or holding two AndExpr objects. For "a = 1 OR b = 2" the left and
	 * right children fill one AndExpr each. Any other child count leaves the filter untouched.
	 */
	public Object visit(ASTConditionalExpression node, Object data) {
		SelectFilterType selectFilter = (SelectFilterType) data;
		// Only one of setAndExpr and setOr is called, depending on the shape of the node.
		if (node.getChildren().length == 1) {
			AndExpr andExpr = new AndExpr();
			node.jjtGetChild(0).jjtAccept(this, andExpr);
			selectFilter.setAndExpr(andExpr);
		}
		else if (node.getChildren().length == 3) {
			Or or = new Or();
			AndExpr andExpr = new AndExpr();
			node.jjtGetChild(0).jjtAccept(this, andExpr);
			or.addAndExpr(andExpr);
			andExpr = new AndExpr();
			// The middle child, the OR operator, is skipped: its presence is implied by choosing
			// Or.
			node.jjtGetChild(2).jjtAccept(this, andExpr);
			or.addAndExpr(andExpr);
			selectFilter.setOr(or);
		}
		return data;
	}
	/**
	 * Operator nodes carry no operand, so visiting one leaves data unchanged.
	 */
	public Object visit(ASTOrOperator node, Object data) {
		return data;
	}
	/**
	 * Same pattern one level down: one child gives a single LogicalExpr, three children give an
	 * And with the left and right LogicalExpr objects, the middle AND operator being skipped.
	 */
	public Object visit(ASTConditionalAndExpression node, Object data) {
	    AndExpr andExpr = (AndExpr) data;
	    if (node.getChildren().length == 1) {
			LogicalExpr logicExpr = new LogicalExpr();
			node.jjtGetChild(0).jjtAccept(this, logicExpr);
			andExpr.setLogicalExpr(logicExpr);
		}
		else if (node.getChildren().length == 3) {      
			And and = new And();
			LogicalExpr logicExpr = new LogicalExpr();
			node.jjtGetChild(0).jjtAccept(this, logicExpr);
			and.addLogicalExpr(logicExpr);
			logicExpr = new LogicalExpr();
			node.jjtGetChild(2).jjtAccept(this, logicExpr);
			and.addLogicalExpr(logicExpr);
			andExpr.setAnd(and);
		}
		return data;
	}
	/**
	 * Nothing to build: the parent records AND by creating an And object.
	 */
	public Object visit(ASTAndOperator node, Object data) {
		return data;
	}
	/**
	 * One child is a relational expression; two children are a NOT operator followed by its
	 * operand. The operand is visited with a new LogicalExpr, so it must itself be a
	 * logical-expression node, which lets "NOT NOT x" nest a Not inside a Not.
	 */
	public Object visit(ASTLogicalExpression node, Object data) {
		LogicalExpr logicalExpr = (LogicalExpr) data;
		
		if (node.getChildren().length == 1) {
			RelationalExpr relationalExpr = new RelationalExpr();
			node.jjtGetChild(0).jjtAccept(this, relationalExpr);
			logicalExpr.setRelationalExpr(relationalExpr); 
		}
		else if(node.getChildren().length == 2) {
			Not not = new Not();
			LogicalExpr logicalExpr1 = new LogicalExpr();
			// Child 0 is the NOT operator and is skipped; only the operand at index 1 is visited.
			node.jjtGetChild(1).jjtAccept(this, logicalExpr1);
			not.setLogicalExpr(logicalExpr1);
			logicalExpr.setNot(not);
		}
		return data;
	}
	/**
	 * The parent models NOT by creating a Not object, so the operator node adds nothing.
	 */
	public Object visit(ASTNotOperator node, Object data) {
		return data;
	}
	/**
	 * One child is passed straight to an AdditiveExpr; three children are left operand, comparison
	 * operator and right operand. The operator text picks which comparison wrapper holds the two
	 * AdditiveExpr operands, left first.
	 */
	public Object visit(ASTRelationalExpression node, Object data) {
		RelationalExpr relationalExpr = (RelationalExpr) data;
		if (node.getChildren().length == 1) {
			AdditiveExpr additiveExpr = new AdditiveExpr();
			node.jjtGetChild(0).jjtAccept(this, additiveExpr);
			relationalExpr.setAdditiveExpr(additiveExpr); 
		}
		else if(node.getChildren().length == 3) {
			RelationalExprTypeChoice relationExprChoice = new RelationalExprTypeChoice();
			int relOpId = ((SimpleNode)node.jjtGetChild(1)).getID();
			// The operator node's symbol value must be a String, or this cast throws a
			// ClassCastException.
			String operator = (String)((SimpleNode)node.jjtGetChild(1)).getSymbol().getValue();
			
			// Exact string comparison: an operator spelled any other way falls through to the
			// final else. The null check keeps a missing value from throwing.
			if (operator!=null && operator.equals("=")) {
				Equal eq = new Equal();
				AdditiveExpr addExpr1 = new AdditiveExpr();
				node.jjtGetChild(0).jjtAccept(this, addExpr1); 
				AdditiveExpr addExpr2 = new AdditiveExpr();
				node.jjtGetChild(2).jjtAccept(this, addExpr2);
				eq.addAdditiveExpr(addExpr1); eq.addAdditiveExpr(addExpr2);
				relationExprChoice.setEqual(eq);
			}
			
			else if (operator!=null && operator.equals("!=")) {
				NotEqual notEq = new NotEqual();
				AdditiveExpr addExpr1 = new AdditiveExpr();
				node.jjtGetChild(0).jjtAccept(this, addExpr1); 
				AdditiveExpr addExpr2 = new AdditiveExpr();
				node.jjtGetChild(2).jjtAccept(this, addExpr2);
				notEq.addAdditiveExpr(addExpr1); notEq.addAdditiveExpr(addExpr2);
				relationExprChoice.setNotEqual(notEq);
			}
			
			else if (operator!=null && operator.equals(">=")) {
				GreaterThanEqual greaterEq = new GreaterThanEqual();
				AdditiveExpr addExpr1 = new AdditiveExpr();
				node.jjtGetChild(0).jjtAccept(this, addExpr1); 
				AdditiveExpr addExpr2 = new AdditiveExpr();
				node.jjtGetChild(2).jjtAccept(this, addExpr2);
				greaterEq.addAdditiveExpr(addExpr1); greaterEq.addAdditiveExpr(addExpr2);
				relationExprChoice.setGreaterThanEqual(greaterEq);
			}
			
			else if (operator!=null && operator.equals(">")) {
				GreaterThan greater = new GreaterThan();
				AdditiveExpr addExpr1 = new AdditiveExpr();
				node.jjtGetChild(0).jjtAccept(this, addExpr1); 
				AdditiveExpr addExpr2 = new AdditiveExpr();
				node.jjtGetChild(2).jjtAccept(this, addExpr2);
				greater.addAdditiveExpr(addExpr1); greater.addAdditiveExpr(addExpr2);
				relationExprChoice.setGreaterThan(greater);
			}
			
			else if (operator!=null && operator.equals("<=")) {
				LessThanEqual lessEq = new LessThanEqual();
				AdditiveExpr addExpr1 = new AdditiveExpr();
				node.jjtGetChild(0).jjtAccept(this, addExpr1); 
				AdditiveExpr addExpr2 = new AdditiveExpr();
				node.jjtGetChild(2).jjtAccept(this, addExpr2);
				lessEq.addAdditiveExpr(addExpr1); lessEq.addAdditiveExpr(addExpr2);
				relationExprChoice.setLessThanEqual(lessEq);
			}
			
			else if (operator!=null && operator.equals("<")) {
				LessThan less = new LessThan();
				AdditiveExpr addExpr1 = new AdditiveExpr();
				node.jjtGetChild(0).jjtAccept(this, addExpr1); 
				AdditiveExpr addExpr2 = new AdditiveExpr();
				node.jjtGetChild(2).jjtAccept(this, addExpr2);
				less.addAdditiveExpr(addExpr1); less.addAdditiveExpr(addExpr2);
				relationExprChoice.setLessThan(less);
			}
			
			else {
				// Unrecognised operator: returns before setting any choice, so the RelationalExpr
				// stays empty.
				return data;
			}
			
			// Reached only after one of the six branches set its comparison on the choice object.
			relationalExpr.setRelationalExprTypeChoice(relationExprChoice); 
		}
		return data;
	}
	/**
	 * The parent reads the comparison text from this node's symbol, so the visit has no work.
	 */
	public Object visit(ASTRelationalOperator node, Object data) {
		return data;
	}
	/**
	 * One child fills a single MultiplicativeExpr; three children build Add or Subtract from the
	 * left and right operands according to the middle node's symbol text. For "x - 3" the result
	 * is a Subtract whose first MultiplicativeExpr is x and second is 3.
	 */
	public Object visit(ASTAdditiveExpression node, Object data) {
		AdditiveExpr additiveExpr = (AdditiveExpr) data;
		if (node.getChildren().length == 1) {
			MultiplicativeExpr multiplicativeExpr = new MultiplicativeExpr();
			node.jjtGetChild(0).jjtAccept(this, multiplicativeExpr); 
			additiveExpr.setMultiplicativeExpr(multiplicativeExpr); 
		}
		else if (node.getChildren().length == 3) {
			AdditiveExprTypeChoice additiveExprChoice = new AdditiveExprTypeChoice();
			String operator = (String)((SimpleNode)node.jjtGetChild(1)).getSymbol().getValue();
			
			if (operator!=null && operator.equals("+")) {
				Add add = new Add();
				MultiplicativeExpr multExpr1 = new MultiplicativeExpr();
				node.jjtGetChild(0).jjtAccept(this, multExpr1); 
				MultiplicativeExpr multExpr2 = new MultiplicativeExpr();
				node.jjtGetChild(2).jjtAccept(this, multExpr2);
				add.addMultiplicativeExpr(multExpr1); add.addMultiplicativeExpr(multExpr2);
				additiveExprChoice.setAdd(add);
			}
			
			else if (operator!=null && operator.equals("-")) {
				Subtract subtract = new Subtract();
				MultiplicativeExpr multExpr1 = new MultiplicativeExpr();
				node.jjtGetChild(0).jjtAccept(this, multExpr1); 
				MultiplicativeExpr multExpr2 = new MultiplicativeExpr();
				node.jjtGetChild(2).jjtAccept(this, multExpr2);
				subtract.addMultiplicativeExpr(multExpr1); subtract.addMultiplicativeExpr(multExpr2);
				additiveExprChoice.setSubtract(subtract);
			}
			else {
				// Any operator other than "+" or "-" leaves the AdditiveExpr empty.
				return data;
			}
			additiveExpr.setAdditiveExprTypeChoice(additiveExprChoice); 
		}
		return data;
	}
	/**
	 * Addition and subtraction are recognised by the parent from this node's symbol.
	 */
	public Object visit(ASTAdditiveOperator node, Object data) {
		return data;
	}
	/**
	 * Mirrors the additive level: "*", "/" and "%" select Multiply, Divide or Remainder, each
	 * holding the left and right UnaryExpr in order.
	 */
	public Object visit(ASTMultiplicativeExpression node, Object data) {
		MultiplicativeExpr multiplicativeExpr = (MultiplicativeExpr) data;
		if (node.getChildren().length == 1) {
			UnaryExpr unaryExpr = new UnaryExpr();
			node.jjtGetChild(0).jjtAccept(this, unaryExpr); 
			multiplicativeExpr.setUnaryExpr(unaryExpr);
		}
		else if (node.getChildren().length == 3) {
			MultiplicativeExprTypeChoice multiplicativeExprChoice = new MultiplicativeExprTypeChoice();
			String operator = (String)((SimpleNode)node.jjtGetChild(1)).getSymbol().getValue();
			
			if (operator!=null && operator.equals("*")) {
				Multiply multiply = new Multiply();
				UnaryExpr unaryExpr1 = new UnaryExpr();
				node.jjtGetChild(0).jjtAccept(this, unaryExpr1); 
				UnaryExpr unaryExpr2 = new UnaryExpr();
				node.jjtGetChild(2).jjtAccept(this, unaryExpr2);
				multiply.addUnaryExpr(unaryExpr1); multiply.addUnaryExpr(unaryExpr2);
				multiplicativeExprChoice.setMultiply(multiply);
			}
			
			else if (operator!=null && operator.equals("/")) {
				Divide devide = new Divide();
				UnaryExpr unaryExpr1 = new UnaryExpr();
				node.jjtGetChild(0).jjtAccept(this, unaryExpr1); 
				UnaryExpr unaryExpr2 = new UnaryExpr();
				node.jjtGetChild(2).jjtAccept(this, unaryExpr2);
				devide.addUnaryExpr(unaryExpr1); devide.addUnaryExpr(unaryExpr2);
				multiplicativeExprChoice.setDivide(devide);
			}
			
			else if (operator!=null && operator.equals("%")) {
				Remainder remainder = new Remainder();
				UnaryExpr unaryExpr1 = new UnaryExpr();
				node.jjtGetChild(0).jjtAccept(this, unaryExpr1); 
				UnaryExpr unaryExpr2 = new UnaryExpr();
				node.jjtGetChild(2).jjtAccept(this, unaryExpr2);
				remainder.addUnaryExpr(unaryExpr1); remainder.addUnaryExpr(unaryExpr2);
				multiplicativeExprChoice.setRemainder(remainder);
			}
			
			else {
				// Unknown multiplicative operator: no choice is set, so the MultiplicativeExpr
				// stays empty.
				return data;
			}
			
			multiplicativeExpr.setMultiplicativeExprTypeChoice(multiplicativeExprChoice); 
		}
		return data;
	}
	/**
	 * The parent reads "*", "/" or "%" from this node, so nothing is built here.
	 */
	public Object visit(ASTMultiplicativeOperator node, Object data) {
		return data;
	}
	/**
	 * One child is a primary expression; two children are a sign operator first and its operand
	 * second. The operand gets a fresh UnaryExpr, so "- -x" becomes a Minus wrapping another
	 * Minus.
	 */
	public Object visit(ASTUnaryExpression node, Object data) {
		UnaryExpr unaryExpr = (UnaryExpr) data;
		if (node.getChildren().length == 1) {
			PrimaryExpr primaryExpr = new PrimaryExpr();
			node.jjtGetChild(0).jjtAccept(this, primaryExpr); 
			unaryExpr.setPrimaryExpr(primaryExpr);
		}
		else if (node.getChildren().length == 2) {
			// The sign is read from child 0 here, unlike the binary levels, which read the
			// operator at index 1.
			String operator = (String)((SimpleNode)node.jjtGetChild(0)).getSymbol().getValue();
			if (operator!=null && operator.equals("+")) {
				Plus pl = new Plus();
				UnaryExpr unaryExprNew = new UnaryExpr();
				node.jjtGetChild(1).jjtAccept(this, unaryExprNew);
				pl.setUnaryExpr(unaryExprNew);
				unaryExpr.setPlus(pl);
			}
			
			else if (operator!=null && operator.equals("-")) {
				Minus minus = new Minus();
				UnaryExpr unaryExprNew = new UnaryExpr();
				node.jjtGetChild(1).jjtAccept(this, unaryExprNew);
				minus.setUnaryExpr(unaryExprNew);
				unaryExpr.setMinus(minus);
			}
			
			else {
				// A sign other than "+" or "-" leaves the UnaryExpr empty.
				return data;
			}
		}
		return data;
	}
	/**
	 * One child is dispatched on its node kind: identifier, literal, nested expression or null.
	 * Three children mean the operand sits in the middle, so only child 1 is visited, as a nested
	 * filter.
	 */
	public Object visit(ASTPrimaryExpression node, Object data) {
		PrimaryExpr primaryExpr = (PrimaryExpr) data;
		if (node.getChildren().length == 1) {
			int id = ((SimpleNode)node.jjtGetChild(0)).getID();
			switch (id) {
				case ExpressionGrammarTreeConstants.JJTIDENTIFIER:
					Identifier identifier = new Identifier();
					node.jjtGetChild(0).jjtAccept(this, identifier);
					primaryExpr.setIdentifier(identifier);
					break;
				case ExpressionGrammarTreeConstants.JJTLITERAL:
					Literal literal = new Literal();
					node.jjtGetChild(0).jjtAccept(this, literal);
					primaryExpr.setLiteral(literal);
					break;
				// A nested expression node fills a SelectFilterIntern, which then receives the
				// same conditional-expression handling as the top-level filter.
				case ExpressionGrammarTreeConstants.JJTEXPRESSION:
					SelectFilterIntern selectFilterIntern = new SelectFilterIntern();
					node.jjtGetChild(0).jjtAccept(this, selectFilterIntern);
					primaryExpr.setSelectFilterIntern(selectFilterIntern);
					break;
				// The null node is never visited; the primary is marked through setEmpty instead.
				case ExpressionGrammarTreeConstants.JJTNULL:
					primaryExpr.setEmpty(ListAll.valueOf(""));
					break;
				default:
					 // Any other child kind, such as a boolean-constant node, leaves the
					 // PrimaryExpr unset.
					 return data;
			}
		}
		else if (node.getChildren().length == 3) {
			SelectFilterIntern selectFilterIntern = new SelectFilterIntern();
			// Children 0 and 2 are skipped; only the inner expression contributes.
			node.jjtGetChild(1).jjtAccept(this, selectFilterIntern);
			primaryExpr.setSelectFilterIntern(selectFilterIntern);
		}
		return data;
	}
	/**
	 * Boolean-constant nodes are never reached from the primary level's switch, and visiting one
	 * directly builds nothing.
	 */
	public Object visit(ASTBooleanConstant node, Object data) {
		return data;
	}
	public Object visit(ASTNull node, Object data) {
		return data;
	}
	/**
	 * Maps the Java type of the parsed value to a type name plus its string form. For example, an
	 * Integer 42 becomes type "Integer" with content "42", and Boolean false becomes "Boolean"
	 * with "false". A Date is written with Date.toString. A null value or any other type matches
	 * no branch and leaves the Literal unset.
	 */
	public Object visit(ASTLiteral node, Object data) {
		Literal literal = (Literal)data;
		Object value = node.getSymbol().getValue();
		if (value instanceof Integer) {
		    literal.setType("Integer");
		    literal.setContent(((Integer)value).toString());
		}
		else if (value instanceof Double) {
		    literal.setType("Double");
		    literal.setContent(value.toString());
		}
		else if (value instanceof Character) {
		    literal.setType("Char");
		    literal.setContent(value.toString());
		}
		else if (value instanceof String) {
		    literal.setType("String");
		    literal.setContent(value.toString());
		}
		else if (value instanceof Date) {
		    literal.setType("Date");
		    literal.setContent(((Date)value).toString());
		}
		else if (value instanceof Boolean) {
		    if(((Boolean)value).booleanValue()) {
			literal.setType("Boolean");
			literal.setContent("true");
		    }
		    else {
			literal.setType("Boolean");
			literal.setContent("false");
		    }
		}
		return data;
	}
	/**
	 * With one child, an ID node's symbol name becomes the identifier text directly, without
	 * visiting the ID node, while a function-call node fills a new Function. Other child counts or
	 * kinds leave the Identifier empty.
	 */
	public Object visit(ASTIdentifier node, Object data) {
		Identifier identifier = (Identifier) data;
		if (node.getChildren().length == 1) {
			int id = ((SimpleNode)node.jjtGetChild(0)).getID();
			switch (id) {
				case ExpressionGrammarTreeConstants.JJTID:
					String value = ((SimpleNode)node.jjtGetChild(0)).getSymbol().getName();
					identifier.setContent(value);
					break;
				case ExpressionGrammarTreeConstants.JJTFUNCTIONCALL:
					Function function = new Function();
					node.jjtGetChild(0).jjtAccept(this, function); 
					identifier.setFunction(function);
					break;
				default:
					return data;
			}
		}
		return data;
	}
	/**
	 * Every child gets the same Function, so the ID child can set its name and the arguments child
	 * can append its parameters. The cast makes a wrong data type fail at once with a
	 * ClassCastException.
	 */
	public Object visit(ASTFunctionCall node, Object data) {
		Function function = (Function) data;
		node.childrenAccept(this, data);
		return data;
	}
	/**
	 * Visits each argument with a new FunctionParameter and appends it in source order, so
	 * parameter positions match the call. An empty argument list adds no parameters.
	 */
	public Object visit(ASTArguments node, Object data) {
		Function function = (Function) data;
		int parametersCount = node.jjtGetNumChildren();
		
		for(int i=0; i<parametersCount; i++) {	
			FunctionParameter para = new FunctionParameter();
			node.jjtGetChild(i).jjtAccept(this, para);
			function.addFunctionParameter(para);
		}
		
		return data;
	}
	/**
	 * Acts only when the parent is a function call, where the ID is the function's name. Under an
	 * identifier node the parent reads the name itself and never visits this node.
	 */
	public Object visit(ASTID node, Object data) {
		SimpleNode parentNode = 
			(SimpleNode)node.jjtGetParent();
		
		switch(parentNode.getID()) {
			case ExpressionGrammarTreeConstants.JJTFUNCTIONCALL:
				Function function = (Function) data;
				String value = node.getSymbol().getName();
				function.setName(value);
			// The case above has no break and falls into this default, whose break ends the switch
			// either way.
			default:
				break;
		}
		return data;
	}
}
