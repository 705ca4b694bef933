/*
 * Gives Sha512Engine2 a public no-argument constructor that passes DefaultRandom.getDefault()
 * upward.
 */
package com.rsa.cryptoj.provider;

public class Sha512Engine2Impl extends Sha512Engine2
{
	/**
	 * Constructor
	 **/
	public Sha512Engine2Impl(){super(DefaultRandom.getDefault());}
}
