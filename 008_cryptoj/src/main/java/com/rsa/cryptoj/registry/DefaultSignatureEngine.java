/*
 * Builds a SignatureEngineBase fixed to ClassRefs4.PRIMARY, with no arguments.
 */
package com.rsa.cryptoj.registry;

public class DefaultSignatureEngine extends SignatureEngineBase
{
    public DefaultSignatureEngine()
    {
        super(ClassRefs4.PRIMARY);
    }
}
