/*
 * Binds the MAC base to ClassLiterals.ENGINE and adds no behaviour.
 */
package com.rsa.cryptoj.registry;

public class DefaultMac extends AbstractMac {
    public DefaultMac() { super(ClassLiterals.ENGINE); }
}
