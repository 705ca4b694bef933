/*
 * Binds the signature base to ClassRefs4.ENGINE and adds no behaviour.
 */
package com.rsa.cryptoj.registry;

public class DefaultSignature extends AbstractSignature {
    public DefaultSignature() { super(ClassRefs4.ENGINE); }
}
