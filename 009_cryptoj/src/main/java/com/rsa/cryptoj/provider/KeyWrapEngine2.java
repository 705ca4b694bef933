/*
 * Builds AbstractEcParameters for CurveId.GROUP_PLACEHOLDER, using the default context when no
 * context is given.
 */
package com.rsa.cryptoj.provider;

public class KeyWrapEngine2 extends AbstractEcParameters
{	
   public KeyWrapEngine2()
   {
       this(DefaultRandom.getDefault());
   }


	public KeyWrapEngine2(FipsContext generator)
	{
		super(CurveId.GROUP_PLACEHOLDER, generator);
}
}
