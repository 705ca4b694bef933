/*
 * Gives DesCipherSpec a public no-argument constructor that passes DefaultRandom.getDefault()
 * upward.
 */
package com.rsa.cryptoj.provider;

public class DesCipherSpecImpl  extends DesCipherSpec{
	
	/**
	 * Constructor
	 */
	public DesCipherSpecImpl(){ super(DefaultRandom.getDefault());}
}
