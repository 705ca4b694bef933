/*
 * Base for sessions that keeps one PrecomputeCallback key, set by setKey and read by getKey or
 * getSession. close just calls the subclass's initialize, and cloning is always refused.
 */
package com.rsa.cryptoj.provider;

abstract class AbstractSession
  implements AlgorithmState
{
  private PrecomputeCallback sessionKey;
  protected boolean open;

  public abstract void initialize();

  public abstract ImplementationType getType();

  public PrecomputeCallback getSession()
  {
    return this.sessionKey;
  }

  /**
   * Compares hash codes only, so both keys must be non-null, and distinct keys with equal hash
   * codes count as a match.
   */
  public boolean checkKey(PrecomputeCallback key) {
    return key.hashCode() == this.sessionKey.hashCode();
  }

  public Object getAttribute(String name) {
    return null;
  }

  public Object clone() throws CloneNotSupportedException {
    throw new CloneNotSupportedException("Cannot clone a CJSession");
  }

  public void close() {
    initialize();
  }

  public void setKey(PrecomputeCallback key)
  {
    this.sessionKey = key;
  }

  public PrecomputeCallback getKey()
  {
    return this.sessionKey;
  }
}
