/*
 * Stand-in for the management server's XML command and security providers (see
 * management.server.ManagementServer). Each query is an execute command, parsed with the
 * project's execute parser: "AddEquiv" records user@host as an equivalence when BABUser and
 * BABPassword are caroot's; "Submit" runs its commandline (RestoreJobs) talking to the client
 * through its callback, and answers with the exit code. Named so that the shipped
 * XMLManagementProvider_Stub is used.
 */

package com.ca.brightstor.arcserve.xmlmanagementprovider;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.BrightStor.SQL.Parser.ExecuteCommand;
import com.ca.BrightStor.SQL.Parser.ISymbol;
import com.ca.BrightStor.SQL.Parser.Execute.ExecuteGrammar;
import com.ca.brightstor.arcserve.management.ICallBack;
import com.ca.brightstor.arcserve.management.server.ManagementServerLocatorImpl;

import java.rmi.RemoteException;

public class XMLManagementProvider implements IXMLManagementProvider {

    private final ManagementServerLocatorImpl locator;
    private final RestoreJobs jobs = new RestoreJobs();

    public XMLManagementProvider(ManagementServerLocatorImpl locator) {
        this.locator = locator;
    }

    public String getServID() {
        return "XMLManagementProvider";
    }

    public SQLResult queryDT(String query) throws RemoteException {
        try {
            ExecuteCommand command = ExecuteGrammar.parse(query, null, true);
            if (!"AddEquiv".equals(command.getCommand())) {
                return new SQLResult(null, new IllegalArgumentException("Unknown command " + command.getCommand()));
            }
            if (!locator.isCaroot(param(command, "BABUser"), param(command, "BABPassword"))) {
                return new SQLResult(null, new SecurityException("Only caroot may add an equivalence"));
            }
            locator.addEquivalence(param(command, "LocalUser"), param(command, "LocalHost"));
            return new SQLResult(Integer.valueOf(0));
        } catch (Exception e) {
            return new SQLResult(null, e);
        }
    }

    public SQLResult queryDT(String query, ICallBack callBackOwner) throws RemoteException {
        try {
            ExecuteCommand command = ExecuteGrammar.parse(query, null, true);
            if (!"Submit".equals(command.getCommand())) {
                return new SQLResult(null, new IllegalArgumentException("Unknown command " + command.getCommand()));
            }
            return new SQLResult(Integer.valueOf(jobs.submit(param(command, "commandline"), new Console(callBackOwner))));
        } catch (Exception e) {
            return new SQLResult(null, e);
        }
    }

    public void stopCallBack(ICallBack callback) {
    }

    private static String param(ExecuteCommand command, String name) throws Exception {
        ISymbol symbol = command.getParams().get(name);
        if (symbol == null) {
            throw new IllegalArgumentException("No parameter " + name);
        }
        return String.valueOf(symbol.getValue());
    }
}
