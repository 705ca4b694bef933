/*
 * Contract exposing a name, an int type, an int support check, a StateMachine and a KeyInfo.
 */
package com.rsa.cryptoj.registry;

public interface KeyInfoSource {

    public abstract String getName();

    public abstract int getType();

    public abstract boolean supports(int i);

    public abstract StateMachine getStateMachine();

    public abstract KeyInfo getInfo();
}
