/*
 * Holds a DSA private key either in the superclass's own fields or as two byte arrays, encodedKey
 * and encodedParams, that Pkcs11Keys reads and writes. Formats, components, equality and field
 * clearing go through Pkcs11Keys. The KeyTokenStore methods instead call the superclass versions
 * directly. Decoding a BER PrivateKeyInfo picks either the superclass decoder or
 * Pkcs11Keys.loadPkcs11Key, depending on what the decoded structure holds.
 */
package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.AlgorithmBase;
import com.rsa.cryptoj.provider.BerElement;
import com.rsa.cryptoj.provider.BerException;
import com.rsa.cryptoj.provider.BerSequence;
import com.rsa.cryptoj.provider.CipherMarker;
import com.rsa.cryptoj.provider.CryptoException;
import com.rsa.cryptoj.provider.DecodeBuffer;
import com.rsa.cryptoj.provider.IntArrays;
import com.rsa.cryptoj.provider.KeyFormatException;
import com.rsa.cryptoj.provider.KeyType2;
import com.rsa.cryptoj.provider.ObjectIdElement;
import com.rsa.cryptoj.provider.OctetStringContainer;
import com.rsa.cryptoj.provider.PrivateKeyInfoCodec;

public final class DsaPrivateKeyImpl
        extends AbstractKeyImpl
        implements KeyTokenStore {

    static {
        // Runs once, when the class is initialised, before any instance exists.
        NativeLoader.load();
    }

    /**
     * Both arrays stay null until set, and while both are null the encoding falls back to the
     * superclass.
     */
    byte[] encodedKey;
    byte[] encodedParams;
    public DsaPrivateKeyImpl() {
    }

    public String[] getSupportedFormats() {
        return new String[] {"DSAPrivateKey", "DSAPrivateValue", "DSAPrivateKeyBER",
                "DSAPrivateKeyX957BER", "KeyToken"};
    }

    /**
     * The attribute name is ignored, so every format exports the default value.
     */
    protected byte[][] exportFormat(String attrName) {
        return exportDefault();
    }

    protected void computeEncoding() {
        // The encoding is computed at most once: a non-null cachedEncoding is returned as it is.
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
        } catch (KeyFormatException kde) {
            // An empty array is cached on failure, so later calls return it without retrying the
            // export.
            cachedEncoding = new byte[0];
        }
    }

    public String[] getFormats() {
        return Pkcs11Keys.getAttributeNames(this);
    }

    public void setComponents(String attrName, byte[][] values)
            throws CryptoException, KeyFormatException {
        // Both BER names take exactly one byte array, decoded from offset 0, while any other name
        // goes to Pkcs11Keys.setAttribute.
        if (attrName.equals("DSAPrivateKeyBER")
                || attrName.equals("DSAPrivateKeyX957BER")) {
            if (values == null || values.length != 1) {
                throw new KeyFormatException(
                        "Invalid BER DSA private key data.");
            }
            decode(values[0], 0);
        } else {
            Pkcs11Keys.setAttribute(this, attrName, values);
        }
    }

    public void decode(byte[] encoding, int offset)
            throws KeyFormatException {
        // Fields are cleared first, so a decode that throws leaves the fields as clearFields set
        // them rather than holding the previous key.
        clearFields();
        OctetStringContainer prov = null;
        ObjectIdElement objId = null;
        DecodeBuffer vals = null;
        BerSequence seq = null;
        BerElement[] attrs = null;
        try {
            objId = new ObjectIdElement(0, 3);
            vals = new DecodeBuffer(77824);
            prov = new OctetStringContainer(0);
            seq = new BerSequence(8454144, 12544, new DecodeBuffer(12288));
            PrivateKeyInfoCodec.decode(encoding, offset, objId, vals,
                    prov, seq);
            // Only an algorithm identifier whose value compares equal to "DSA" is accepted.
            if (objId.value.compareTo("DSA") != 0) {
                throw new KeyFormatException(
                        "Invalid DSA private key BER encoding.");
            }
            // A non-empty prov or an absent seq sends the whole input to the superclass decoder,
            // starting from the same offset.
            if (prov.length != 0
                    || !seq.present) {
                super.decode(encoding, offset);
                return;
            }
            // Otherwise the decoded seq supplies the key data through Pkcs11Keys.
            Pkcs11Keys.loadPkcs11Key((CipherMarker) this, seq);
        } catch (BerException be) {
            // BER failures surface as KeyFormatException carrying the original message.
            throw new KeyFormatException(
                "Could not decode DSA key from BER: " + be.getMessage());
        } finally {
            // Decoder children are cleared whether decoding succeeded or threw.
            if (objId != null) {
                objId.clearChildren();
            }
            if (prov != null) {
                prov.clearChildren();
            }
            if (attrs != null) {
                for (int i = 0; i < attrs.length; i++) {
                    if (attrs[i] != null) {
                        attrs[i].clearChildren();
                    }
                }
            }
        }
    }

    public byte[][] getComponents(String attrName)
            throws CryptoException {
        return Pkcs11Keys.getAttribute(this, attrName);
    }

    public boolean equals(Object aKey) {
        return Pkcs11Keys.keysEqual(this, aKey);
    }

    public Object clone() {
        DsaPrivateKeyImpl k = (DsaPrivateKeyImpl) super.clone();
        // The clone gets its arrays from IntArrays.cloneOf instead of keeping the references that
        // super.clone() carried over.
        k.encodedKey = IntArrays.cloneOf(encodedKey);
        k.encodedParams = IntArrays.cloneOf(encodedParams);
        return k;
    }

    protected void clearFields() {
        Pkcs11Keys.clearKeyFields(this);
        super.clearFields();
    }

    public void reset() {
        super.reset();
        clearFields();
    }

    public AlgorithmBase getKeyType() {
        return KeyType2.DSA;
    }

    /**
     * Returns the encodedParams field itself, which setPublicKeyBytes fills, so changes made
     * through the returned array reach this key.
     */
    public byte[] getPublicKeyBytes() {
        return encodedParams;
    }

    /**
     * Stores the caller's array itself, so later changes by the caller alter this key's data.
     */
    public void setPrivateKeyBytes(byte[] encoded) {
        encodedKey = encoded;
    }

    public byte[] getPrivateKeyBytes() {
        return encodedKey;
    }

    public void setPublicKeyBytes(byte[] encoded) {
        encodedParams = encoded;
    }

    /**
     * Calls the superclass directly, skipping the Pkcs11Keys routing of getFormats, and getEntry,
     * putEntry and matches do the same for their counterparts.
     */
    public String[] listEntries() {
        return super.getFormats();
    }

    public byte[][] getEntry(String name) {
        return super.getComponents(name);
    }

    public void putEntry(String name, byte[][] value) {
        super.setComponents(name, value);
    }

    public boolean matches(Object key) {
        return super.equals(key);
    }
}
