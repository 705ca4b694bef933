/*
 * Builds a DigestProviderBase fixed to ClassRefs2.PRIMARY, with no arguments.
 */
package com.rsa.cryptoj.registry;

public class DefaultDigestProvider extends DigestProviderBase
{
    public DefaultDigestProvider()
    {
        super(ClassRefs2.PRIMARY);
    }
}
