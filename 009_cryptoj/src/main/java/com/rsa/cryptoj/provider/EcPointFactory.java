/*
 * Implements PointBuilder so callers can build points without naming EcPointImpl; the overloads
 * differ only in the coordinate form they accept: none, two or three field elements, two BigNum or
 * BigNumberWords values, or a byte range.
 */
package com.rsa.cryptoj.provider;

/**
 * Creates EcPointImpl instances that all share the AlgorithmSpec given at construction; each overload
 * passes its arguments through unchanged.
 */
public class EcPointFactory implements PointBuilder
{
	private AlgorithmSpec spec;
	
	public EcPointFactory(AlgorithmSpec keySpec) {
		this.spec = keySpec;
	}
	
	public EcPoint build() {
		return new EcPointImpl(spec);
	}
	
	public EcPoint build(FieldElement paramFieldElement1, FieldElement paramFieldElement2) {
		return new EcPointImpl(spec, paramFieldElement1, paramFieldElement2);
	}
	
	public EcPoint build(FieldElement paramFieldElement1, FieldElement paramFieldElement2, FieldElement paramFieldElement3) {
		return new EcPointImpl(spec, paramFieldElement1, paramFieldElement2, paramFieldElement3);
	}
	
	public EcPoint build(BigNum paramBigNum1, BigNum paramBigNum2) {
		return new EcPointImpl(spec, paramBigNum1, paramBigNum2);
	}
	
	public EcPoint build(BigNumberWords paramBigNum1, BigNumberWords paramBigNum2) {
		return new EcPointImpl(spec, paramBigNum1, paramBigNum2);
	}
	
	/**
	 * No range check happens here; offset and paramInt2 go straight to EcPointImpl.
	 */
	public EcPoint build(byte[] paramArrayOfByte, int offset, int paramInt2) {
		return new EcPointImpl(spec, paramArrayOfByte, offset, paramInt2);
	}
}
