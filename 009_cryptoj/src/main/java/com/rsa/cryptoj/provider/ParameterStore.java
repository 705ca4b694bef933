package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 * Index-addressed store of complex numbers (TreeNode), the class polynomials of the CM curve generation;
 * its implementation is BlockPool, whose member names these are. Also copyable, resettable and serializable.
 */
public interface ParameterStore
  extends Copyable, Resettable, Serializable
{
  public abstract TreeNode getBlock(int n);
  
  public abstract void resize(int newSize);
  
  public abstract int getPosition();
  
  public abstract void setPosition(int pos);
  
  public abstract int getBlockCount();
}
