package com.ca.brightstor.arcserve.management.server;

import com.ca.brightstor.arcserve.management.EquivInfo;
import com.ca.brightstor.arcserve.management.UserInfo;
import com.ca.brightstor.arcserve.services.ServiceLocator;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Locale;

/**
 * Allows  clients to to access the MBeans exposed by the BrightStor ARCServe
 * management servers.
 *
 */
public interface ManagementServerLocator extends Remote {

    /**
     * getting the OS type where the management server is run
     * @return String OS type
     * @throws RemoteException
     *
     */
    String getOSType() throws RemoteException;

    /**
     *
     * @param equivName String equivalence name
     * @param equivPass String password
     * @param equivinfo com.ca.brightstor.arcserve.management.EquivInfo
     * @param locale Locale
     * @return ServiceLocator if ok
     * @throws RemoteException
     */
    ServiceLocator requestServiceLocator(String equivName, String equivPass,
            EquivInfo equivinfo, Locale locale)
            throws RemoteException;

    /**
     *
     * @param equivName String equivalence name
     * @param equivPass String password
     * @param userinfo com.ca.brightstor.arcserve.management.UserInfo
     * @param locale Locale
     * @return ServiceLocator if ok
     * @throws RemoteException
     */
    ServiceLocator requestServiceLocator(String equivName, String equivPass, UserInfo userinfo,
            Locale locale)
            throws RemoteException;

}
