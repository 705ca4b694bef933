package com.ca.brightstor.arcserve.management;

import com.ca.BrightStor.DataModel.SQLResult;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote object a client hands to the management server with a query, through which the server
 * asks the client to act (write to the console, read a file ...) while the query runs.
 */
public interface ICallBack extends Remote
{
        /**
         * @param type kind of request
         * @param result the request, a table whose row names the command and its parameters
         * @return the client's answer
         */
        Object invoke(String type, SQLResult result) throws RemoteException;
}
