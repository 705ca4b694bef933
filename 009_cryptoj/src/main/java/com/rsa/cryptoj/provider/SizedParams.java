/*
 * BER string element that passes the constants 7680 and 2 to every base constructor. The shorter
 * constructors forward the caller's values and set omitted minimum and maximum bit bounds to -1.
 */
package com.rsa.cryptoj.provider;

public final class SizedParams extends BerStringElement
{
	public SizedParams(int ks) throws BerException
	{
		super(ks, 7680, 2);
	}
  
  public SizedParams(int ks, int t, int pc) throws BerException
  {
    super(ks, 7680, 2, t, pc);
  }
  
	public SizedParams(int ks, boolean b, int p, String t)
    throws BerException
	{
		this(ks, b, p, t, -1, -1);
	}
	
	public SizedParams(int ks, boolean b, int p, String t, int minBits, int maxBits)
    throws BerException
	{
		super(ks, b, p, 7680, t, 2, minBits, maxBits);
	}
	
	public SizedParams(int ks, boolean b, int p, byte[] bs, int start, int len, int t)
    throws BerException
	{
		this(ks, b, p, bs, start, len, t, -1, -1);
	}
	
	public SizedParams(int ks, boolean b, int p, byte[] bs, int start, int len, int t, int minBits, int maxBits)
    throws BerException
	{
		super(ks, b, p, 7680, bs, start, len, 2, t, minBits, maxBits);
	}
	
	public SizedParams(int ks, boolean b, int p, int adt, byte[] bs, int start, int len, int t, int minBits, int maxBits)
    throws BerException
	{
		super(ks, b, p, 7680, adt, bs, start, len, 2, t, minBits, maxBits);
	}
	
	boolean matches(BerElement el)
	{
		// Matching checks only the type, not tag or length bounds.
		return el instanceof SizedParams;
	}
	
	BerElement copy()
	{
		// A BerException from building the copy is swallowed, and copy then returns null.
		try
		{
			// SizedElementBase in the file is BerStringElement: its keySize, count, minBits, maxBits are the
			// base's tag, tagClass, minLength, maxLength.
			return new SizedParams(this.tag, true, this.tagClass, null, 0, 0, 1, this.minLength, this.maxLength);
		}
		catch (BerException e) {
		}
    return null;
	}
}
