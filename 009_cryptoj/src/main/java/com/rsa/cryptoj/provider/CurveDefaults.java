/*
 * Abstract base for three shared named instances, DH, ECDH and ECDHC, each a different subclass
 * that supplies its own ParameterFactory.
 */
package com.rsa.cryptoj.provider;

public abstract class CurveDefaults extends AlgorithmBase 
{
	public static final CurveDefaults DH = new BinaryCurveDefaults ("DH");
	public static final CurveDefaults ECDH = new NamedCurveDefaults ("ECDH");
	public static final CurveDefaults ECDHC = new NistCurveDefaults ("ECDHC");
	
	CurveDefaults (String name)
	{
		super (name);
	}
	
	abstract ParameterFactory getParameterFactory ();
}
