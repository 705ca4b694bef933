/*
 * Wrap cipher whose no-argument constructor is preconfigured with ClassRefs3.RSA.
 */
package com.rsa.cryptoj.registry;

public class RsaWrapTest extends DefaultWrapCipher
{
    public RsaWrapTest() {
        super(ClassRefs3.RSA);
    }
}
