/*
 * Builds a KeyStoreBase fixed to ClassRefs.PRIMARY, with no arguments.
 */
package com.rsa.cryptoj.registry;

public class DefaultKeyAgreement2 extends KeyStoreBase
{
    public DefaultKeyAgreement2()
    {
        super(ClassRefs.PRIMARY);
    }
}
