/*
 * Reads the management service's connection settings and turns them into typed values: booleans,
 * ports, a callback port list, a bind address and an SSL context. Each getter calls settings()
 * again, so nothing is cached and a changed settings file takes effect on the next call. Getters
 * that need one key go through get(), while getSSLContext reads several keys from a single load so
 * they all come from the same snapshot.
 */
package com.ca.brightstor.arcserve.management.ssl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Properties;
import java.util.SortedMap;
import java.util.StringTokenizer;
import java.util.TreeMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Connection settings of the management service, read on each call from the settings file:
 * the file named by the system property com.ca.brightstor.arcserve.jcli.settings, else the
 * configuration.properties shipped beside this class.
 */
public class Configuration
{
        public static final String SETTINGS_PROPERTY = "com.ca.brightstor.arcserve.jcli.settings";

        private static Properties settings()
        {
                Properties p = new Properties();
                String file = System.getProperty(SETTINGS_PROPERTY);
                // When no settings file is named and the bundled resource is absent, the stream is
                // null; try-with-resources skips closing a null resource, and an empty Properties
                // is returned.
                try (InputStream in = (file != null && file.length() > 0) ? new FileInputStream(file)
                                : Configuration.class.getResourceAsStream("configuration.properties"))
                {
                        if (in != null)
                        {
                                p.load(in);
                        }
                }
                catch (IOException e)
                {
                        // The file is null here when the bundled resource failed to load.
                        throw new IllegalStateException("Cannot read the settings " + file, e);
                }
                return p;
        }

        private static String get(String key)
        {
                // A missing key becomes "", so the boolean getters yield false and the int getters
                // throw NumberFormatException.
                return settings().getProperty(key, "").trim();
        }

        public static boolean isUseLocalHostName()
        {
                return Boolean.parseBoolean(get("useLocalHostName"));
        }

        public static boolean isNeedSSL()
        {
                return Boolean.parseBoolean(get("needSSL"));
        }

        public static int getSSLPort()
        {
                return Integer.parseInt(get("sslPort"));
        }

        public static int getNonSSLPort()
        {
                return Integer.parseInt(get("nonSSLPort"));
        }

        /**
         * @return the ports a client callback may listen on, by index from 0; empty for any free port
         */
        public static SortedMap getPortMap()
        {
                SortedMap map = new TreeMap();
                // Tokens are split on commas and spaces, so "6000, 6001" gives the tokens 6000 and
                // 6001; a non-numeric token throws NumberFormatException.
                StringTokenizer ports = new StringTokenizer(get("callbackPorts"), ", ");
                while (ports.hasMoreTokens())
                {
                        // The key is the size before the put, giving indices 0, 1, 2 in token
                        // order, e.g. {0=6000, 1=6001}.
                        map.put(Integer.valueOf(map.size()), Integer.valueOf(ports.nextToken()));
                }
                return map;
        }

        /**
         * @return the address SSL listeners bind to, null for all addresses
         */
        public static InetAddress getBindAddress() throws UnknownHostException
        {
                String address = get("bindAddress");
                // A null address makes createServerSocket listen on every local address.
                return address.length() == 0 ? null : InetAddress.getByName(address);
        }

        /**
         * @return an SSL context over the key store and trust store the settings name, or the
         *         default context (javax.net.ssl.* system properties) where they name none
         */
        public static SSLContext getSSLContext() throws IOException
        {
                Properties p = settings();
                String keyStore = p.getProperty("keyStore", "").trim();
                String trustStore = p.getProperty("trustStore", "").trim();
                try
                {
                        // Only when both stores are unset is the default context returned; naming
                        // either one builds a fresh TLS context.
                        if (keyStore.length() == 0 && trustStore.length() == 0)
                        {
                                return SSLContext.getDefault();
                        }
                        KeyManagerFactory kmf = null;
                        if (keyStore.length() > 0)
                        {
                                char[] password = p.getProperty("keyStorePassword", "").toCharArray();
                                kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                                // The store's type is detected from the file, and the store
                                // password also unlocks its private keys.
                                kmf.init(KeyStore.getInstance(new File(keyStore), password), password);
                        }
                        TrustManagerFactory tmf = null;
                        if (trustStore.length() > 0)
                        {
                                char[] password = p.getProperty("trustStorePassword", "").toCharArray();
                                tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                                tmf.init(KeyStore.getInstance(new File(trustStore), password));
                        }
                        SSLContext context = SSLContext.getInstance("TLS");
                        // A null manager array lets SSLContext.init use the installed default for
                        // that side, so setting only a trust store still yields a usable context.
                        context.init(kmf == null ? null : kmf.getKeyManagers(),
                                        tmf == null ? null : tmf.getTrustManagers(), null);
                        return context;
                }
                catch (GeneralSecurityException e)
                {
                        // Wrapping in IOException lets socket factories, which may only throw
                        // IOException, pass the failure on.
                        throw new IOException("Cannot set up SSL: " + e.getMessage(), e);
                }
        }
}
