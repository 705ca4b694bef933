package com.ca.brightstor.arcserve.management.server;

import java.lang.reflect.Method;
import java.rmi.AccessException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIClientSocketFactory;

import org.apache.log4j.Logger;

/**
 * rmi registry for ArcServe
 */
public class CARegistry {
    private static final Logger logger  = Logger.getLogger(CARegistry.class);
    private String iHost;
    private int iPort;
    private RMIClientSocketFactory iClientSocketFactory;
    private Registry registry = null  ;

    /**
     *
     * @param host registry host
     * @param port registry port
     * @param csf RMIClientSocketFactory
     */
    public CARegistry(String host, int port, RMIClientSocketFactory csf) {
        iHost = host;
        iPort = port;
        iClientSocketFactory = csf;
        try {
            // Only builds a client-side reference through the given socket factory; nothing
            // contacts the registry until lookup falls back to it.
            registry = LocateRegistry.getRegistry(iHost, iPort, iClientSocketFactory);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Lookup the service
     * @param name The service name
     * @return ManagementServerLocator ManagementServerLocatorImpl
     */
    public ManagementServerLocator lookup(String name)
            throws RemoteException, NotBoundException, AccessException {

        ManagementServerLocator locator = null;
        try {

            // use the local implementation when it is on the classpath, otherwise fall back to the registry
            Class klass = Class.forName("com.ca.brightstor.arcserve.management.server.ManagementServerLocatorImpl");
            logger.debug("ManagementServerLocatorImpl found locally.");
            Method method = klass.getMethod("getInstance", new Class[]{boolean.class});
            Object[] args = {Boolean.FALSE};

            // getInstance is static, so the receiver argument is ignored; its single boolean
            // parameter gets false.
            locator = (ManagementServerLocator) method.invoke(klass, args);
            logger.info("managementServerLocator created locally.");

        } catch (Throwable ex) {
            if (!(ex instanceof ClassNotFoundException)) {
                logger.warn("Local ManagementServerLocatorImpl could not be created, using the registry.", ex);
            }
            locator = (ManagementServerLocator) registry.lookup(name);
            logger.info("managementServerLocator remotely found.");
        }

        return locator;
    }

}
