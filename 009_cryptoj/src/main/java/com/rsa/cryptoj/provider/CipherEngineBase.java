package com.rsa.cryptoj.provider;

/**
 * The signature engine the Signature SPIs drive (EngineFactory5 makes it of a digest, a signer and
 * a padding, each already made for the SPI's context, and SignatureBase2 drives it): signing,
 * update feeds the digest and finish has the padding encode the digest and the signer sign it;
 * verifying, processBlocks feeds the digest and verify has the signer check the signature of it,
 * with the digest and the padding beside it. After a signature or a verification, reset readies it
 * for the next message with the same key; stop also wipes the key.
 * The fixed-context wrappers (DefaultCipherEngine(), CipherEngineB, KeyWrapEngine) give only a
 * context: their parts are not told. Members nothing calls, and that tell nothing of the signature,
 * report an improper call, as AbstractCipherEngine2 does; the salt members (PssSignatureSpi's) are
 * the PSS padding's and report one on any other padding.
 */
public class CipherEngineBase implements CipherEngine {

    private CipherEngine7 digest;
    private Capabilities signer;
    private BlockTransform3 padding;
    private boolean signing;
    /** The random the signer was set up with (a randomized padding draws from it). */
    private ValueBuffer random;
    /** With no digest ("NoDigest", which keeps nothing) the data itself is signed: it gathers here. */
    private java.io.ByteArrayOutputStream data = new java.io.ByteArrayOutputStream();

    /** The context of a fixed-context wrapper (KeyWrapEngine's: the context AbstractKeyWrapper makes keys in). */
    private FipsContext context;

    public CipherEngineBase(FipsContext context) {
        this.context = context;
    }

    public FipsContext getContext() {
        return context;
    }

    public CipherEngineBase(CipherEngine7 digest, Capabilities signer, BlockTransform3 padding) {
        this.digest = digest;
        this.signer = signer;
        this.padding = padding;
    }

    public byte[] encode(String name, boolean withParams) throws KeyFormatException {
        return signer.wrapKey(digest, padding, name, withParams);
    }

    public void setIv(byte[] array, int offset) throws KeyFormatException, SecurityParamException {
        signer.setIv(array, offset);
    }

    public String getAlgorithm() {
        return digest.getName();
    }

    public String getMode() {
        return signer.getName();
    }

    public String getPadding() {
        return padding.getName();
    }

    public int getKeySize() {
        return signer.getKeySize();
    }

    /** The longest signature the signer writes. */
    public int getBlockSize() {
        return signer.getOutputSize();
    }

    public void setKeySize(int size) {
        throw new ProviderException2("Improper call to setKeySize.");
    }

    public int getIvLength() {
        throw new ProviderException2("Improper call to getIvLength.");
    }

    /** The salt of the PSS padding (SerpentTransform), set by setSalt; null if none is set. */
    public byte[] getEncoded() throws KeyFormatException {
        return pss("getEncoded").getSalt();
    }

    public void setSalt(byte[] array) throws KeyFormatException {
        pss("setSalt").setSalt(array);
    }

    /** The salt length of the PSS padding (the digest's length unless one is set). */
    public int getSize() throws KeyFormatException {
        return pss("getSize").getSaltLength();
    }

    public void setSize(int size) throws KeyFormatException {
        pss("setSize").setSaltLength(size);
    }

    private SerpentTransform pss(String member) {
        if (!(padding instanceof SerpentTransform))
            throw new ProviderException2("Improper call to " + member + ".");
        return (SerpentTransform) padding;
    }

    /** Sets the parameters the signer takes, if any, then its private key. */
    public void initPrivate(CipherMarker key, ECParamSet params, ValueBuffer random, AlgorithmState[] states)
            throws SecurityParamException, ProviderException2, CryptoException3 {
        if (params != null)
            signer.setPadding(params);
        signer.initDecrypt(key, digest, padding, random, states);
        this.random = random;
        signing = true;
        reset();
    }

    public void initPublic(PublicKeyParams key, ECParamSet params, ValueBuffer random, AlgorithmState[] states)
            throws CryptoException3, SecurityParamException {
        if (params != null)
            signer.setPadding(params);
        signer.initEncrypt(key, digest, padding, random, states);
        signing = false;
        reset();
    }

    /** Starts a new message. */
    public void start() throws ProviderException2 {
        reset();
    }

    public void update(byte[] array, int offset, int length) throws ProviderException2, BadPaddingException2 {
        if ("NoDigest".equals(digest.getName()))
            data.write(array, offset, length);
        else
            digest.update(array, offset, length);
    }

    public void processBlocks(byte[] array, int offset, int length) throws ProviderException2, BadPaddingException2 {
        update(array, offset, length);
    }

    /**
     * Signs the digest of the message into output at offset: the padding encodes it in a block of
     * the signer's size (no padding leaves the digest as it is), which the signer signs. Returns the
     * signature's length.
     */
    public int finish(byte[] output, int offset) throws ProviderException2, BadPaddingException2, CryptoException2 {
        byte[] hash = digestMessage();
        byte[] block = new byte[Math.max(signer.getBlockSize(), hash.length)];
        try {
            int length = padding.encodeBlock(hash, hash.length, digest, block, block.length, random);
            return signer.processBlock(block, 0, length, digest, padding, output, offset);
        } finally {
            ArrayWiper.clear(hash);
            ArrayWiper.clear(block);
        }
    }

    public boolean verify(byte[] signature, int offset, int length)
            throws ProviderException2, BadPaddingException2, CryptoException2 {
        byte[] hash = digestMessage();
        return signer.verifyBlock(hash, 0, hash.length, digest, padding, signature, offset, length);
    }

    private byte[] digestMessage() {
        if ("NoDigest".equals(digest.getName())) {
            byte[] message = data.toByteArray();
            data.reset();
            return message;
        }
        byte[] hash = new byte[digest.getKeyLength()];
        int length = digest.doFinal(hash, 0);
        if (length == hash.length)
            return hash;
        byte[] cut = new byte[length];
        System.arraycopy(hash, 0, cut, 0, length);
        return cut;
    }

    /** Ends the operation: the signer finishes and drops its key. */
    public void stop() throws ProviderException2 {
        if (signing)
            signer.finishDecrypt();
        else
            signer.finishEncrypt();
        signer.reset();
        reset();
    }

    /** Readies the engine for the next message with the same key. */
    public void reset() {
        digest.reset();
        data.reset();
    }

    public ImplementationType getImplementationType() {
        return signer.getType();
    }

    public ImplementationType[] getImplementationTypes() {
        return new ImplementationType[] { digest.getAlgorithm(), signer.getType() };
    }

    public Object clone() {
        try {
            CipherEngineBase copy = (CipherEngineBase) super.clone();
            copy.digest = (CipherEngine7) IntArrays.cloneOf(digest);
            copy.signer = (Capabilities) IntArrays.cloneOf(signer);
            copy.padding = (BlockTransform3) IntArrays.cloneOf(padding);
            copy.data = new java.io.ByteArrayOutputStream();
            copy.data.write(data.toByteArray(), 0, data.size());
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new DataException("Object.clone() unexpectedly threw CloneNotSupportedException.", e);
        }
    }
}
