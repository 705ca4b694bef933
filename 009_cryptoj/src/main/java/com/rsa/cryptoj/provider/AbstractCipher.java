package com.rsa.cryptoj.provider;

/**
 * Hybrid EC cipher: a shared chain value is hashed with a block counter and the prefix bytes to
 * make a keystream, which is XORed with the data. Input is handled only as a whole.
 */
public abstract class AbstractCipher extends MacCore implements CipherEngine6 {

   
    protected static final String INVALID_KEY_TYPE_MESSAGE = "Invalid key type.";

    /**
     * Provides the implementation type reported by getKeyAlgorithm
     */
    KeyFactoryBase algorithmInfo = KeyFactoryBase.forCurve(ImplementationType.JAVA);
    
    /**
     * Digest reset on initialization; its length counts toward the output size
     */
    CipherEngine7 engine;
    
    /**
     * Digest used to generate the keystream
     */
    CipherEngine7 blockCipher;

    
    /**
     * Data buffer, for collecting input
     */
    byte[] buffer;

    
    /**
     * Current position in the data buffer
     */
    int bufferPos;
    
    /**
     * The block counter
     */
    int counter = 1;
    
    /**
     * Offset into the current keystream block
     */
    int offset;
    
    /**
     * Set once the data buffer has been filled
     */
    boolean finished;
    
    /**
     * Key agreement deriving the chain value (ParameterFactory's ECDH engine)
     */
    KeyExchange digest;

    /**
     * Prefix parameters
     */
    byte[] prefixParams;

    /**
     * Suffix parameters
     */
    byte[] suffixParams;

    /**
     * Algorithm specification
     */
    AlgorithmSpec keySpec;

    /**
     * The algorithm parameters
     */
    protected ValueBuffer random;

    /**
     * The keystream generation chain block
     */
    byte chainBlock[];

    /**
     * The keystream generation chain length
     */
    int chainLength;

    /**
     * Random source
     */
    protected CipherEngine3 paddingScheme;

    
   
    
    /**
     * Initialize with a public key.
     * @param key the public key
     * @param op the crypto operation
     * @param p the algorithm parameters
     * @param algoStates the algorithm states
     * @throws KeyInvalidException if the key is not an EC key
     */
    @Override
    public void initEncrypt(PublicKeyParams key, CipherBlockOps op, ValueBuffer p,
                           AlgorithmState[] algoStates) throws
        KeyInvalidException

    {
        // A null parameter object keeps whatever parameters were already set.
        if (p != null)
            this.random = p;

        if (key.getKeyType() != KeyType.EC)
            throw new KeyInvalidException(INVALID_KEY_TYPE_MESSAGE);
        EcPublicKey priv = (EcPublicKey) key;
        ECDomainParameters keyParams = (ECDomainParameters) priv.getParams();
        
        // A fresh key pair is made on the recipient's curve. Its public value becomes the buffer,
        // so it counts toward the output size.
        KeyPairEngine keyPair = KeyPairFactory.getFactory(Algorithms.EC, ImplementationType.JAVA).createInitialized(this.context);
        keyPair.init(keyParams, null, random, null);
        
        keyPair.prepare();
        EcPublicKey key2 = (EcPublicKey) keyPair.getPublicKey();
        
        this.buffer = key2.getComponents("ECPublicKeyValue")[0];
        
        CipherMarker rKey = keyPair.getPrivateKey();
        // The order matters: the fresh private part goes into the digest first, then the
        // recipient's public value is hashed. That yields chainBlock.
        this.absorbKey(rKey);
        
        this.updateDigest(priv.getComponents("ECPublicKeyValue")[0]);

        ArrayWiper.wipe(keyParams);
        ArrayWiper.wipe(keyPair);
        ArrayWiper.wipe(key2);
        ArrayWiper.wipe(rKey);
    }

