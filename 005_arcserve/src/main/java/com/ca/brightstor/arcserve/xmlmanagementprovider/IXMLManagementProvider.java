/*
 * Declares the remote service for running a query string and getting an SQLResult back, optionally
 * tied to a callback that can later be stopped through stopCallBack.
 */
package com.ca.brightstor.arcserve.xmlmanagementprovider;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.management.ICallBack;
import com.ca.brightstor.arcserve.services.IRMIServiceMBean;

import java.rmi.RemoteException;

public interface IXMLManagementProvider extends IRMIServiceMBean {
   public SQLResult queryDT(String query) throws RemoteException;

   public SQLResult queryDT(String query, ICallBack callBackOwner) throws RemoteException;

   public void stopCallBack(ICallBack callback) throws RemoteException;
}
