package com.ca.BrightStor.SQL.Parser;

/**
<p>This class represents a command (Stored procedure/function) that will be executed against
a compiled expression.</p>
*/
public class ExecuteCommand{

    private String _command;
    private CommandParameters _params = new CommandParameters();
    private ISymbolResolver _symbolResolver;

    public ExecuteCommand(ISymbolResolver symbolResolver){
        _symbolResolver = symbolResolver;
    }
    public void setCommand(String cmd){
        _command = cmd;
    }

	public ISymbolResolver getSymbolResolver(){
		return _symbolResolver;
	}

    // strips the enclosing delimiters from the command text
    public String getCommand(){
        return _command.substring(1,_command.length()-1);
    }

    /**
    <b>setParams</b> is used to provide the parameter list for a procedure.</p>
    @param params...represents the parameters that will be passed to the procedure or function.
    */
    public void setParams(CommandParameters params){
        _params = params;
    }
    /**
    <b>getParams</b> is used to return the parameters to pass to the command.
    @return set of parameters to use with the command.
    */
    public CommandParameters getParams(){
        return _params;
    }


}
