package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 * Index-addressed page store that is also copyable, resettable and serializable.
 */
public interface ParameterStore
  extends Copyable, Resettable, Serializable
{
  public abstract TreeNode getPage(int index);
  
  public abstract void removePage(int index);
  
  public abstract int getPageCount();
  
  public abstract void insertPage(int index);
  
  public abstract int getCapacity();
}
