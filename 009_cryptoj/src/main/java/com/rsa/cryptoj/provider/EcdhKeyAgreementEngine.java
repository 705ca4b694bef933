package com.rsa.cryptoj.provider;

/**
 * ECDH agreement. privateKeyState holds this side's public point, publicKeyState the peer point,
 * and sharedSecretState the last shared point.
 */
public class EcdhKeyAgreementEngine extends KeyExchangeEngine {
    protected ECDomainParameters ecParams;
    protected EcPoint privateKeyState;
    protected EcPoint publicKeyState;
    protected EcPoint sharedSecretState;
    protected static final String MSG_INVALID_PUBLIC_KEY = "Invalid ECDH public key.";
    protected static final String MSG_INVALID_PRIVATE_KEY = "Invalid ECDH private key.";
    protected static final String MSG_PARAMS_MISMATCH = "ECDH parameters do not match";

    public EcdhKeyAgreementEngine() {
    }

    /**
     * Replaces ecParams with a new instance decoded from inputParams.
     */
    public boolean setEncodedParams(byte[] inputParams, int inputParamsOffset) throws KeyFormatException {
        ecParams = (ECDomainParameters) ImplementationSelector2.forSpec(KeyAlgorithm.EC).createInstance(context);
        ecParams.setEncodedParameters(inputParams, inputParamsOffset);
        try {
            computeSecretLength();
        } catch (ProviderException2 e) {
            throw new KeyFormatException(e.getMessage());
        }
        return true;
    }

    public byte[] getEncodedParams() throws KeyFormatException {
        if (ecParams == null) {
            throw new KeyFormatException("No EC Parameters set.");
        } else {
            return ecParams.getEncoded(null);
        }
    }

    /**
     * A non-EC parameter set (ClassCastException) and provider errors both surface as
     * SecurityParamException.
     */
    public void setParams(ECParamSet params) throws SecurityParamException {
        try {
            ecParams = (ECDomainParameters) IntArrays.cloneOf(params);
            computeSecretLength();
        } catch (ClassCastException e) {
            throw new SecurityParamException("Invalid type - must be EC Parameters");
        } catch (ProviderException2 jke) {
            throw new SecurityParamException(jke.getMessage());
        }
    }

    /**
     * Takes params from the key and must set them before decoding, because setPublicPoint decodes
     * on ecParams.
     */
    public void loadPublicKey(PublicKeyParams k) {
        if (!k.getKeyType().equals(KeyType.EC)) {
            throw new CryptoException3(MSG_INVALID_PUBLIC_KEY);
        }
        ECParamSet ecparams = k.getParams();
        if (ecparams == null) {
            throw new CryptoException3(MSG_INVALID_PUBLIC_KEY);
        }
        setParams(ecparams);
        EcPoint point = ((EcPublicKey) k).getPublicPointCopy();
        if (point == null) {
            throw new CryptoException3(MSG_INVALID_PUBLIC_KEY);
        }
        byte[] output = point.toBytes();
        // Going through bytes decodes the point on this ecParams curve and runs isValidPublicKey
        // on it.
        setPublicPoint(output, 0, output.length);
        ArrayWiper.wipe(ecparams);
        ArrayWiper.wipe(point);
    }

    public void loadPrivateKey(CipherMarker k) {
        if (!k.getKeyType().equals(KeyType2.EC)) {
            throw new CryptoException3(MSG_INVALID_PRIVATE_KEY);
        }
        ECParamSet ecparams = k.getParams();
        if (ecparams == null) {
            throw new CryptoException3(MSG_INVALID_PRIVATE_KEY);
        }
        setParams(ecparams);
        // Assumes EC private keys implement PrngEngine; any other type throws ClassCastException.
        BigNum keyValue = ((PrngEngine) k).getPrivateValue();
        if (keyValue == null) {
            throw new CryptoException3(MSG_INVALID_PRIVATE_KEY);
        }
        ArrayWiper.wipe(privateKeyState);
        privateKeyState = null;
        privateKey = keyValue;
        ArrayWiper.wipe(ecparams);
    }

