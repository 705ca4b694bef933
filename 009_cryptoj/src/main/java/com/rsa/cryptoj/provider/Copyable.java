/*
 * Cloneable that makes clone public and drops its checked exception.
 */
package com.rsa.cryptoj.provider;

public abstract interface Copyable extends Cloneable
{
  public abstract Object clone();
}
