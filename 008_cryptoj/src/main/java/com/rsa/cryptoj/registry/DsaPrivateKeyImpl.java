package com.rsa.cryptoj.registry;

/**
 * DSA private key that can also carry raw token byte arrays. When either array is set, encoding
 * goes through Pkcs11Keys instead of the base class.
 */
public final class DsaPrivateKeyImpl
        extends AbstractKeyImpl
        implements KeyTokenStore {

    static {
        // The library is initialized before any instance exists.
        LibraryLoader.ensureInitialized();
    }

    byte[] encodedKey;
    byte[] encodedParams;
    public DsaPrivateKeyImpl() {
    }

    public String[] getSupportedFormats() {
        return new String[] {"DSAPrivateKey", "DSAPrivateValue", "DSAPrivateKeyBER",
                "DSAPrivateKeyX957BER", "KeyToken"};
    }

    protected byte[][] exportFormat(String attrName) {
        return exportDefault();
    }

    /**
     * The encoding is computed once. If export fails, an empty array is cached, so later calls
     * return empty rather than retrying.
     */
    protected void computeEncoding() {
        if (cachedEncoding != null) {
            return;
        }
        if (encodedKey == null
                && encodedParams == null) {
            super.computeEncoding();
            return;
        }
        try {
            cachedEncoding = Pkcs11Keys.exportKeyBytes(this, getEncodingFormat());
        } catch (KeyDataException kde) {
            cachedEncoding = new byte[0];
        }
    }

    public String[] getAttributeNames() {
        return Pkcs11Keys.getAttributeNames(this);
    }

    public void setAttribute(String attrName, byte[][] values)
            throws CryptoException, KeyDataException {
        // Both BER formats require exactly one value, which is decoded from offset 0.
        if (attrName.equals("DSAPrivateKeyBER")
                || attrName.equals("DSAPrivateKeyX957BER")) {
            if (values == null || values.length != 1) {
                throw new KeyDataException(
                        "Invalid BER DSA private key data.");
            }
            decode(values[0], 0);
        } else {
            Pkcs11Keys.setAttribute(this, attrName, values);
        }
    }

    /**
     * Existing fields are cleared before parsing, so even a failed decode leaves the previous key
     * data gone.
     */
    public void decode(byte[] encoding, int offset)
            throws KeyDataException {
        clearFields();
        OctetString prov = null;
        OctetSeq objId = null;
        OutputBuffer vals = null;
        BerSequence seq = null;
        Attribute[] attrs = null;
        try {
            objId = new OctetSeq(0, 3);
            vals = new OutputBuffer(77824);
            prov = new OctetString(0);
            seq = new BerSequence(8454144, 12544, new OutputBuffer(12288));
            PrivateKeyInfo.parse(encoding, offset, objId, vals,
                    prov, seq);
            // The algorithm identifier must be exactly "DSA".
            if (objId.name.compareTo("DSA") != 0) {
                throw new KeyDataException(
                        "Invalid DSA private key BER encoding.");
            }
            // A nonzero prov value or an absent sequence hands the whole encoding back to the base
            // decoder.
            if (prov.value != 0
                    || !seq.present) {
                super.decode(encoding, offset);
                return;
            }
            Pkcs11Keys.loadPkcs11Key((PrivateKeyData) this, seq);
        } catch (BerException be) {
            throw new KeyDataException(
                "Could not decode DSA key from BER: " + be.getMessage());
        } finally {
            // Scratch parse objects are cleared on every exit path, including errors.
            if (objId != null) {
                objId.clear();
            }
            if (prov != null) {
                prov.clear();
            }
            if (attrs != null) {
                for (int i = 0; i < attrs.length; i++) {
                    if (attrs[i] != null) {
                        attrs[i].clear();
                    }
                }
            }
        }
    }

    public byte[][] getAttribute(String attrName)
            throws CryptoException {
        return Pkcs11Keys.getAttribute(this, attrName);
    }

    public boolean keyEquals(Object aKey) {
        return Pkcs11Keys.keysEqual(this, aKey);
    }

    public Object clone() {
        DsaPrivateKeyImpl k = (DsaPrivateKeyImpl) super.clone();
        k.encodedKey = Base64Codec.copyOf(encodedKey);
        k.encodedParams = Base64Codec.copyOf(encodedParams);
        return k;
    }

    protected void clearFields() {
        Pkcs11Keys.clearKeyFields(this);
        super.clearFields();
    }

    /**
     * The base release runs first, then this class's fields are cleared.
     */
    public void release() {
        super.release();
        clearFields();
    }

    public ObjectClass getKeyType() {
        return ObjectClass.PRIVATE_KEY;
    }

    public byte[] getPublicKeyBytes() {
        return encodedKey;
    }

    public void setPrivateKeyBytes(byte[] encoded) {
        encodedKey = encoded;
    }

    public byte[] getPrivateKeyBytes() {
        return encodedParams;
    }

    public void setPublicKeyBytes(byte[] encoded) {
        encodedParams = encoded;
    }

    /**
     * The KeyTokenStore methods call the base implementations directly, bypassing this class's
     * Pkcs11Keys overrides.
     */
    public String[] listEntries() {
        return super.getAttributeNames();
    }

    public byte[][] getEntry(String name) {
        return super.getAttribute(name);
    }

    public void putEntry(String name, byte[][] value) {
        super.setAttribute(name, value);
    }

    public boolean matches(Object key) {
        return super.keyEquals(key);
    }
}
