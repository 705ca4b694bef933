package com.rsa.cryptoj.provider;

public final class ContinuousRngCheck {
	/*
	 * Variant of checkContinuousRng below in which both ranges have the same length
	 */
	public static void checkContinuousRng(byte[] inputData,int offset, byte[] output_data,int output_offset, int data_length, FipsContext context, AlgorithmBase rng) {
		// The same data_length serves as the length of both ranges.
		checkContinuousRng(inputData,offset, data_length,output_data,output_offset,data_length,
				context,rng);
	}
	
	/*
	 * Throws a SecurityException if the check is forced to fail or if the
	 * two given ranges are equal.
	 */
	public static void checkContinuousRng (byte[] inputData, int inOff, int inLen, byte[] output, int outputOff, int outOff, FipsContext context, AlgorithmBase rng) {
		// A context with capability four skips every check, including the forced failure below.
		if(context.hasCapabilityFour()) {
			return; 
		}
		// Forced failure is tested before the comparison, so it throws even when the ranges
		// differ.
		if(RandomSelfTestPolicy.isSelfTestRequired(rng)) {
			throw new SecurityException("Continuous Random Number Generation Check forced to fail");
		}
		if (ByteUtil.rangeEquals(inputData, inOff, inLen, output, outputOff, outOff)) {
			throw new SecurityException("Continuous Random Number Generation Check failed");
		}
	}
}
