package com.rsa.cryptoj.provider;

/**
 * Creates EcPointImpl instances that all share the KeyContext given at construction; each overload
 * passes its arguments through unchanged.
 */
public class EcPointFactory implements PointFactory
{
	private KeyContext spec;
	
	public EcPointFactory(KeyContext keySpec) {
		this.spec = keySpec;
	}
	
	public EcPoint newPoint() {
		return new EcPointImpl(spec);
	}
	
	public EcPoint newPoint(FieldElement paramFieldElement1, FieldElement paramFieldElement2) {
		return new EcPointImpl(spec, paramFieldElement1, paramFieldElement2);
	}
	
	public EcPoint newPoint(FieldElement paramFieldElement1, FieldElement paramFieldElement2, FieldElement paramFieldElement3) {
		return new EcPointImpl(spec, paramFieldElement1, paramFieldElement2, paramFieldElement3);
	}
	
	public EcPoint newPoint(BigNum paramBigNum1, BigNum paramBigNum2) {
		return new EcPointImpl(spec, paramBigNum1, paramBigNum2);
	}
	
	public EcPoint newPoint(BigNumberWords paramBigNum1, BigNumberWords paramBigNum2) {
		return new EcPointImpl(spec, paramBigNum1, paramBigNum2);
	}
	
	public EcPoint newPoint(byte[] paramArrayOfByte, int offset, int paramInt2) {
		return new EcPointImpl(spec, paramArrayOfByte, offset, paramInt2);
	}
}
