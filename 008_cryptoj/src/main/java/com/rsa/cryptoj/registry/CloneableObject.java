/*
 * Makes clone public and free of the checked CloneNotSupportedException for implementers.
 */
package com.rsa.cryptoj.registry;

public interface CloneableObject extends Cloneable {

    public abstract Object clone();

}
