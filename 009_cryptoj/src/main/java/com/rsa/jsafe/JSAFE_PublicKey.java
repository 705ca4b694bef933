package com.rsa.jsafe;

import com.rsa.crypto.CryptoModule;
import com.rsa.crypto.DomainParams;
import com.rsa.cryptoj.keyfactory.KeyDecoder;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

/**
 * A public key of the toolkit. Its key data in the "RSAPublicKeyBER" format is the X.509
 * SubjectPublicKeyInfo encoding, the form certificates and certificate requests carry. EC and DSA
 * keys are 010's subclasses over a crypto module's key, which use the protected members below.
 */
public class JSAFE_PublicKey {

    static final String RSA_PUBLIC_KEY_BER = "RSAPublicKeyBER";

    private PublicKey key;

    /** The crypto module's key of a subclass; null while no key data is set. */
    protected com.rsa.crypto.PublicKey b;
    /** The crypto module of a subclass. */
    protected CryptoModule c;
    /** The key's algorithm name. */
    protected String d;
    /** Whether the BER encoding of b is cached. */
    protected boolean k;
    private byte[] ber;

    JSAFE_PublicKey(PublicKey key) {
        this.key = key;
    }

    protected JSAFE_PublicKey(CryptoModule module, String algorithm) {
        this.c = module;
        this.d = algorithm;
    }

    /**
     * Returns an empty key of the algorithm ("EC" or "DSA") on the device list, to be filled by
     * setKeyData.
     *
     * @throws JSAFE_UnimplementedException for another algorithm or device
     */
    public static JSAFE_PublicKey getInstance(String algorithm, String device) throws JSAFE_UnimplementedException {
        if (!JSAFE_MessageDigest.isJavaDevice(device)) {
            throw new JSAFE_UnimplementedException("Public keys are not available on " + device);
        }
        return KeyDecoder.newJsafePublicKey(algorithm, JSAFE_Parameters.javaModule());
    }

    /**
     * Builds a public key from its BER encoding (SubjectPublicKeyInfo) starting at offset.
     *
     * @throws JSAFE_UnimplementedException if the device list lacks the Java device or the
     *         encoding is not an RSA, EC or DSA public key
     */
    public static JSAFE_PublicKey getInstance(byte[] keyBER, int offset, String device)
            throws JSAFE_UnimplementedException {
        if (!JSAFE_MessageDigest.isJavaDevice(device)) {
            throw new JSAFE_UnimplementedException("Public keys are not available on " + device);
        }
        try {
            byte[] der = Arrays.copyOfRange(keyBER, offset, keyBER.length);
            String algorithm = KeyDecoder.algorithmOf(der, true);
            if (!"RSA".equals(algorithm)) {
                JSAFE_PublicKey jsafeKey = getInstance(algorithm, device);
                jsafeKey.b(new byte[][] {der});
                return jsafeKey;
            }
            return new JSAFE_PublicKey(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der)));
        } catch (GeneralSecurityException | JSAFE_InvalidKeyException | RuntimeException e) {
            throw new JSAFE_UnimplementedException("Cannot read the public key: " + e.getMessage());
        }
    }

    /**
     * Returns the key data in the given format; "RSAPublicKeyBER" gives one element, the
     * SubjectPublicKeyInfo encoding.
     *
     * @throws JSAFE_UnimplementedException for any other format
     */
    public byte[][] getKeyData(String format) throws JSAFE_UnimplementedException {
        if (!RSA_PUBLIC_KEY_BER.equals(format)) {
            throw new JSAFE_UnimplementedException("Key data format " + format + " is not implemented");
        }
        return new byte[][] { key.getEncoded() };
    }

    /** The cached BER encoding. */
    protected byte[] a() {
        return ber.clone();
    }

    /** Caches the BER encoding of the key held. */
    protected void a(byte[] encoding) {
        ber = encoding.clone();
        k = true;
    }

    /** Sets the key from its values: the parameter components, then the public value. */
    protected void a(byte[][] keyData) throws JSAFE_InvalidKeyException {
        b = KeyDecoder.newPublicKey(d, keyData, null, c);
    }

    /** Checks that keyData holds the count of components a format takes. */
    protected void a(int count, byte[][] keyData) throws JSAFE_InvalidKeyException {
        if (keyData == null || keyData.length != count) {
            throw new JSAFE_InvalidKeyException("Expected " + count + " key data components");
        }
    }

    /** Forgets the cached encoding before new key data is set. */
    protected void b() {
        ber = null;
        k = false;
    }

    /** Sets the key from its BER encoding (SubjectPublicKeyInfo), the one element of keyData. */
    protected void b(byte[][] keyData) throws JSAFE_InvalidKeyException {
        a(1, keyData);
        if (!d.equals(KeyDecoder.algorithmOf(keyData[0], true))) {
            throw new JSAFE_InvalidKeyException("Not a " + d + " public key encoding");
        }
        b = KeyDecoder.decodePublicKey(keyData[0], c);
        a(keyData[0]);
    }

    /** Whether the key's domain parameters are set; a subclass that has them overrides this. */
    protected boolean c() {
        return false;
    }

    /** The key's domain parameters; a subclass that has them overrides this. */
    protected DomainParams d() {
        return null;
    }
}
