/*
 * Callback receiving a KeyInfo together with x, y, p and a BigNums.
 */
package com.rsa.cryptoj.provider;

public interface PointHandler
{
	public void handle(KeyInfo ki, BigNum x, BigNum y, BigNum p, BigNum a);
}
