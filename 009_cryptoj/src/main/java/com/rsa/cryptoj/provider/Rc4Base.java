package com.rsa.cryptoj.provider;

/**
 * MAC SPI over CurveId.MD5; the no-argument form passes DefaultRandom.getDefault() as
 * the context.
 */
public class Rc4Base extends MacSpiAdapter {
	public Rc4Base() {
		this(DefaultRandom.getDefault());
	}
	
	public Rc4Base(FipsContext fipsContext){
		super(CurveId.MD5, fipsContext);
	}
}
