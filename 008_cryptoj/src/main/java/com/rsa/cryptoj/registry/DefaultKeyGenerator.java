/*
 * Binds the key-generator base to ClassRefs4.ENGINE and adds no behaviour.
 */
package com.rsa.cryptoj.registry;

public class DefaultKeyGenerator extends AbstractKeyGenerator {
    public DefaultKeyGenerator() { super(ClassRefs4.ENGINE); }
}
