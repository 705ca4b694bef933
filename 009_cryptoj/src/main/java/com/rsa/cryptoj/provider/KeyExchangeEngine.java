package com.rsa.cryptoj.provider;

/**
 * The key agreement engines' base (of DhKeyExchangeEngine and EcdhKeyAgreementEngine): the context,
 * the number factory, the random source, this side's
 * private value and the length of its public value; each engine holds its parameters and points.
 */
public abstract class KeyExchangeEngine extends MacCore implements Copyable {

    /** The number factory. */
    KeyFactoryBase core = KeyFactoryBase.forCurve(ImplementationType.JAVA);

    /** The random source of a fresh key pair. */
    protected ValueBuffer randomSource;

    /** This side's private value. */
    protected BigNum privateKey;

    /** The length of this side's public value. */
    protected int secretLength;

    public void setKeyFactory(KeyFactoryBase keyFactory) {
        core = keyFactory;
    }

    public void setParameters(ValueBuffer random) {
        randomSource = random;
    }

    public int getOutputSize() {
        return secretLength;
    }

    public int getMaxOutputLength() {
        return secretLength;
    }

    /** The peer's public value at offset, to the end of input; returns its length. */
    public int readFrom(byte[] input, int offset) {
        setPublicPoint(input, offset, input.length - offset);
        return input.length - offset;
    }

    public void updateData(byte[] input, int offset, int length) {
        setPublicPoint(input, offset, length);
    }

    public abstract boolean setEncodedParams(byte[] inputParams, int inputParamsOffset);

    public abstract byte[] getEncodedParams();

    public abstract void setParams(ECParamSet params);

    public abstract void loadPublicKey(PublicKeyParams key);

    public abstract void loadPrivateKey(CipherMarker key);

    public abstract int getSecretLength();

    public abstract byte[][] getEcPoints();

    public abstract void setPublicPoint(byte[] pubPoint, int offset, int length);

    public abstract void initPublic(PublicKeyParams key);

    public abstract void initPrivate(CipherMarker key);

    public abstract void generateKeys();

    public abstract int generateSecret(byte[] output, int offset);

    public abstract byte[] getSharedSecret();

    public abstract int generateSecretWithNewKey(byte[] output, int offset);

    public Object clone() {
        try {
            KeyExchangeEngine copy = (KeyExchangeEngine) super.clone();
            copy.privateKey = (BigNum) IntArrays.cloneOf(privateKey);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new DataException("Object.clone() unexpectedly threw CloneNotSupportedException.", e);
        }
    }

    /** Wipes the private value. */
    public void destroy() {
        ArrayWiper.wipe(privateKey);
        privateKey = null;
    }
}
