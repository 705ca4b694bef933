/*
 * Holds an EC private key as domain parameters plus a private value and moves it in and out of
 * four named formats. setComponents routes by format name: the BER formats go through decode and
 * EcKeyCodec, the full format takes nine domain blocks followed by the private value, and the
 * value-only format needs parameters set beforehand. Loading passes the old private value to
 * ArrayWiper.wipe, nulls it and drops the cached encoding. getComponents and getParts emit the
 * same layout that setComponents reads, and ensureEncoding builds the cached encoding on demand.
 */
package com.rsa.cryptoj.provider;

public class PrngEngine extends KeyBase {

    private static final String EC_PRIVATE_KEY = "ECPrivateKey";
    private static final String EC_PRIVATE_VALUE = "ECPrivateValue";
    private static final String EC_PRIVATE_KEY_BER = "ECPrivateKeyBER";
    private static final String EC_PRIVATE_KEY_BER_RSA = "ECPrivateKeyBERRSA";

    private static final String NO_PARAMS_MESSAGE = "Parameters for the key have not been set.";
    private static final String INVALID_KEY_MESSAGE = 
                                    "Invalid input for EC private key, " +
                                    "expected { version, fieldRepr, prime/poly/degree, " + 
                                    "coeffA, coeffB, seed, basepoint, order, cofactor, privatevalue  }";
    /**
     * The full format expects FIELD_COUNT + 1 arrays, the last being the private value.
     */
    private static final int FIELD_COUNT = 9;
    private static final String UNKNOWN_FORMAT_MESSAGE = "Unknown key data format.";

    /**
     * Both start null; getFormats, getParts and ensureEncoding treat a null in either one as no
     * usable key.
     */
    ECDomainParameters params;
    BigNum privateValue;

    public PrngEngine() {
	super();
    }
    
    public boolean hasParams() {
	return params != null;
    }

    public AlgorithmBase getKeyType() {
	return KeyType2.EC;
    }

    public String[] getNames() {
	return new String[] { EC_PRIVATE_KEY, EC_PRIVATE_VALUE, 
		EC_PRIVATE_KEY_BER, EC_PRIVATE_KEY_BER_RSA };
    }

    public String[] getFormats() {
	// Reports no formats until the parameters, their curve domain and the private value are all
	// present.
	if(params == null || params.getCurveDomain() == null || privateValue == null)
	    return new String[0];
	return new String[] {EC_PRIVATE_KEY, EC_PRIVATE_VALUE, EC_PRIVATE_KEY_BER, EC_PRIVATE_KEY_BER_RSA };
    }

    public long getCapabilities() {
	return 0x01;
    }

    public ECParamSet getParams() {
	return (ECParamSet) IntArrays.cloneOf(params);
    }

    /**
     * Null is rejected before any state changes; otherwise the private value is cleared and a
     * clone of p is stored instead of p itself.
     */
    public void setParameters(ECDomainParameters p) throws InvalidParamException {
	if(p == null)
	    throw new InvalidParamException("Empty parameters.");
	clearPrivateValue();
	this.params = (ECDomainParameters) p.clone();
    }

    public BigNum getPrivateValue() {
	return (BigNum) IntArrays.cloneOf(privateValue);
    }
    
    public void setComponents(String format, byte[][] data) throws DecodeException,
																		KeyInvalidException {
		// Formats are compared with equals on format, so a null format throws
		// NullPointerException; the BER formats need exactly one array.
		if(format.equals(EC_PRIVATE_KEY_BER) || format.equals(EC_PRIVATE_KEY_BER_RSA)) {
		    if(data != null && data.length == 1)
			decode(data[0],0);
		    else
			throw new KeyInvalidException("Invalid input for EC public key BER, " +
								  "expected { berEncoding }" );
		} else if(format.equals(EC_PRIVATE_KEY)) {
		    // load domain parameters and private value.
		    setComponents(data);
		} else if(format.equals(EC_PRIVATE_VALUE)) {
		    // only load private value.
		    loadPrivateValue(data[0],0,data[0].length);
		} else {
		    // An unknown format also drops the private value before throwing.
		    clearPrivateValue();
		    throw new DecodeException(UNKNOWN_FORMAT_MESSAGE);
		}
    }