    /**
     * Initialize with a private key.
     * @param key the private key
     * @param op the crypto operation
     * @param p the algorithm parameters
     * @param algoStates the algorithm states
     * @throws KeyInvalidException if the key is not an EC key
     */
    @Override
    public void initDecrypt(CipherMarker key, CipherBlockOps op, ValueBuffer p,
                            AlgorithmState[] algoStates) throws
        KeyInvalidException
    {

        if (p != null)
            this.random = p;

        if (key.getKeyType() != KeyType2.EC)
            throw new KeyInvalidException(INVALID_KEY_TYPE_MESSAGE);
        PrngEngine priv = (PrngEngine) key;
        ECDomainParameters keyParams = (ECDomainParameters) priv.getParams();
        // keySpec must be set before the buffer is sized. getStatus also reads it, so it throws
        // until a private init has run.
        this.keySpec = keyParams.getCurveDomain();
        

        this.absorbKey(priv);
        // The buffer collects the peer's public value through updateBuffer before any keystream
        // can be derived.
        buffer = new byte[keySpec.getBlockSize()];
        ArrayWiper.wipe(keyParams);
        
    }

    @Override
    public void setAlgorithmIds(byte [] prefix, byte [] suffix) {
        this.prefixParams = prefix;
        this.suffixParams = suffix;
    }
    
    @Override
    public boolean wrapsDirectly(boolean isEncryptionOp) {
        // Only whole input is processed; partial updates are never offered.
        return false;
    }

    @Override
    public int getSizeFor(int inputAmount) {
        // Example: 100 input bytes, a 65-byte buffer and an engine key length of 32 give 197.
        return inputAmount + buffer.length + engine.getKeyLength();
    }
    
    
    @Override
    public byte[] getEncoded(CipherBlockOps cbo) throws KeyFormatException
    {
        return new byte[0];
    }

    @Override
    public void setIv(byte[] data, int offset) throws KeyFormatException, SecurityParamException {
        
    }

    @Override
    public ImplementationType getType() {
        return algorithmInfo.getCurve();
    }


    @Override
    public int getKeyLength(CipherBlockOps cbo) {
        return Integer.MAX_VALUE;
    }
    
    
    
    @Override
    public boolean isValidInput(byte[] data, int offset, int length)
    {
        // The bound is checked by subtraction, so offset + length is never computed and cannot
        // overflow.
        if (offset < 0 || length < 0 || length > data.length - offset
            || data.length - offset < 0)
        {
            return false;
        }
        return true;
    }
    
    
    

    public boolean validateOutput(byte[] data, int offset)  {
        return true;
    }


    @Override
    public void initFromParameters(CipherEngine7 implData, CipherEngine7 extraData) throws SecurityParamException {
        this.blockCipher = implData;
        this.engine = extraData;
        // The engine is reset here, so any earlier state in the passed digest is dropped.
        this.engine.reset7();
    }

    @Override
    public CipherEngine7 getPublicKey() throws ProviderException2 {
         return this.blockCipher;
    }
    
    
    @Override
    public CipherEngine7 getPrivateKey() throws ProviderException2 {
        return this.engine;
    }

    @Override
    public int getStatus() {
        return this.keySpec.getBlockSize();
    }

    @Override
    public void setRandomSource(CipherEngine3 rand)
    {
        // A null source is ignored and the current one stays.
        if (rand != null)
            paddingScheme = rand;
    }

    @Override
    public BigNumber unwrapKey(byte[] data, int offset, int length, boolean trustLength,
            CipherBlockOps cbo, ImplementationType impl) throws ProviderException2 {
        
        throw new ProviderException2("Cannot unwrap key.");
    }

    @Override
    public byte[] wrapKey(BigNumber key, boolean addLength, CipherBlockOps cbo) throws ProviderException2 {
        throw new ProviderException2("Cannot wrap key.");
    }
    
    

    /**
     * What the engine appends to the enciphered data; its name is the engine's.
     */
    public abstract AlgorithmType getAlgorithmId();

    @Override
    public String getName() {
        return getAlgorithmId().getName();
    }

    @Override
    public long getCapabilities() {
        return 10;
    }

