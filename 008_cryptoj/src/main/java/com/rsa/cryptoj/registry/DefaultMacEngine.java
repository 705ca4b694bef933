/*
 * Builds a MacEngineBase fixed to ClassRefs4.PRIMARY, with no arguments.
 */
package com.rsa.cryptoj.registry;

public class DefaultMacEngine extends MacEngineBase
{
    public DefaultMacEngine()
    {
        super(ClassRefs4.PRIMARY);
    }
}