    private void computeSecretLength() throws ProviderException2 {
        // Sized as two coordinates of (bits+7)/8 bytes plus one prefix byte. Example: 256 bits
        // gives 32*2+1 = 65.
        secretLength = (ecParams.getCofactorBits() + 7) / 8 * 2 + 1;
    }

    public int getSecretLength() {
        try {
            // Length of one coordinate, e.g. 256 bits gives 32. Returns 0 when the params cannot
            // report it.
            return (ecParams.getCofactorBits() + 7) / 8;
        } catch (ProviderException2 e) {
            return 0;
        }
    }

    public byte[][] getEcPoints() {
        return ecParams.getParts();
    }

    public void setPublicPoint(byte[] pubPoint, int offset, int length) throws SecurityParamException {
        ArrayWiper.wipe(publicKeyState);
        publicKeyState = ecParams.getCurveDomain().getDigest().build(pubPoint, offset, length);
        // A rejected point stays in publicKeyState after the exception.
        if (!this.isValidPublicKey(publicKeyState)) {
            throw new CryptoException3(MSG_INVALID_PUBLIC_KEY);
        }
    }

    /**
     * Unlike loadPublicKey, this needs ecParams already set and equal to the key's, and throws on
     * mismatch.
     */
    public void initPublic(PublicKeyParams key) throws CryptoException3 {
        if (key == null) {
            throw new CryptoException3("Null ECDH public key.");
        } else if (!key.getKeyType().equals(KeyType.EC)) {
            throw new CryptoException3(MSG_INVALID_PUBLIC_KEY);
        } else {
            ECParamSet keyparams = key.getParams();
            if (!ecParams.equals(keyparams)) {
                throw new CryptoException3("ECDH parameters do not match");
            } else {
                ArrayWiper.wipe(keyparams);
                try {
                    publicKeyState = ((EcPublicKey) key).getPublicPointCopy();
                } catch (ClassCastException e) {
                    throw new CryptoException3(MSG_INVALID_PUBLIC_KEY);
                }
                if (publicKeyState == null) {
                    throw new CryptoException3(MSG_INVALID_PUBLIC_KEY);
                } else if (!isValidPublicKey(publicKeyState)) {
                    throw new CryptoException3(MSG_INVALID_PUBLIC_KEY);
                }
            }
        }
    }

    public void initPrivate(CipherMarker key) throws CryptoException3 {
        if (key == null) {
            throw new CryptoException3("Null ECDH private key.");
        } else if (!key.getKeyType().equals(KeyType2.EC)) {
            throw new CryptoException3(MSG_INVALID_PRIVATE_KEY);
        } else {
            ECParamSet keyparams = key.getParams();
            if (!ecParams.equals(keyparams)) {
                throw new CryptoException3("ECDH parameters do not match");
            } else {
                ArrayWiper.wipe(keyparams);
                BigNum temp = ((PrngEngine) key).getPrivateValue();
                if (temp == null) {
                    throw new CryptoException3(MSG_INVALID_PRIVATE_KEY);
                } else {
                    ArrayWiper.wipe(privateKeyState);
                    privateKeyState = null;
                    privateKey = temp;
                }
            }
        }
    }

    protected boolean isValidPublicKey(EcPoint p) {
        // A point is accepted only when isSpecial returns true. setPublicPoint and initPublic both
        // rely on this.
        return p.isSpecial();
    }

