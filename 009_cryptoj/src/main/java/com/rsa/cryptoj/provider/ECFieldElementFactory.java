package com.rsa.cryptoj.provider;

import java.util.Arrays;

/**
 * A factory for creating ECFieldElement objects.
 */
public class ECFieldElementFactory implements BufferFactory
{

	private static final int MODE_TYPE1	= 1;
	private static final int MODE_TYPE2	= 2;
	private static final int MODE_TYPE3	= 3;
	private static final int MODE_TYPE4	= 4;
	private static final int MODE_TYPE5	= 5;

	// The curve.
	private Parameters curve;
	// The mode of our curve.
	private int mode;

	/**
	 * Instantiates a new EC field element factory.
	 */
	ECFieldElementFactory(Parameters ecCurveFieldGF2m)
	{
		// The mode follows the curve kind. KIND_B takes type 3 when K ≤ degree / 2 (degree 233
		// with K 74: 74 ≤ 116) and type 2 otherwise. KIND_C takes type 4, and every other kind
		// takes type 1.
		curve = ecCurveFieldGF2m;

		if (curve.getKind() == ModeKind.ONE)
			if (curve.getK() <= curve.getDegree() / 2)
				mode = MODE_TYPE3;
			else
				mode = MODE_TYPE2;
		else if (curve.getKind() == ModeKind.EIGHT)
			mode = MODE_TYPE4;
		else
			mode = MODE_TYPE1;
	}

	/**
	 * Instantiates a new EC field element factory.
	 *
	 * @param ecCurveFieldGF2m   The curve.
	 * @param flag               Whether to use the fifth mode regardless
	 *                           of the curve kind.
	 */
	ECFieldElementFactory(Parameters ecCurveFieldGF2m, boolean flag)
	{
		curve = ecCurveFieldGF2m;

		// A true flag forces type 5 whatever the kind; otherwise selection matches the
		// single-argument constructor.
		if (flag)
			mode = MODE_TYPE5;
		else if (curve.getKind() == ModeKind.ONE)
			if (curve.getK() <= curve.getDegree() / 2)
				mode = MODE_TYPE3;
			else
				mode = MODE_TYPE2;
		else if (curve.getKind() == ModeKind.EIGHT)
			mode = MODE_TYPE4;
		else
			mode = MODE_TYPE1;
	}

	public FieldElement createEmpty()
	{
		// Create the words.
		BigNumberWords localBigNumberWords = DataFactory.getInstance()
				.createEmpty();

		return createFromSource(localBigNumberWords);
	}

	public FieldElement createDefault()
	{
		// determine the size we need to allocate
		int size = BitUtil.wordCount(curve.getDegree());

		// create the words
		BigNumberWords res = DataFactory.getInstance().createWithCapacity(size);

		// In type 1 all bits up to the degree are set, then bit number size (the word count) is
		// set too. Every other mode starts from the value 1.
		if (mode == MODE_TYPE1)
		{
			int[] raw = res.getRawWords();

			int unusedBits = BitUtil.topBits(curve.getDegree());

			// Set all bits in these words.
			Arrays.fill(raw, 0xFFFFFFFF);

			// Clear the bits of the top word above the degree.
			raw[raw.length - 1] &= ~(0xFFFFFFFF00000000L >> (32 - unusedBits));

			res.setBit(size);
		}
		else
		{
			res.setInt(1);
		}

		return createFromSource(res);
	}

	public FieldElement createWithCapacity(int i)
	{
		throw new KeyFormatException("Not supported for curves over F2m");
	}

	public FieldElement createFromBigNum(BigNum paramBigNum)
	{
		// create words from data
		return createFromSource(DataFactory.getInstance().createFromWords(
				paramBigNum.toWords()));
	}

	public FieldElement createFromBytes(byte[] bytes, int offset, int length)
	{
		// create the words
		return createFromSource(DataFactory.getInstance().createFromBytes(bytes,
				offset, length));
	}

	/**
	 * Creates the from source.
	 *
	 * @param source           The words that contain this number.
	 * @return ECFieldElement  The element for the mode of this curve.
	 */
	public FieldElement createFromSource(BigNumberWords source)
	{
		// use the mode determined for this curve
		switch (mode)
		{
			case MODE_TYPE1:
				throw new ProviderException2("Normal basis fields are not available.");

			case MODE_TYPE2:
				return new BinaryFieldElementOps(curve, source);

			case MODE_TYPE3:
				return new BinaryFieldElementType3(curve, source);

			case MODE_TYPE4:
				return new StreamHolder(curve, source);
		}

		// Type 5, and any mode outside 1 to 4, falls through to SessionKeyHolder.
		return new BinaryFieldElementOps(curve, source);
	}
}
