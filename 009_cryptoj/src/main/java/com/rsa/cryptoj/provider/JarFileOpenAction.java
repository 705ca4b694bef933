/*
 * Opens the JarFile behind a jar URL as a PrivilegedExceptionAction.
 */
package com.rsa.cryptoj.provider;

import java.net.JarURLConnection;
import java.net.URL;
import java.security.PrivilegedExceptionAction;

final class JarFileOpenAction implements PrivilegedExceptionAction
{
    private final URL url;

    JarFileOpenAction(URL jarUrl)
    {
        url = jarUrl;
    }

    public Object run()
        throws Exception
    {
        // The cast throws ClassCastException if the URL does not yield a JarURLConnection.
        JarURLConnection connection = (JarURLConnection)url.openConnection();

        // Do not let the connection be cached.
        connection.setUseCaches(false);

        // With caching off, the JarFile returned is not one shared with other connections.
        return connection.getJarFile();
    }
}