    /**
     * Runs only when no private key is loaded. It generates a fresh EC pair from randomSource,
     * keeping the scalar in privateKey and the public point in privateKeyState.
     */
    private void computeSharedKey() throws SecurityParamException, ProviderException2 {
        if (privateKey == null && ecParams != null) {
            KeyPairEngine kpgen = null;
            try {
                kpgen = KeyPairFactory.getFactory(Algorithms.EC, ImplementationType.JAVA).createInitialized(context);
                kpgen.init(ecParams, null, randomSource, null);
                kpgen.prepare();
                PrngEngine privateKeyInfo = (PrngEngine) kpgen.getPrivateKey();
                privateKey = privateKeyInfo.getPrivateValue();
                ArrayWiper.wipe(privateKeyInfo);
                EcPublicKey publicKeyData = (EcPublicKey) kpgen.getPublicKey();
                privateKeyState = publicKeyData.getPublicPointCopy();
                ArrayWiper.wipe(publicKeyData);
            } finally {
                // The generator is wiped even when generation throws.
                ArrayWiper.wipe(kpgen);
            }
        }
    }

    /**
     * Derives this side's public point from privateKey unless it is already set. privateKey must
     * be non-null here.
     */
    private void computePublicKey() {
        if (privateKeyState == null && ecParams != null) {
            privateKeyState = ecParams.getCurveGroup().multiply(privateKey);
        }
    }

    /**
     * The order is needed: the scalar must exist before the public point can be derived.
     */
    public void generateKeys() throws SecurityParamException, ProviderException2 {
        computeSharedKey();
        computePublicKey();
    }

    /**
     * Writes this side's public point. Returns 0 when there is none or it does not fit.
     */
    public int generateSecret(byte[] output, int offset) {
        return this.writePoint(privateKeyState, output, offset);
    }

    public byte[] getSharedSecret() {
        // sharedSecretState must already be set by generateSecretWithNewKey. Returns null when
        // nothing was written.
        byte[] output = new byte[sharedSecretState.toBytes().length];
        return this.writePoint(sharedSecretState, output, 0) > 0 ? output : null;
    }

    /**
     * Returns the bytes written. Returns 0, leaving out untouched, when p is null or its encoding
     * does not fit after offset.
     */
    private int writePoint(EcPoint p, byte[] out, int offset) {
        if (p == null) {
            return 0;
        } else {
            byte[] buffer = p.toBytes();
            if (buffer.length > out.length - offset) {
                return 0;
            } else {
                System.arraycopy(buffer, 0, out, offset, buffer.length);
                return buffer.length;
            }
        }
    }

    public int generateSecretWithNewKey(byte[] nonEphemeralSecretA, int offset) {
        // Shared point = peer point × own scalar. Infinity returns 0 and keeps the previous
        // sharedSecretState.
        EcPoint sharedKeyPoint = publicKeyState.multiply(privateKey);
        if (sharedKeyPoint.isInfinity()) {
            return 0;
        } else {
            ArrayWiper.wipe(sharedSecretState);
            sharedSecretState = sharedKeyPoint;
            FieldElement xCoord = sharedKeyPoint.getX();
            // Only the x-coordinate is written out; the full point stays in sharedSecretState.
            int length = xCoord.writeBytes(nonEphemeralSecretA, offset);
            ArrayWiper.wipe(xCoord);
            return length;
        }
    }

    public Object clone() {
        EcdhKeyAgreementEngine clone = (EcdhKeyAgreementEngine) super.clone();
        clone.privateKeyState = (EcPoint) IntArrays.cloneOf(privateKeyState);
        clone.publicKeyState = (EcPoint) IntArrays.cloneOf(publicKeyState);
        clone.ecParams = (ECDomainParameters) IntArrays.cloneOf(ecParams);
        clone.sharedSecretState = (EcPoint) IntArrays.cloneOf(sharedSecretState);
        return clone;
    }

    protected void clearParams() {
        ArrayWiper.wipe(ecParams);
        ecParams = null;
    }

    protected void clearKeys() {
        ArrayWiper.wipe(privateKeyState);
        ArrayWiper.wipe(publicKeyState);
        ArrayWiper.wipe(sharedSecretState);
        privateKeyState = null;
        publicKeyState = null;
        sharedSecretState = null;
    }

    /**
     * Parent cleanup runs first, then params and all points are wiped and nulled.
     */
    public void destroy() {
        super.destroy();
        this.clearParams();
        this.clearKeys();
    }
}
