/*
 * Builds a jsafe ECFieldFp from the prime of a standard java.security.spec.ECFieldFp.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.ec.ECFieldFp;

public class EcFieldFp extends ECFieldFp
{
	public EcFieldFp(java.security.spec.ECFieldFp fieldSpec)
  {
		super(fieldSpec.getP());
  }
}
