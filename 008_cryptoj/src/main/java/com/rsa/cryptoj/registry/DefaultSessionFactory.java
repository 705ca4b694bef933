/*
 * Builds a SessionFactoryBase fixed to ClassRefs.PRIMARY, with no arguments.
 */
package com.rsa.cryptoj.registry;

public class DefaultSessionFactory extends SessionFactoryBase
{
    public DefaultSessionFactory()
    {
        super(ClassRefs.PRIMARY);
    }
}