    public void setProvider(KeyFactoryBase impl) {
        if (impl != null)
            this.algorithmInfo = impl;
    }

    
    @Override
    public int[] getSizes() {
        // Layout: [prefixLen, prefix..., suffixLen, suffix...]. Each byte is unsigned, so {1,
        // (byte)0xFF} with no suffix gives [2, 1, 255].
        int totalLength = 0;
        if (this.prefixParams != null) {
            totalLength += 1 + this.prefixParams.length;
        }
        
        if (this.suffixParams != null) {
            totalLength += 1 + this.suffixParams.length;
        }
        
        if (totalLength == 0) {
            return new int[0];
        }
        
        int[] params = new int[totalLength];
        
        int offset = 0;
        if (this.prefixParams != null) {
            params[offset++] = this.prefixParams.length;
            for (int i = 0; i < this.prefixParams.length; i++) {
                // Adding 256 maps negative bytes into 0..255.
                params[offset++] = this.prefixParams[i] + (this.prefixParams[i] < 0 ? 256 : 0);
            }
        }

        if (this.suffixParams != null) {
            params[offset++] = this.suffixParams.length;
            for (int i = 0; i < this.suffixParams.length; i++) {
                params[offset++] = this.suffixParams[i] + (this.suffixParams[i] < 0 ? 256 : 0);
            }
        }
        
        return params;
    }


    @Override
    public void process(int[] parameters) {
        try {
            
            // empty
            if (parameters.length == 0) {
                return;
            }
            
            // index of the suffix length
            int offset = parameters[0] + 1;
            if (parameters.length != parameters[0] + parameters[offset] + 2) {
                throw new SecurityParamException("Invalid number of instantiation parameters.");
            }
            
            this.prefixParams = new byte[parameters[0]];
            for (int i = 0; i < parameters[0]; i++) {
                // The cast keeps the low 8 bits, so 255 comes back as -1.
                this.prefixParams[i] = (byte)parameters[i + 1];
            }
            
            this.suffixParams = new byte[parameters[offset]];
            for (int i = 0; i < parameters[offset]; i++) {
                this.suffixParams[i] = (byte)parameters[offset + i + 1];
            }
            
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new SecurityParamException("Invalid number of parameters.");
        }
    }
    
    @Override
    public void setListener(KeyExchange listener) {
        digest = listener;
    }

    @Override
    public void reset() {
        ArrayWiper.wipe(paddingScheme);
        ArrayWiper.wipe(blockCipher);
        ArrayWiper.wipe(engine);
        ArrayWiper.wipe(digest);
        ArrayWiper.wipe(buffer);
        bufferPos = 0;
        ArrayWiper.wipe(chainBlock);
        chainLength = 0;
        counter = 1;
        offset = 0;
        finished = false;
    }
    
    @Override
    public Object clone()
    {
        AbstractCipher e;
        try {
            // Mutable state is copied so the clone and the original never share buffers or
            // digests. The prefix, suffix and keySpec references are shared.
            e = (AbstractCipher)super.clone();
        }
        catch (CloneNotSupportedException ex) {
            throw new DataException("Object.clone() unexpectedly threw CloneNotSupportedException.", ex);
        }
        
        e.buffer = IntArrays.cloneOf(buffer);
        e.blockCipher = (CipherEngine7) IntArrays.cloneOf(blockCipher);
        e.engine = (CipherEngine7) IntArrays.cloneOf(engine);
        e.digest = (KeyExchange) IntArrays.cloneOf(digest);
        e.chainBlock = IntArrays.cloneOf(chainBlock);
       
        return e;
    }
    
    /**
     * Update the buffer
     * @param input Input data bytes
     * @param offset Starting location in input
     * @param len Number of input bytes to read
     * @return Number of bytes taken to fill the buffer, or 0 if it is not yet full
     */
    protected int updateBuffer(byte[] input, int offset, int len)
    {

        // Strict less-than: input that exactly fills the buffer completes it. Example: a 65-byte
        // buffer at position 60 with 10 bytes copies 5 and returns 5.
        if (len < buffer.length - bufferPos) {
            System.arraycopy(input, offset, buffer, bufferPos, len);
            bufferPos += len;
            return 0;
        } else {
            System.arraycopy(input, offset, buffer, bufferPos, buffer.length 
                    - bufferPos);
            // A full buffer is hashed at once to set the chain value used for the keystream.
            this.updateDigest(buffer);
            finished = true;
            return buffer.length - bufferPos;
        }
    }
    
