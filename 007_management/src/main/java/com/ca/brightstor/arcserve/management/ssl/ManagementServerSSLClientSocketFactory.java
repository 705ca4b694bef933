package com.ca.brightstor.arcserve.management.ssl;

import java.io.IOException;
import java.io.Serializable;
import java.net.Socket;
import java.rmi.server.RMIClientSocketFactory;

/**
 * Opens SSL connections to the management server's registry and objects, with the SSL context of
 * the settings of the JVM it runs in.
 */
public class ManagementServerSSLClientSocketFactory implements RMIClientSocketFactory, Serializable
{
        private static final long serialVersionUID = 1L;

        public Socket createSocket(String host, int port) throws IOException
        {
                return Configuration.getSSLContext().getSocketFactory().createSocket(host, port);
        }

        public boolean equals(Object o)
        {
                return o != null && o.getClass() == getClass();
        }

        public int hashCode()
        {
                return getClass().hashCode();
        }
}
