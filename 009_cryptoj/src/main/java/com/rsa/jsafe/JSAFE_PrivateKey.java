package com.rsa.jsafe;

import com.rsa.crypto.CryptoModule;
import com.rsa.cryptoj.keyfactory.KeyDecoder;

import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;

/**
 * A private key of the toolkit. Its key data in the "RSAPrivateKeyBER" format is the PKCS #8
 * PrivateKeyInfo encoding. EC keys are 010's subclass over a crypto module's key, which uses the
 * protected members below; a subclass is serialized as a JSAFE_SerializedPrivateKey.
 */
public class JSAFE_PrivateKey implements Serializable {

    static final String RSA_PRIVATE_KEY_BER = "RSAPrivateKeyBER";

    private PrivateKey key;

    /** The crypto module's key of a subclass; null while no key data is set. */
    protected transient com.rsa.crypto.PrivateKey b;
    /** The crypto module of a subclass. */
    protected transient CryptoModule c;
    /** The key's algorithm name. */
    protected String d;
    /** Whether the BER encoding of b is cached. */
    protected boolean k;
    private byte[] ber;

    JSAFE_PrivateKey(PrivateKey key) {
        this.key = key;
    }

    protected JSAFE_PrivateKey(CryptoModule module, String algorithm) {
        this.c = module;
        this.d = algorithm;
    }

    /**
     * Returns an empty key of the algorithm ("EC") on the device list, to be filled by setKeyData.
     *
     * @throws JSAFE_UnimplementedException for another algorithm or device
     */
    public static JSAFE_PrivateKey getInstance(String algorithm, String device) throws JSAFE_UnimplementedException {
        if (!JSAFE_MessageDigest.isJavaDevice(device)) {
            throw new JSAFE_UnimplementedException("Private keys are not available on " + device);
        }
        return KeyDecoder.newJsafePrivateKey(algorithm, JSAFE_Parameters.javaModule());
    }

    /**
     * Builds a private key from its BER encoding (PKCS #8 PrivateKeyInfo) starting at offset.
     *
     * @throws JSAFE_UnimplementedException if the device list lacks the Java device or the
     *         encoding is not an RSA or EC private key
     */
    public static JSAFE_PrivateKey getInstance(byte[] keyBER, int offset, String device)
            throws JSAFE_UnimplementedException {
        if (!JSAFE_MessageDigest.isJavaDevice(device)) {
            throw new JSAFE_UnimplementedException("Private keys are not available on " + device);
        }
        try {
            byte[] der = Arrays.copyOfRange(keyBER, offset, keyBER.length);
            String algorithm = KeyDecoder.algorithmOf(der, false);
            if (!"RSA".equals(algorithm)) {
                JSAFE_PrivateKey jsafeKey = getInstance(algorithm, device);
                jsafeKey.b(new byte[][] {der});
                return jsafeKey;
            }
            return new JSAFE_PrivateKey(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der)));
        } catch (GeneralSecurityException | JSAFE_InvalidKeyException | RuntimeException e) {
            throw new JSAFE_UnimplementedException("Cannot read the private key: " + e.getMessage());
        }
    }

    /**
     * Returns the key data in the given format; "RSAPrivateKeyBER" gives one element, the PKCS #8
     * encoding.
     *
     * @throws JSAFE_UnimplementedException for any other format
     */
    public byte[][] getKeyData(String format) throws JSAFE_UnimplementedException {
        if (!RSA_PRIVATE_KEY_BER.equals(format)) {
            throw new JSAFE_UnimplementedException("Key data format " + format + " is not implemented");
        }
        return new byte[][] { key.getEncoded() };
    }

    /** Forgets the key's cached encoding before new key data is set. */
    protected void a() {
        ber = null;
        k = false;
    }

    /** Caches the BER encoding of the key held. */
    protected void a(byte[] encoding) {
        ber = encoding.clone();
        k = true;
    }

    /** Sets the key from its values: the parameter components, then the private value. */
    protected void a(byte[][] keyData) throws JSAFE_InvalidKeyException {
        b = KeyDecoder.newPrivateKey(d, keyData, null, c);
    }

    /** Checks that keyData holds the count of components a format takes. */
    protected void a(int count, byte[][] keyData) throws JSAFE_InvalidKeyException {
        if (keyData == null || keyData.length != count) {
            throw new JSAFE_InvalidKeyException("Expected " + count + " key data components");
        }
    }

    /** The cached BER encoding. */
    protected byte[] b() {
        return ber.clone();
    }

    /** Sets the key from its BER encoding (PKCS #8 PrivateKeyInfo), the one element of keyData. */
    protected void b(byte[][] keyData) throws JSAFE_InvalidKeyException {
        a(1, keyData);
        if (!d.equals(KeyDecoder.algorithmOf(keyData[0], false))) {
            throw new JSAFE_InvalidKeyException("Not a " + d + " private key encoding");
        }
        b = KeyDecoder.decodePrivateKey(keyData[0], c);
        a(keyData[0]);
    }

    /** The unsigned value left-padded with zeros to length bytes. */
    protected byte[] b(byte[] value, int length) {
        if (value.length >= length) {
            return value;
        }
        byte[] out = new byte[length];
        System.arraycopy(value, 0, out, length - value.length, value.length);
        return out;
    }

    /** Whether the key's domain parameters are set; a subclass that has them overrides this. */
    protected boolean c() {
        return false;
    }
}
