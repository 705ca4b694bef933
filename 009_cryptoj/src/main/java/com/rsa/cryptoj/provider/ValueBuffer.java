/*
 * Contract for a resettable, key-holding value. It can be loaded from and read back as int arrays,
 * bytes or a long, converted to primitive numbers, copied, cleared and sized. setIntData and
 * setRepresentation may reject input with their declared exceptions.
 */
package com.rsa.cryptoj.provider;

public interface ValueBuffer extends IntArrayProcessor, Resettable, KeyHolder {
	ImplementationType getCurve();

	int[] toIntArray();

	int[] getIntData();

	void setIntData(int[] data) throws ProviderException2, SecurityParamException;

	void setRepresentation(CipherEngine7 representation) throws SecurityParamException;

	void clear();

	void setLong(long value);

	void setBytes(byte[] source);

	void readBytes(byte[] dest) throws BadPaddingException2;

	void writeBytes(byte[] dest);

	short shortValue();

	int intValue();

	long longValue();

	double doubleValue();

	float floatValue();

	byte[] getBytes(int remaining);

	void setBytesRange(byte[] value, int offset, int length);

	int size();

	void reset5();

	ValueBuffer copy();

	ImplementationType[] toArray();

	boolean isEmpty();

	void setFlag(final boolean enabled);
}
