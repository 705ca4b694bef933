/*
 * Carries out one side of a Diffie-Hellman exchange. It holds p and g, this side's private value x
 * and public value g^x mod p, the peer's value y, and the shared secret y^x mod p. Parameters must
 * come first, from setEncodedParams, setParams or a load call, because setPublicPoint, write and
 * both exponentiations use p. The init calls differ from the load calls: they check a key against
 * the parameters already set instead of adopting the key's own. A usual order is: parameters, an
 * optional private key, generateKeys, the peer value, generateSecretWithNewKey, then
 * getSharedSecret.
 */
package com.rsa.cryptoj.provider;

/**
 * The DH key agreement engine of DhKeyExchange, as PKCS #3 gives it (on its base KeyExchangeEngine,
 * like its EC sibling EcdhKeyAgreementEngine): on the DH parameters p and g, this side's private
 * value x (from its key, or a fresh pair), its public value g^x mod p, and the shared secret y^x
 * mod p of the peer's public value y, each written in the length of p.
 */
public class DhKeyExchangeEngine extends KeyExchangeEngine {

    private static final String MSG_INVALID_PUBLIC_KEY = "Invalid DH public key.";
    private static final String MSG_INVALID_PRIVATE_KEY = "Invalid DH private key.";
    private static final String MSG_PARAMS_MISMATCH = "DH parameters do not match";

    private ECParamSet dhParams;
    private BigNum prime;
    private BigNum base;
    private BigNum publicValue;
    private BigNum peerValue;
    private BigNum sharedValue;

    /**
     * Only the bytes from inputParamsOffset to the end are decoded as BER DH parameters; whenever
     * the call returns, it returns true.
     */
    public boolean setEncodedParams(byte[] inputParams, int inputParamsOffset) {
        byte[] encoding = new byte[inputParams.length - inputParamsOffset];
        System.arraycopy(inputParams, inputParamsOffset, encoding, 0, encoding.length);
        ECParamSet params = ImplementationSelector2.forSpec(KeyAlgorithm.DH).createInstance(context);
        params.setEncoded("DHParametersBER", new byte[][] { encoding });
        setParams(params);
        return true;
    }

    public byte[] getEncodedParams() {
        if (dhParams == null)
            throw new KeyFormatException("No DH Parameters set.");
        return dhParams.getParts("DHParametersBER")[0];
    }

    public void setParams(ECParamSet params) {
        if (params == null || params.getParts().length != 3)
            throw new SecurityParamException("Invalid type - must be DH Parameters");
        // The parameters are cloned, so later changes by the caller do not reach this engine;
        // parts 0 and 1 are p and g.
        dhParams = (ECParamSet) IntArrays.cloneOf(params);
        byte[][] parts = dhParams.getParts();
        prime = number(parts[0], 0, parts[0].length);
        base = number(parts[1], 0, parts[1].length);
        secretLength = getSecretLength();
    }

    public void loadPublicKey(PublicKeyParams k) {
        if (!KeyType.DH.equals(k.getKeyType()) || k.getParams() == null)
            throw new CryptoException3(MSG_INVALID_PUBLIC_KEY);
        setParams(k.getParams());
        byte[] y = k.getComponents("DHPublicValue")[0];
        setPublicPoint(y, 0, y.length);
    }

    public void loadPrivateKey(CipherMarker k) {
        if (!KeyType2.DH.equals(k.getKeyType()) || k.getParams() == null)
            throw new CryptoException3(MSG_INVALID_PRIVATE_KEY);
        setParams(k.getParams());
        byte[] x = k.getComponents("DHPrivateValue")[0];
        privateKey = number(x, 0, x.length);
        // Clearing the public value makes generateKeys compute g^x mod p for the new x instead of
        // keeping the old key's value.
        publicValue = null;
    }

    public int getSecretLength() {
        // Zero until parameters are set, and zero again after destroy; otherwise it is the length
        // of p's byte form, which every write uses as its output size.
        return prime == null ? 0 : prime.toBytes().length;
    }

    public byte[][] getEcPoints() {
        return dhParams.getParts();
    }

    /** The peer's public value y, refused unless 1 < y < p - 1. */
    public void setPublicPoint(byte[] pubPoint, int offset, int length) {
        BigNum y = number(pubPoint, offset, length);
        BigNum limit = new BigNum(prime);
        limit.subtract(BigNum.ONE, limit);
        // Rejects 0, 1, p - 1 and anything larger, since 0, 1 and p - 1 fix the secret at 0, 1 or
        // p - 1 whatever x is. With p = 23, only 2 to 21 pass.
        if (y.compareTo(BigNum.ONE) <= 0 || y.compareTo(limit) >= 0)
            throw new CryptoException3(MSG_INVALID_PUBLIC_KEY);
        peerValue = y;
    }

