/*
 * Looks up javax/crypto/Cipher.class through a given class loader as a PrivilegedAction, returning
 * the resource URL or null.
 */
package com.rsa.cryptoj.provider;

import java.security.PrivilegedAction;

final class ClassLoaderResourceAction implements PrivilegedAction
{
    private final ClassLoader loader;

    ClassLoaderResourceAction(ClassLoader classLoader)
    {
        loader = classLoader;
    }

    public Object run()
    {
        return loader.getResource("javax/crypto/Cipher.class");
    }
}
