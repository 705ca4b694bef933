/*
 * Builds field elements over the modulus held in params, choosing the element class from the field
 * size read once at construction. Sizes 192 and 256 get their own classes, P192FieldReducer and
 * WordReducer; every other size, including 224, 384 and 521, uses CachedModularElement. Each
 * creation path except createEmpty and newElementUnchecked converts its input to a BigNum and goes
 * through createFromBigNum, so they all follow the same size-based choice.
 */
package com.rsa.cryptoj.provider;

public class FieldFactory implements BufferFactory {

	// The field parameters
	private BlockTransform params;
	// The field size
	private int curveSize;

	FieldFactory(BlockTransform params) {
		this.params = params;
		this.curveSize = this.params.getFieldSize();
	}

	public FieldElement createEmpty() {
		switch (curveSize) {
		case 192:
			return new P192FieldReducer(params);
		case 224:
			return new CachedModularElement(params);
		case 256:
			return new WordReducer(params);
		case 384:
			return new CachedModularElement(params);
		case 521:
			return new CachedModularElement(params);
		default:
			return new CachedModularElement(params);
		}
	}

	public FieldElement createFromBigNum(BigNum g) {
		switch (curveSize) {
		case 192:
			return new P192FieldReducer(params, g);
		case 224:
			return new CachedModularElement(params, g);
		case 256:
			return new WordReducer(params, g);
		case 384:
			return new CachedModularElement(params, g);
		case 521:
			return new CachedModularElement(params, g);
		default:
			return new CachedModularElement(params, g);
		}
	}

	// create a field element from a byte array.
	public FieldElement createFromBytes(byte[] val, int rounds, int seqNo) {
		return createFromBigNum(KeyFactoryBase.forCurve(ImplementationType.JAVA).createPointFromBytes(val, rounds, seqNo));
	}

	// create a default field element
	public FieldElement createDefault() {
		return createFromBigNum((BigNum) BigNum.DEFAULT_VALUE.clone());
	}

	// create a field element from an integer reduced modulo the field prime;
	// a negative integer gives the negated element

	public FieldElement createWithCapacity(int i) {
		BigNum x = KeyFactoryBase.forCurve(ImplementationType.JAVA).createPoint(),
			   r = KeyFactoryBase.forCurve(ImplementationType.JAVA).createPoint();

		if (i >= 0) {
			x.setInt(i);
			x.mod(this.params.getModulus(), r);
			return this.createFromBigNum(r);
		}

		// For i = -5, x becomes 5 and r becomes 5 mod p. The result is then an element from
		// createEmpty with r subtracted from it.
		x.setInt(-i);

		x.mod(this.params.getModulus(), r);

		return this.createEmpty().subtract(createFromBigNum(r));
	}

	public FieldElement createFromSource(BigNumberWords src) {
		return createFromBigNum(KeyFactoryBase.forCurve(ImplementationType.JAVA).createPointFromSpec(src));
	}

	/**
	 * Always uses CachedModularElement with the flag true, whatever the field size, so it skips
	 * the size-based choice made in createFromBigNum.
	 */
	public FieldElement newElementUnchecked(BigNum g) {
		return new CachedModularElement(params, g, true);
	}
}
