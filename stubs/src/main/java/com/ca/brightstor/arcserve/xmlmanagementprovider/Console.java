/*
 * Part of the management server stand-in: the client's console and files as the server reaches
 * them, each request sent through the client's callback as a one-row table (Command, ParamList).
 */

package com.ca.brightstor.arcserve.xmlmanagementprovider;

import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.management.ICallBack;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

class Console {

    private final ICallBack callback;

    Console(ICallBack callback) {
        this.callback = callback;
    }

    private Object call(String command, Object[] params) throws RemoteException {
        DataTable table = new DataTable("CallBack");
        try {
            table.getColumns().Add("Command", String.class);
            table.getColumns().Add("ParamList", ArrayList.class);
            table.getRows().Add(new Object[] { command, new ArrayList(Arrays.asList(params)) });
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return callback.invoke(command, new SQLResult(table));
    }

    void write(String text) throws RemoteException {
        call("writeConsole", new Object[] { text });
    }

    void println(String text) throws RemoteException {
        call("writelnConsole", new Object[] { text });
    }

    String readLine() throws RemoteException {
        return (String) call("readConsole", new Object[0]);
    }

    /** @return the lines of the client's files, null when the client cannot read them */
    List readFiles(String file) throws RemoteException {
        return (List) call("readFile", new Object[] { file });
    }

    TimeZone timeZone() throws RemoteException {
        return (TimeZone) call("getCientTimeZone", new Object[0]);
    }

    /** Ends the client with the code; the call then fails as the client is gone. */
    void terminate(int exitCode) {
        try {
            call("terminateWithExitCode", new Object[] { Integer.valueOf(exitCode) });
        } catch (RemoteException e) {
            // the client exited while answering
        }
    }
}
