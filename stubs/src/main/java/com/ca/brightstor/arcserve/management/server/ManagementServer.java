/*
 * Stand-in for the backup server's management service, which the restore client logs in to and
 * submits its commands to. It listens on this machine only (127.0.0.1): an RMI registry on the
 * port of the settings (Configuration, SSL or not) with ManagementServerLocator bound; the
 * locator, the service locator and the XML provider are exported on the same port.
 *
 * Usage: ManagementServer [-equiv user@host]... [-carootpassword pw] [-securityid id]...
 *                         [-authkey datamover=key]...
 */

package com.ca.brightstor.arcserve.management.server;

import com.ca.brightstor.arcserve.management.ssl.Configuration;
import com.ca.brightstor.arcserve.management.ssl.ManagementServerSSLClientSocketFactory;
import com.ca.brightstor.arcserve.services.impl.ServiceLocatorImpl;
import com.ca.brightstor.arcserve.xmlmanagementprovider.XMLManagementProvider;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;

public class ManagementServer {

    private final Registry registry;
    private final ManagementServerLocatorImpl locator;
    private final ServiceLocatorImpl services;
    private final XMLManagementProvider provider;
    private final int port;

    public ManagementServer(String[] args) throws IOException {
        locator = new ManagementServerLocatorImpl();
        for (int i = 0; i + 1 < args.length; i += 2) {
            String value = args[i + 1];
            if (args[i].equalsIgnoreCase("-equiv") && value.indexOf('@') > 0) {
                locator.addEquivalence(value.substring(0, value.indexOf('@')), value.substring(value.indexOf('@') + 1));
            } else if (args[i].equalsIgnoreCase("-carootpassword")) {
                locator.setCarootPassword(value);
            } else if (args[i].equalsIgnoreCase("-securityid")) {
                locator.addSecurityId(value);
            } else if (args[i].equalsIgnoreCase("-authkey") && value.indexOf('=') > 0) {
                locator.addAuthKey(value.substring(0, value.indexOf('=')), value.substring(value.indexOf('=') + 1));
            } else {
                throw new IllegalArgumentException("Unknown option " + args[i] + " " + value);
            }
        }
        if (args.length % 2 != 0) {
            throw new IllegalArgumentException("No value for " + args[args.length - 1]);
        }
        boolean ssl = Configuration.isNeedSSL();
        port = ssl ? Configuration.getSSLPort() : Configuration.getNonSSLPort();
        RMIClientSocketFactory csf = ssl ? new ManagementServerSSLClientSocketFactory() : null;
        RMIServerSocketFactory ssf = new LoopbackServerSocketFactory(ssl);
        provider = new XMLManagementProvider(locator);
        services = new ServiceLocatorImpl(provider);
        locator.setServiceLocator(services);
        registry = LocateRegistry.createRegistry(port, csf, ssf);
        UnicastRemoteObject.exportObject(provider, port, csf, ssf);
        UnicastRemoteObject.exportObject(services, port, csf, ssf);
        registry.rebind("ManagementServerLocator", UnicastRemoteObject.exportObject(locator, port, csf, ssf));
    }

    public int getPort() {
        return port;
    }

    public void stop() throws IOException {
        UnicastRemoteObject.unexportObject(locator, true);
        UnicastRemoteObject.unexportObject(services, true);
        UnicastRemoteObject.unexportObject(provider, true);
        UnicastRemoteObject.unexportObject(registry, true);
    }

    public static void main(String[] args) throws Exception {
        ManagementServer server = new ManagementServer(args);
        System.out.println("Management server stand-in: registry on 127.0.0.1:" + server.getPort()
                + (Configuration.isNeedSSL() ? " (SSL)" : "") + ", ManagementServerLocator bound.");
        synchronized (server) {
            server.wait();
        }
    }

    /** Listens on 127.0.0.1 only, with the SSL context of the settings when ssl is set. */
    static class LoopbackServerSocketFactory implements RMIServerSocketFactory {
        private final boolean ssl;

        LoopbackServerSocketFactory(boolean ssl) {
            this.ssl = ssl;
        }

        public ServerSocket createServerSocket(int port) throws IOException {
            InetAddress loopback = InetAddress.getByName("127.0.0.1");
            return ssl ? Configuration.getSSLContext().getServerSocketFactory().createServerSocket(port, 50, loopback)
                    : new ServerSocket(port, 50, loopback);
        }

        public boolean equals(Object o) {
            return o instanceof LoopbackServerSocketFactory && ((LoopbackServerSocketFactory) o).ssl == ssl;
        }

        public int hashCode() {
            return ssl ? 1 : 0;
        }
    }
}
