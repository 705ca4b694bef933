package com.rsa.cryptoj.provider;

/**
 * The base of the library's key pair engines, such as DsaKeyPairGenerator2: it keeps a
 * copy of the generated pair (initKeyPair) until the pair is handed out (complete) or the engine is
 * reset.
 */
abstract class KeyPairEngineBase extends MacCore implements KeyPairEngine, Copyable {

    private PublicKeyParams publicKey;
    private CipherMarker privateKey;

    /** Keeps copies of the pair: the subclass wipes its own objects afterwards. */
    void initKeyPair(PublicKeyParams pub, CipherMarker pri) throws CryptoException3 {
        publicKey = (PublicKeyParams) pub.clone();
        privateKey = (CipherMarker) pri.clone();
    }

    public PublicKeyParams getPublicKey() {
        return publicKey;
    }

    public CipherMarker getPrivateKey() {
        return privateKey;
    }

    protected void clearState() {
        publicKey = null;
        privateKey = null;
    }

    /**
     * The number factory of a caller (AbstractEcdsaEngine hands its own): the engines make their
     * numbers with the Java implementation, the only one built, so there is nothing to switch.
     */
    public void acceptKeyType(KeyFactoryBase factory) {
    }

    /** The implementation the engine's key objects are made for. */
    ImplementationType getImplementation() {
        return ImplementationType.JAVA;
    }

    public void complete() {
        clearState();
    }

    public void release() {
        reset();
    }

    public void reset() {
        clearState();
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new DataException("Object.clone() unexpectedly threw CloneNotSupportedException.", e);
        }
    }
}