    /**
     * Generate and apply keystream
     * @param input Input data bytes
     * @param inOffset Starting location in input
     * @param output Output data bytes
     * @param outOffset Starting location in output
     * @param len Number of bytes to process
     */
    protected void xorWithKeystream(byte[] input, int inOffset, byte[] output,
            int outOffset, int len)
    {
        byte[] keystream = generateKeystream(len, counter, offset);
        
        // Example: a key length of 32, offset 20 and len 30 advance the counter by 1 and leave the
        // offset at 18.
        counter += (len + offset) / blockCipher.getKeyLength();
        offset = (len + offset) % blockCipher.getKeyLength();

        for (int i = 0; i < len; i++) {
            output[outOffset + i] = (byte)(input[inOffset + i] ^ keystream[i]);
        }
    }
    
    
    protected void absorbKey(CipherMarker key)
            throws ProviderException2, SecurityParamException
    {
        digest.loadPrivate(key);
    }
    
    
    protected void updateDigest(byte [] data) throws SecurityParamException {
        digest.initRange(data, 0, data.length);
        // finish may write fewer bytes than the array holds, so only chainLength bytes are used
        // later.
        this.chainBlock = new byte[data.length];
        this.chainLength = digest.writeKey(this.chainBlock, 0);
    }
    
    /**
     * Generate keystream bytes
     * @param len Number of keystream bytes
     * @param counter Counter of the first block
     * @param offset Offset into the first block
     * @return Keystream bytes
     */
    protected byte[] generateKeystream(int len, int counter, int offset)
    {
        byte[] output;
        // blocks is the ceiling of (len + offset) / L, and last is the byte count used in the
        // final block. Example: L = 32, offset 20, len 30 gives blocks = 2 and last = 18.
        int blocks = len + offset;
        int last = blocks % blockCipher.getKeyLength();
        if (last == 0) {
            blocks = blocks / blockCipher.getKeyLength();
        } else {
            blocks = blocks / blockCipher.getKeyLength() + 1;
        }
        

        byte[][] temp = new byte[blocks][];
        for (int j = 0; j < blocks; j++, counter++) {
            temp[j] = new byte[blockCipher.getKeyLength()];
            // Each block is hashed from scratch over chain || 4-byte counter || prefix. The suffix
            // is not part of it.
            blockCipher.reset7();
            blockCipher.update(this.chainBlock, 0, this.chainLength);
            blockCipher.update(BigIntegerCodec.encodeInt(counter) , 0, 4);
            
            if (this.prefixParams != null) {
                blockCipher.update(prefixParams, 0, prefixParams.length);
            }

            blockCipher.doFinal(temp[j], 0);
        }
        if (temp.length == 1) {
            // A single block is sliced from offset for len bytes. With no offset and no tail it is
            // already exactly len bytes.
            if (offset > 0 || last > 0) {
                output = new byte[len];
                System.arraycopy(temp[0], offset, output, 0, len);
                temp[0] = output;
            }
        } else {
            if (offset > 0) {
                // The first block loses its leading offset bytes, and the last keeps only its
                // first last bytes. In the example that is 12 + 18 = 30.
                output = new byte[temp[0].length - offset];
                System.arraycopy(temp[0], offset, output, 0, output.length);
                temp[0] = output;
            }
            if (last > 0) {
                output = new byte[last];
                System.arraycopy(temp[temp.length - 1],
                        0, output, 0, output.length);
                temp[temp.length - 1] = output;
            }
        }
        
        output = new byte[len];
        int count = 0;
        for (int i = 0; i < temp.length; i++) {
            // After trimming, the pieces add up to exactly len bytes.
            System.arraycopy(temp[i], 0, output, count, temp[i].length);
            count += temp[i].length;
        }
        
        return output;
    }

}
