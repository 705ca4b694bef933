package com.ca.BrightStor.SQL.Parser;

import com.ca.BrightStor.SQL.Parser.Expression.ExpressionGrammar;

/**
<p>This class receives a filter query string as input (SQL92) and compiles the expression
to prepare it for evaluation.</p>
@see CompiledExpression
<b>Example</b>
<pre>
Filter f = new Filter();
f.setExpression(query);
</pre>
*/
public class Filter {
    private CompiledExpression _compiledExp;
    private boolean _compiled;
    private String _filterExp;

    public void setExpression(String filterExp){
        _filterExp = filterExp;
        _compiled = false;
    }

    public String toString(){
        return _filterExp;
    }

    /***
    <p><b>Compile</b> is used to compile the filter query. The method will return the
    compiled expression.</p>
    @return compiled version of the filter query.
    * @throws ParseException
    */
    public CompiledExpression Compile() throws ParseException{
        if(!_compiled){
            _compiledExp = ExpressionGrammar.parse(_filterExp);
            _compiled = true;
        }
        return _compiledExp;
    }
}
