package com.ca.brightstor.arcserve.services;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * RMI for ServiceMBean
 */
public interface IRMIServiceMBean extends Remote {
    /**
     * Getting the service id
     *
     * @return String serv id
     *
     */
    public String getServID() throws RemoteException;
}
