/*
 * Exports each callback object as an RMI remote object on a port drawn from the configured port
 * map, with SSL socket factories when the configuration asks for them. The constructor loops: it
 * picks a random key in the map's key range, looks up that key's port and tries to export on it,
 * and a bind conflict or a missing key sends it round again. The first successful port is kept in
 * static fields shared by every instance, so later callbacks in the same JVM reuse it until a bind
 * failure clears it.
 */
package com.ca.brightstor.arcserve.management;

import com.ca.brightstor.arcserve.management.ssl.Configuration;
import com.ca.brightstor.arcserve.management.ssl.ManagementClientSSLClientSocketFactory;
import com.ca.brightstor.arcserve.management.ssl.ManagementClientSSLServerSocketFactory;

import java.net.BindException;
import java.rmi.RemoteException;
import java.rmi.server.ExportException;
import java.rmi.server.UnicastRemoteObject;
import java.util.SortedMap;

import org.apache.log4j.Logger;

public abstract class AbstractCallBack
        implements ICallBack
{
        private static final Logger logger = Logger.getLogger(AbstractCallBack.class);
        boolean executeReturned = false;
        /**
         * Port of the last successful export, shared by all instances; only read while
         * portAvailable is true.
         */
        private static int serverPort;
        /**
         * Set after a successful export and cleared on a bind failure; while true, each new
         * instance exports on serverPort instead of drawing from the map.
         */
        private static boolean portAvailable = false;

        public AbstractCallBack() throws RemoteException
        {
                SortedMap portMap = Configuration.getPortMap();

                Integer firstKey = null;
                Integer lastKey  = null;

                // With no configured ports both bounds are 0, so the draw below yields key 0 and
                // the export falls back to port 0.
                if (portMap.isEmpty())
                {
                        firstKey = new Integer(0);
                        lastKey = firstKey;
                }
                else
                {
                        firstKey = (Integer)portMap.firstKey();
                        lastKey  = (Integer)portMap.lastKey();
                }

                while (true)
                {
                        int min = firstKey.intValue();
                        int max = lastKey.intValue();

                        // Picks a key by rounding a random point in [min, max]; for keys 5 to 10
                        // and a random value of 0.5, round(2.5) is 3, giving key 8.
                        int suggestedPort = (int)Math.round(Math.random() * (max - min)) + min;
                        int port = -1;
                        try
                        {
                                if (!portMap.isEmpty())
                                {
                                        // A key with no entry makes get return null and the
                                        // unboxing throw, which the Throwable handler treats as a
                                        // retry because port is still -1.
                                        port = ((Integer)portMap.get(new Integer(suggestedPort))).intValue();
                                }

                                // Negative mapped values, and the empty-map case, become 0, which
                                // lets RMI pick an anonymous port.
                                if (port < 0)
                                {
                                        port = 0;
                                }

                                if (portAvailable)
                                {                                
                                	port = serverPort;
                                }

                                logger.debug("port is:" + port);

                                if (Configuration.isNeedSSL())
                                {
                                        UnicastRemoteObject.exportObject(
                                                this,
                                                port,
                                                new ManagementClientSSLClientSocketFactory(),
                                                new ManagementClientSSLServerSocketFactory());
                                }
                                else
                                {
                                        UnicastRemoteObject.exportObject(this, port);
                                }
                                // Only the first success records the port, so the shared value
                                // stays fixed while exports on it keep binding.
                                if(!portAvailable)
                                {
                                    portAvailable = true;
                                    serverPort = port;
                                }

                                logger.info("port used is:" + serverPort);

                                // if the port is available, break out
                                break;
                        }
                        catch (ExportException e)
                        {
                                if (e.getCause() instanceof BindException)
                                {
                                        // Clearing the flag stops the next attempt from reusing
                                        // the port that just failed to bind, so it draws afresh
                                        // from the map.
                                        portAvailable = false;
                                        logger.debug("port is:" + port);
                                        String message = e.getMessage();

                                        logger.debug(message, e);
                                        continue;
                                }
                                else
                                {
                                        // Other export failures are passed to the caller without retrying.
                                        logger.debug("port is:" + port);

                                        String message = e.getMessage();

                                        logger.debug(message, e);
                                        throw e;
                                }

                        }
                        catch (Throwable e)
                        {
                                // A failed key lookup retries the loop; any other failure goes to the caller.
                                logger.debug("port is:" + port);

                                String message = e.getMessage();

                                logger.debug(message, e);
                                // Port is still -1 only when the lookup in a non-empty map failed,
                                // so the loop draws again; any other failure is wrapped and
                                // thrown.
                                if (port != -1 || portMap.isEmpty())
                                {
                                        throw new RemoteException(message, e);
                                }
                        }
                }
        }
}
