package com.rsa.cryptoj.j;

public interface jw extends tx 
{
  public abstract nO b ();
  public abstract GR c ();
  public abstract int d ();
    
  /**
   * Returns the tx type, the same type this interface extends.
   */
  public abstract tx a ();
  public abstract boolean e ();
  public abstract Ag f ();
  public abstract Ij h ();
  public abstract int i ();

  public abstract boolean equals (Object obj);
  public abstract int hashCode ();
  
}
