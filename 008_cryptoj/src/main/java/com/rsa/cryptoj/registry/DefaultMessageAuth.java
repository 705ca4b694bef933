/*
 * Binds ModeRoleEngine to ClassRefs3.ENGINE and adds no behaviour.
 */
package com.rsa.cryptoj.registry;

public class DefaultMessageAuth extends ModeRoleEngine {
    public DefaultMessageAuth() { super(ClassRefs3.ENGINE); }
}
