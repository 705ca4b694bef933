package com.ca.BrightStor.SQL.tools.query2xml;

import com.ca.BrightStor.SQL.Parser.ParseException;
import com.ca.BrightStor.SQL.Parser.Expression.ASTEvaluate;
import com.ca.BrightStor.SQL.Parser.Expression.ExpressionGrammar;
import com.ca.BrightStor.SQL.tools.query2xml.xmlutils.jaxbgen.SelectFilter;

import java.io.PrintStream;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * query2xml: prints the XML document of a filter expression (the arguments, joined by blanks).
 */
public class Query2Xml {
	public static void main(String[] args) throws Exception {
		System.exit(run(String.join(" ", args), System.out, System.err));
	}
	/**
	 * Parses the expression to the full tree and marshals what the visitor fills; a parse error, or
	 * a level the visitor leaves empty (the schema's innermost refusal), is printed to err and gives 1.
	 */
	static int run(String expression, PrintStream out, PrintStream err) throws Exception {
		ASTEvaluate root;
		try {
			root = ExpressionGrammar.parseTree(expression, true);
		} catch(ParseException ex) {
			err.println(ex.getMessage());
			return 1;
		}
		SelectFilter filter = new SelectFilter();
		root.jjtAccept(new ExpressionGrammarVisitorImpl(), filter);
		// A JDK SAX-to-stream handler: Castor's own serializer needs a JDK-internal class Java 17 hides.
		TransformerHandler handler = ((SAXTransformerFactory) TransformerFactory.newInstance()).newTransformerHandler();
		handler.getTransformer().setOutputProperty(OutputKeys.INDENT, "yes");
		handler.getTransformer().setOutputProperty(OutputKeys.STANDALONE, "yes");
		handler.getTransformer().setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
		handler.setResult(new StreamResult(out));
		Marshaller marshaller = new Marshaller(handler);
		marshaller.setValidation(true);
		try {
			marshaller.marshal(filter);
		} catch(ValidationException ex) {
			Throwable t = ex;
			while (t.getCause() != null) t = t.getCause();
			err.println(t);
			return 1;
		}
		return 0;
	}
}
