/*
 * Binds the secure-random base to ClassRefs4.ENGINE and adds no behaviour.
 */
package com.rsa.cryptoj.registry;

public class DefaultSecureRandom extends AbstractSecureRandom {
    public DefaultSecureRandom() { super(ClassRefs4.ENGINE); }
}
