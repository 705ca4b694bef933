/*
 * Random source that also hands out typed values. Subclasses implement setBytesRange to fill a
 * byte range, and getBytes and every numeric getter draw their bytes through it, wiping any
 * temporary buffer afterwards. Seeding goes through setBytes, reached from readBytes and setLong.
 * It takes no integer parameters and reports only the Java implementation. copy and writeReplace
 * both carry at least 20 bytes of output.
 */
package com.rsa.cryptoj.provider;

abstract class AbstractEntropySource extends MacCore implements ValueBuffer, KeyConsumer {
    /**
     * Returned by isEmpty and replaced by setFlag; starts from the global feature setting.
     */
    boolean enabled = FeatureFlags.isEnabled();
    /**
     * acceptKeyType replaces this factory but ignores null.
     */
    protected KeyFactoryBase parameters = KeyFactoryBase.forCurve(ImplementationType.JAVA);

    /**
     * Null and empty arrays are both accepted because no integer parameters exist; any non-empty
     * array is rejected.
     */
    public void process(int[] data) throws InvalidParamException {
        if (data != null && data.length != 0) {
            throw new InvalidParamException("Wrong number of parameters: expected none.");
        }
    }

    public int[] toIntArray() {
        return new int[0];
    }

    public void setIntData(int[] data) throws ProviderException2, InvalidParamException {
        if (data != null && data.length != 0) {
            throw new InvalidParamException("Wrong number of parameters: expected none.");
        }
    }

    public int[] getIntData() {
        return new int[0];
    }

    public abstract AlgorithmBase getAlgorithm();

    public String getName() {
        return getAlgorithm().getName();
    }

    public void setRepresentation(CipherEngine7 source) {
    }

    public void acceptKeyType(KeyFactoryBase factory) {
        if (factory != null) {
            this.parameters = factory;
        }
    }

    public ImplementationType getCurve() {
        return ImplementationType.JAVA;
    }

    public ImplementationType[] toArray() {
        return new ImplementationType[] { getCurve() };
    }

    public void readBytes(byte[] data) throws CryptoException {
        setBytes(data);
    }

    /**
     * A zero value is skipped, so setLong(0) adds no seed bytes.
     */
    public void setLong(long value) {
        if (value != 0) {
            writeLongBytes(value);
        }
    }

    /**
     * Encodes little-endian: 0x0102 gives {0x02, 0x01, 0, 0, 0, 0, 0, 0}; the buffer is wiped once
     * setBytes has taken it.
     */
    private void writeLongBytes(long value) {
        byte[] buffer = new byte[8];
        long remaining = value;
        for (int index = 0; index < 8; index++) {
            buffer[index] = (byte) remaining;
            remaining >>>= 8;
        }
        setBytes(buffer);
        ArrayWiper.wipe(buffer);
    }

    public void writeBytes(byte[] data) {
        setBytesRange(data, 0, data.length);
    }

    public short shortValue() {
        byte[] buffer = new byte[2];
        setBytesRange(buffer, 0, 2);
        // Little-endian: bytes {0x34, 0x12} give 0x1234.
        int result = ((buffer[1] & 0xFF) << 8) | (buffer[0] & 0xFF);
        ArrayWiper.wipe(buffer);
        return (short) result;
    }

    public int intValue() {
        byte[] buffer = new byte[4];
        setBytesRange(buffer, 0, 4);
        // Byte 3 needs no mask, since shifting by 24 pushes its sign-extension bits out of the
        // int.
        int result = (buffer[3] << 24) | ((buffer[2] & 0xFF) << 16) | ((buffer[1] & 0xFF) << 8) | (buffer[0] & 0xFF);
        ArrayWiper.wipe(buffer);
        return result;
    }

    public long longValue() {
        byte[] buffer = new byte[8];
        setBytesRange(buffer, 0, 8);
        long result = (((long) (buffer[7] & 0xFF)) << 56) | (((long) (buffer[6] & 0xFF)) << 48) | (((long) (buffer[5] & 0xFF)) << 40) | (((long) (buffer[4] & 0xFF)) << 32)
                | (((long) (buffer[3] & 0xFF)) << 24) | (((long) (buffer[2] & 0xFF)) << 16) | (((long) (buffer[1] & 0xFF)) << 8) | ((long) (buffer[0] & 0xFF));
        ArrayWiper.wipe(buffer);
        return result;
    }

    public double doubleValue() {
        // Clearing the sign bit keeps the result positive; zero, infinity and NaN draw a fresh
        // long recursively, so only finite nonzero values, subnormals included, are returned.
        long bits = longValue() & 0x7FFFFFFFFFFFFFFFL;
        if (bits == 0L) {
            return doubleValue();
        }
        if ((bits & 0x7FF0000000000000L) == 0x7FF0000000000000L) {
            return doubleValue();
        }
        return Double.longBitsToDouble(bits);
    }

    public float floatValue() {
        // Same scheme on 32 bits: an all-ones exponent means infinity or NaN and forces another
        // draw.
        int bits = (int) (intValue() & 0x7FFFFFFFL);
        if (bits == 0) {
            return floatValue();
        }
        if ((bits & 0x7F800000) == 0x7F800000) {
            return floatValue();
        }
        return Float.intBitsToFloat(bits);
    }

    public byte[] getBytes(int length) {
        byte[] buffer = new byte[length];
        setBytesRange(buffer, 0, length);
        return buffer;
    }

    public abstract void setBytesRange(byte[] data, int offset, int length);

    public int size() {
        return 0;
    }

    public void reset5() throws ProviderException2 {
    }

    public ValueBuffer copy() {
        // Builds a new instance of the same algorithm and implementation in this context, passes
        // it cloned integer settings, then seeds it with at least 20 bytes of this source's output
        // before wiping them.
        ValueBuffer result = EngineFactory.getInstance((RandomAlgorithm) getAlgorithm(), getCurve()).create(getContext());
        result.process(IntArrays.cloneOf(toIntArray()));
        result.setIntData(IntArrays.cloneOf(getIntData()));
        byte[] bytes = getBytes(Math.max(size(), 20));
        result.setBytes(bytes);
        ArrayWiper.wipe(bytes);
        return result;
    }

    public Object writeReplace() {
        byte[] bytes = getBytes(Math.max(size(), 20));
        return new CipherStateProxy(getName(), getCurve(), bytes, toIntArray(), getIntData(), getContext());
    }

    public void reset() {
    }

    public boolean isEmpty() {
        return this.enabled;
    }

    public void setFlag(boolean flag) {
        this.enabled = flag;
    }
}
