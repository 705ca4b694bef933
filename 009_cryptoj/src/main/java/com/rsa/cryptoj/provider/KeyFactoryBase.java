package com.rsa.cryptoj.provider;

/**
 * The factory of multiprecision numbers (BigNum) for one implementation type (its subclass is
 * BigNumImplFactory). This class itself is the Java
 * implementation; the native one, MPIntegerFactory$NCMPIntFactory (NcMpIntFactoryLoader), is not
 * present, so forCurve(NATIVE) and forCurve(PKCS11) report it not available.
 */
public class KeyFactoryBase {

    /** The native factory class, once loaded (NcMpIntFactoryLoader). */
    static Class cachedClass;

    private static final KeyFactoryBase JAVA_FACTORY = new KeyFactoryBase();

    public static Class class$(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public static KeyFactoryBase forCurve(ImplementationType type) {
        if (type == ImplementationType.NATIVE || type == ImplementationType.PKCS11)
            throw new ProviderException2(type + " number implementation not available.");
        return JAVA_FACTORY;
    }

    public static KeyFactoryBase getInstance(ImplementationType type) {
        return forCurve(type);
    }

    public ImplementationType getCurve() {
        return ImplementationType.JAVA;
    }

    public ImplementationType getKeyType() {
        return getCurve();
    }

    public BigNum createPoint() {
        return new BigNum();
    }

    public BigNum createPointFromInt(int value) {
        return new BigNum(value);
    }

    public BigNum createPointFromPoint(BigNum other) {
        return new BigNum(other);
    }

    public BigNum createPointFromBytes(byte[] data, int offset, int length) {
        return new BigNum(data, offset, length);
    }

    public BigNum createPointFromSpec(BigNumberWords source) {
        byte[] b = source.toBytes();
        return createPointFromBytes(b, 0, b.length);
    }

    public BigNum create() {
        return createPoint();
    }

    public BigNum create(int value) {
        return createPointFromInt(value);
    }

    public BigNum create(byte[] data, int offset, int length) {
        return createPointFromBytes(data, offset, length);
    }

    public BigNum newBigNum() {
        return createPoint();
    }

    public BigNum newBigNum(int value) {
        return createPointFromInt(value);
    }

    public BigNum newNumber() {
        return createPoint();
    }
}
