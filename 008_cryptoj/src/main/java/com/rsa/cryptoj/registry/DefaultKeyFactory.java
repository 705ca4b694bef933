/*
 * Binds the key-factory base to ClassLiterals.ENGINE and adds no behaviour.
 */
package com.rsa.cryptoj.registry;

public class DefaultKeyFactory extends AbstractKeyFactory {
    public DefaultKeyFactory() { super(ClassLiterals.ENGINE); }
}
