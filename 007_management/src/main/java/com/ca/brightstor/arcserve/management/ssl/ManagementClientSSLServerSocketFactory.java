/*
 * Opens an SSL server socket for each port RMI asks for, using the context and bind address read
 * from the settings at that moment. A backlog of 0 requests the implementation's default.
 * Class-based equality lets RMI treat all instances as the same factory.
 */
package com.ca.brightstor.arcserve.management.ssl;

import java.io.IOException;
import java.net.ServerSocket;
import java.rmi.server.RMIServerSocketFactory;

/**
 * SSL listener of a client's callback (on the settings' bind address).
 */
public class ManagementClientSSLServerSocketFactory implements RMIServerSocketFactory
{
        public ServerSocket createServerSocket(int port) throws IOException
        {
                return Configuration.getSSLContext().getServerSocketFactory()
                                .createServerSocket(port, 0, Configuration.getBindAddress());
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
