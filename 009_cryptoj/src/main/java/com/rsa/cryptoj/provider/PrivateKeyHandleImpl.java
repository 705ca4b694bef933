package com.rsa.cryptoj.provider;

/**
 * The key agreement object that AlgorithmFactory makes over an engine of ParameterFactory and that
 * KeyAgreementBase drives (its interface is PrivateKeyHandle; KeyAgreementBase uses
 * initPrivateOnCurve to init, getSize for the secret's length, exportPublicInto to compute the
 * secret and getRawPrivate for the intermediate value): it keeps the domain
 * parameters and the keys it was given and hands each step on to the engine.
 */
final class PrivateKeyHandleImpl implements PrivateKeyHandle {

    private KeyExchange engine;
    private ECParamSet params;
    private CipherMarker privateKey;
    private PublicKeyParams publicKey;

    PrivateKeyHandleImpl(KeyExchange engine) {
        this.engine = engine;
    }

    public String getAlgorithm() {
        return engine.getAlgorithmName();
    }

    public byte[] getEncoded() {
        return engine.getEncoded();
    }

    public void loadEncoded(byte[] encoded, int length) {
        engine.checkEncoded(encoded, length);
    }

    public int getSize() {
        return engine.getOutputLength();
    }

    public int getBitLength() {
        return engine.getOutputSize() * 8;
    }

    public int getType() {
        return engine.getMaxOutputLength();
    }

    public ECParamSet getParams() {
        return params;
    }

    public void initParams(ValueBuffer random) {
        engine.setParameters(random);
    }

    public void initCurve(ECParamSet params, ValueBuffer random) {
        engine.setParameters(random);
        engine.setParameterSet(params);
        this.params = params;
    }

    public void initPublicOnCurve(ECParamSet params, PublicKeyParams publicKey, ValueBuffer random) {
        initCurve(params, random);
        engine.setPublicKey(publicKey);
        this.publicKey = publicKey;
    }

    public void initPrivateOnCurve(ECParamSet params, CipherMarker privateKey, ValueBuffer random) {
        initCurve(params, random);
        engine.setPrivateKey(privateKey);
        this.privateKey = privateKey;
    }

    public void initPublic(PublicKeyParams publicKey, ValueBuffer random) {
        engine.setParameters(random);
        engine.loadPublic(publicKey);
        this.publicKey = publicKey;
    }

    public void initPrivate(CipherMarker privateKey, ValueBuffer random) {
        engine.setParameters(random);
        engine.loadPrivate(privateKey);
        this.privateKey = privateKey;
    }

    public void clearState() {
        engine.reset();
        params = null;
        privateKey = null;
        publicKey = null;
    }

    /** This side's public value, a fresh pair's where no private key was given. */
    public byte[] exportPrivate() {
        engine.finishGeneration();
        byte[] value = new byte[engine.getOutputSize()];
        int length = engine.writeTo(value, 0);
        return length == value.length ? value : java.util.Arrays.copyOf(value, length);
    }

    public int writeEncoded(byte[] output, int offset) {
        engine.finishGeneration();
        return engine.writeTo(output, offset);
    }

    public PublicKeyParams getPublicKey() {
        return publicKey;
    }

    /** The shared secret of the peer's public value in input. */
    public int processInto(byte[] input, int offset, int length, byte[] output, int outputOffset) {
        engine.initRange(input, offset, length);
        return engine.writeKey(output, outputOffset);
    }

    public int finishInto(byte[] output, int offset) {
        return engine.writeKey(output, offset);
    }

    public byte[] getRawPrivate() {
        return engine.getEncodedSeed();
    }

    /** The shared secret of the peer's public key. */
    public int exportPublicInto(PublicKeyParams key, byte[] output, int offset) {
        engine.setPublicKey(key);
        this.publicKey = key;
        return engine.writeKey(output, offset);
    }

    public byte[] getPublicEncoded() {
        return exportPrivate();
    }

    public int writeOutput(byte[] output, int offset) {
        return writeEncoded(output, offset);
    }

    public CipherMarker getEngine() {
        return privateKey;
    }

    public ImplementationType getPublicView() {
        return engine.getBlockType();
    }

    public Object clone() {
        try {
            PrivateKeyHandleImpl copy = (PrivateKeyHandleImpl) super.clone();
            copy.engine = (KeyExchange) engine.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new DataException("Object.clone() unexpectedly threw CloneNotSupportedException.", e);
        }
    }

    public void reset() {
        clearState();
    }
}
