/*
 * Stand-in for the management server's service locator (see management.server.ManagementServer):
 * hands out the XML provider for the command and the security provider beans. Named so that the
 * shipped ServiceLocatorImpl_Stub is used.
 */

package com.ca.brightstor.arcserve.services.impl;

import com.ca.brightstor.arcserve.services.IRMIServiceMBean;
import com.ca.brightstor.arcserve.services.ObjectName;
import com.ca.brightstor.arcserve.services.ServiceLocator;

import java.rmi.RemoteException;

public class ServiceLocatorImpl implements ServiceLocator {

    private final IRMIServiceMBean provider;

    public ServiceLocatorImpl(IRMIServiceMBean provider) {
        this.provider = provider;
    }

    public IRMIServiceMBean requestServiceMBean(ObjectName objectName) throws RemoteException {
        String service = objectName.getProperty("service");
        if ("XMLCommandProviderBean".equals(service) || "XMLSecurityProviderBean".equals(service)) {
            return provider;
        }
        throw new RemoteException("No service " + objectName);
    }

    public void releaseServiceMBean(ObjectName objectName, IRMIServiceMBean irMIServiceMBean) {
    }

    public void close() {
    }
}