    public void initPublic(PublicKeyParams key) {
        if (key == null)
            throw new CryptoException3("Null DH public key.");
        if (!KeyType.DH.equals(key.getKeyType()))
            throw new CryptoException3(MSG_INVALID_PUBLIC_KEY);
        // Unlike loadPublicKey, this keeps the parameters already set and checks that the key has
        // the same p and g, so parameters must be set first.
        checkParams(key.getParams());
        byte[] y = key.getComponents("DHPublicValue")[0];
        setPublicPoint(y, 0, y.length);
    }

    public void initPrivate(CipherMarker key) {
        if (key == null)
            throw new CryptoException3("Null DH private key.");
        if (!KeyType2.DH.equals(key.getKeyType()))
            throw new CryptoException3(MSG_INVALID_PRIVATE_KEY);
        checkParams(key.getParams());
        byte[] x = key.getComponents("DHPrivateValue")[0];
        privateKey = number(x, 0, x.length);
        publicValue = null;
    }

    private void checkParams(ECParamSet keyParams) {
        byte[][] theirs = keyParams == null ? null : keyParams.getParts();
        byte[][] ours = dhParams.getParts();
        // Only p and g are compared; a difference in the third part, the private value length,
        // does not count as a mismatch.
        if (theirs == null || !ByteUtil.arrayEquals(theirs[0], ours[0]) || !ByteUtil.arrayEquals(theirs[1], ours[1]))
            throw new CryptoException3(MSG_PARAMS_MISMATCH);
    }

    /** A fresh pair where no private value is set, then this side's public value g^x mod p. */
    public void generateKeys() {
        // A private value is generated only when none is set, so a loaded or initialised private
        // key is kept. Only x is taken from the generated pair, and the generator is wiped
        // afterwards.
        if (privateKey == null && dhParams != null) {
            KeyPairEngine kpgen = null;
            try {
                kpgen = KeyPairFactory.getFactory(Algorithms.DH, ImplementationType.JAVA).createInitialized(context);
                kpgen.init(dhParams, null, randomSource, null);
                kpgen.prepare();
                byte[] x = kpgen.getPrivateKey().getComponents("DHPrivateValue")[0];
                privateKey = number(x, 0, x.length);
            } finally {
                ArrayWiper.wipe(kpgen);
            }
        }
        if (publicValue == null && dhParams != null) {
            publicValue = new BigNum();
            base.modPow(privateKey, prime, publicValue);
        }
    }

    public int generateSecret(byte[] output, int offset) {
        // Writes this side's public value, not the shared secret, so generateKeys must run first;
        // 0 means there is no value or it does not fit.
        return write(publicValue, output, offset);
    }

    public byte[] getSharedSecret() {
        byte[] output = new byte[getSecretLength()];
        return write(sharedValue, output, 0) > 0 ? output : null;
    }

    /** The shared secret y^x mod p, in the length of p. */
    public int generateSecretWithNewKey(byte[] output, int offset) {
        BigNum z = new BigNum();
        // Needs both the peer value and the private value; the result is kept so getSharedSecret
        // can return it later.
        peerValue.modPow(privateKey, prime, z);
        sharedValue = z;
        return write(z, output, offset);
    }

    /** Writes value in the length of p; 0 when there is none or it does not fit. */
    private int write(BigNum value, byte[] out, int offset) {
        int length = getSecretLength();
        // With a 256-byte p and a 300-byte output, offset 50 leaves 250 bytes, so nothing is
        // written and 0 is returned.
        if (value == null || length > out.length - offset)
            return 0;
        value.toBytes(out, offset, length);
        return length;
    }

    private BigNum number(byte[] data, int offset, int length) {
        return core.createPointFromBytes(data, offset, length);
    }

    public Object clone() {
        DhKeyExchangeEngine clone = (DhKeyExchangeEngine) super.clone();
        // The parameters and the three computed values are copied, so destroying either engine
        // does not wipe the other's.
        clone.dhParams = (ECParamSet) IntArrays.cloneOf(dhParams);
        clone.publicValue = publicValue == null ? null : new BigNum(publicValue);
        clone.peerValue = peerValue == null ? null : new BigNum(peerValue);
        clone.sharedValue = sharedValue == null ? null : new BigNum(sharedValue);
        return clone;
    }

    public void destroy() {
        super.destroy();
        // Each value is wiped before it is dropped; with prime null, the secret length falls to 0.
        ArrayWiper.wipe(dhParams);
        dhParams = null;
        prime = base = null;
        ArrayWiper.wipe(publicValue);
        ArrayWiper.wipe(peerValue);
        ArrayWiper.wipe(sharedValue);
        publicValue = peerValue = sharedValue = null;
    }
}