    public void setComponents(byte[][] data) throws KeyInvalidException {
		// Both parts are cleared before the length check, so a rejected array still leaves the key
		// empty.
		clearPrivateValue();
		clearParameters();
		
		if(data == null || data.length != FIELD_COUNT + 1)
		    throw new KeyInvalidException(INVALID_KEY_MESSAGE );
	
		// params is always null right after clearParameters, so a new EC instance is created here
		// for this context.
		if (params == null) {
		    params = (ECDomainParameters) ImplementationSelector2.forSpec(KeyAlgorithm.EC)
			    .createInstance(context);
		}
		//rearrange the data for domain parameters and load the private value separately.
		int i;
		// The first FIELD_COUNT arrays go to params.setEncoded and the last one is the private
		// value; for example, 10 arrays give 9 domain blocks and one value block.
		byte[][] domainval = new byte[FIELD_COUNT][];
		for(i = 0; i < domainval.length; i++)
		     domainval[i] = data[i];
	
		try {
		    params.setEncoded(domainval);
	
		    loadPrivateValue(data[data.length -1],0,data[data.length -1].length);
		} catch (CryptoException e) {
		    // A CryptoException from either step is rethrown as KeyInvalidException with the
		    // expected-layout message.
		    throw new KeyInvalidException(INVALID_KEY_MESSAGE, e);
		}
	    }
	
	    public void decode(byte[] buf, int offset) throws KeyInvalidException {
		// reset() clears all state, so decoding starts from an empty key.
		reset();
		EcKeyCodec.decodePrivateKey(this, buf, offset);
	    }
	
	    void loadPrivateValue(byte[] data, int offset, int length)
		    throws KeyInvalidException {
		// Input is checked before the old value is cleared, so a null or empty array leaves the
		// key unchanged.
		if (data == null || length < 1)
		    throw new KeyInvalidException(
			    "Invalid input for EC private key value");
	
		clearPrivateValue();
		// Without parameters this throws InvalidParamException after the old value has already
		// been cleared.
		if (params == null)
		    throw new InvalidParamException(NO_PARAMS_MESSAGE);
	
		// privateValue is always null here after clearPrivateValue, so each call creates a new
		// BigNum.
		if (privateValue == null)
		    privateValue = KeyFactoryBase.forCurve(ImplementationType.JAVA).newBigNum();
		privateValue.setBytes(data, offset, length);
	    }

    /**
     * The key size bounds are fixed at 64 to 571 bits and do not depend on params.
     */
    public int getMaxKeyBits() {
		return 571;
    }

    public int getMinKeyBits() {
		return 64;
    }

    /**
     * EC_PRIVATE_KEY_BER_RSA passes true to encodePrivateKey, while ensureEncoding passes false
     * for the cached encoding.
     */
    public byte[][] getComponents(String format) throws DecodeException {
		byte[][] ret;
		if (format.equals(EC_PRIVATE_KEY))
		    ret = getParts();
		else if (format.equals(EC_PRIVATE_KEY_BER))
		    ret = getEncodedParts();
		else if (format.equals(EC_PRIVATE_KEY_BER_RSA))
		    ret = new byte[][] { EcKeyCodec.encodePrivateKey(this, true) };
		else if(format.equals(EC_PRIVATE_VALUE)) {
				ret = new byte[1][];
				ret[0] = getPrivateBytes();
		}
		else {
		    throw new DecodeException(UNKNOWN_FORMAT_MESSAGE);
		}
		
		return ret;
    }

    public byte[][] getParts() {
		// Empty unless both parts are set. Otherwise the domain blocks are followed by the private
		// value, the layout setComponents reads.
		if( (params == null) || (privateValue == null) )
		    return new byte[][] { };
		
		byte[][] domain = params.getParts();
		byte[][] db = new byte[domain.length+1][];
		db[domain.length] = getPrivateBytes();
		
		System.arraycopy(domain, 0, db, 0, domain.length);
	
		return db;
    }

    private byte[] getPrivateBytes() {
        // A missing value gives an empty array rather than null.
        if ( privateValue == null )
            return new byte[0];
        
        return privateValue.toBytes();
    }

    /**
     * Built once and kept in encoded until a clear step calls resetEncoding; missing parts or an
     * encoding failure store an empty array instead.
     */
    protected void ensureEncoding() {
        if ( encoded != null )
            return;
        
        if ( params == null || privateValue == null ) {
            encoded = new byte[0];
            return;
        }
        
        try {
            encoded = EcKeyCodec.encodePrivateKey(this, false);
        }
        catch (KeyInvalidException e) {
            encoded = new byte[0];
        }
    }

    public Object clone() {
	PrngEngine other = (PrngEngine) super.clone();
	
	// The fields copied by super.clone are replaced with IntArrays.cloneOf results for params and
	// privateValue.
	other.params = (ECDomainParameters) IntArrays.cloneOf(params);
	other.privateValue = (BigNum) IntArrays.cloneOf(privateValue);
	
	return other;
    }

    private void clearPrivateValue() {
		ArrayWiper.wipe(privateValue);
		this.privateValue = null;
		resetEncoding();
    }

    private void clearParameters() {
		ArrayWiper.wipe(params);
		this.params = null;
		resetEncoding();
    }

    public void reset() {
        super.reset();
        
        clearPrivateValue();
        clearParameters();
    }
}
