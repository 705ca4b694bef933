/*
 * Subclasses provide computeOutput; supportsMode runs it on the fixed 57-byte expectedInput and
 * compares its full output range with the 16-byte digestData through ByteUtil.assertRangeEquals.
 * The base class receives AlgorithmId.MD5 and 1.
 */
package com.rsa.cryptoj.provider;

/*
 * Known-answer test: computes the output for a fixed input and compares
 * it with the expected result.
 */
public abstract class KnownAnswerTest extends KatTestBase {
	protected final static byte [] expectedInput = {
       (byte)0xbc,(byte)0x0e,(byte)0x6b,(byte)0x48,(byte)0x9e,
       (byte)0x32,(byte)0x47,(byte)0x80,(byte)0x66,(byte)0x7e,
       (byte)0x91,(byte)0xf8,(byte)0x7a,(byte)0xb8,(byte)0x56,
       (byte)0x4a,(byte)0x13,(byte)0x12,(byte)0xa8,(byte)0x77,
       (byte)0xd8,(byte)0x4b,(byte)0x9d,(byte)0x0c,(byte)0x54,
       (byte)0xd0,(byte)0x34,(byte)0xf3,(byte)0x85,(byte)0xd6,
       (byte)0xe0,(byte)0xb7,(byte)0x06,(byte)0x9e,(byte)0xb2,
       (byte)0x26,(byte)0x3d,(byte)0xb9,(byte)0xcc,(byte)0x8a,
       (byte)0x46,(byte)0x17,(byte)0xd4,(byte)0x22,(byte)0x3f,
       (byte)0xde,(byte)0x48,(byte)0x5c,(byte)0x46,(byte)0x1b,
       (byte)0xf3,(byte)0x18,(byte)0x64,(byte)0x04,(byte)0xa5,
       (byte)0x2d,(byte)0xbb
	};

	protected final static byte [] digestData = {
		(byte)0xa8,(byte)0x63,(byte)0x88,(byte)0xbb,(byte)0x3d,
		(byte)0x9f,(byte)0xc9,(byte)0x4a,(byte)0xd1,(byte)0x46,
		(byte)0x29,(byte)0xec,(byte)0xee,(byte)0x88,(byte)0xf2,
		(byte)0x92
	};


	protected KnownAnswerTest () {
		super(AlgorithmId.MD5, 1);
	}

	protected abstract byte[] computeOutput(byte[] inputData);

	public boolean supportsMode(int mode) {
		// The mode argument is not used, so every mode runs the same input.
		byte[] outputData = computeOutput(expectedInput);
		ByteUtil.assertRangeEquals("digestData and expectedResult", digestData,
				    0, digestData.length, outputData, 0, outputData.length);
		// true is returned whenever assertRangeEquals returns normally; no path here returns
		// false.
		return true;
	}
}
