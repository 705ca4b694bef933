/*
 * SSL-style MAC over SHA-1 with fixed inner and outer pad arrays.
 */
package com.rsa.cryptoj.provider;

public class HmacSha1 extends SslMac
{
	/**
	 * 54 and 92 are the bytes 0x36 and 0x5C. Their length of 40 is the SHA-1 pad length in the SSL
	 * 3.0 MAC.
	 */
	static final byte[] IPAD = filledArray( (byte) 54, 40);
	static final byte[] OPAD = filledArray( (byte) 92, 40);

    public HmacSha1 ()
    {
        this( DefaultRandom.getDefault());
    }

    public HmacSha1 (
        FipsContext fipsContext
        )
    {
		super( CurveId.SHA1, IPAD, OPAD, fipsContext);
    }
}
