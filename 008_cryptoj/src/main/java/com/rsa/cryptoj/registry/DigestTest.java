/*
 * Binds the shared digest test base to ClassLiterals.DIGEST.
 */
package com.rsa.cryptoj.registry;

public class DigestTest extends DigestTestBase
{
	public DigestTest() {
		super( ClassLiterals.DIGEST );
	}
}
