package com.ca.brightstor.arcserve.services;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * provides access to BrightStor ARCServe Backup Mbeans
 */

public interface ServiceLocator extends Remote {

    /**
     * return IRMIServiceMBean for a ObjectName
     * @param objectName ObjectName
     * @return IRMIServiceMBean the remote IRMIServiceMBean
     */
    public IRMIServiceMBean requestServiceMBean(ObjectName objectName) throws RemoteException;

    /**
     * release the IRMIServiceMBean
     * @param objectName com.ca.brightstor.arcserve.services.ObjectName
     * @param irMIServiceMBean IRMIServiceMBean
     * @throws RemoteException
     */
    public void releaseServiceMBean(ObjectName objectName, IRMIServiceMBean irMIServiceMBean) throws RemoteException;

    /**
     * close the transmission
     * @throws RemoteException
     */
    public void close() throws RemoteException;
}
