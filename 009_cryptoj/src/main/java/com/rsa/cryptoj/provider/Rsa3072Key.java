package com.rsa.cryptoj.provider;

final public class Rsa3072Key extends OctetStringContainer
{
  public Rsa3072Key ( int tagClass )
  {
    super ( tagClass, 3072 );
  }

  public Rsa3072Key ( int t_class, boolean cons, int tag, byte[] val,
                      int off, int len )
    throws BerException
  {
    super ( t_class, cons, tag, val, off, len, 3072 );
  }

  public Rsa3072Key ( int t_class, boolean cons, int tag, int algID,
                      byte[] val, int off, int len )
    throws BerException
  {
    super ( t_class, cons, tag, val, off, len, 3072 );
    this.algID = algID;
  }

  boolean matches ( BerElement e )
  {
    // The class is final, so instanceof here matches this exact type only.
    return ( e instanceof Rsa3072Key );
  }

  BerElement copy ()
  {
    try {
      // The copy keeps the class and tag but not the contents or algID. It is null if construction
      // fails.
      // t_class and tag in the file are the base's tag and tagClass, as the constructors pass them.
      return new Rsa3072Key ( this.tag, true, this.tagClass, null, 0, 0 );
    } catch ( BerException e ) {
      return null;
    }
  }
}
