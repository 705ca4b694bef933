/*
 * Binds the key-pair-generator base to ClassRefs2.ENGINE and adds no behaviour.
 */
package com.rsa.cryptoj.registry;

public class DefaultKeyPairGenerator2 extends AbstractKeyPairGenerator {
    public DefaultKeyPairGenerator2() { super(ClassRefs2.ENGINE); }
}
