/*
 * Read access to a curve's parameters, field, name and generator objects.
 */
package com.rsa.cryptoj.provider;

public interface CurveInfoProvider
{
	public AlgorithmSpec getParams();
	
	public EcPoint getField();
	
	public String getName();
	
	public CurveSpecification getGenerator();
}
