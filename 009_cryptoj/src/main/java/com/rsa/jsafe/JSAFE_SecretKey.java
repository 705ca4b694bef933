package com.rsa.jsafe;

import com.rsa.crypto.CryptoModule;
import com.rsa.crypto.KeyGenerator;
import com.rsa.cryptoj.jce.KeyWrapper;
import com.rsa.cryptoj.jce.SecureRandomAdapter;

import java.security.SecureRandom;

/**
 * A secret key of the toolkit (its one subclass is 011's AesSecretKey). getInstance hands AES and
 * XTS-AES names to 011, whose
 * key a crypto module's key generator makes: generateInit sets the length and the random, generate makes
 * the key, getSecretKeyData gives its bytes. The protected fields are the subclass's: module c, module
 * key d, length in bits f (-1 while the name fixes none), random g, algorithm name h.
 */
public abstract class JSAFE_SecretKey implements Cloneable {

    protected CryptoModule c;
    protected com.rsa.crypto.SecretKey d;
    protected int f;
    protected com.rsa.crypto.SecureRandom g;
    protected String h;

    /**
     * Returns an empty key of the algorithm ("AES", "AES128", "AES192", "AES256", "XTS-AES",
     * "XTS-AES128", "XTS-AES256") on the device list.
     *
     * @throws JSAFE_UnimplementedException for another algorithm or device
     */
    public static JSAFE_SecretKey getInstance(String algorithm, String device) throws JSAFE_UnimplementedException {
        if (!JSAFE_MessageDigest.isJavaDevice(device)) {
            throw new JSAFE_UnimplementedException("Secret keys are not available on " + device);
        }
        return KeyWrapper.newJsafeSecretKey(algorithm, JSAFE_Parameters.javaModule());
    }

    /** The device that holds the key. */
    public String getDevice() {
        return "Java";
    }

    /** The shortest length in bits: the one the name fixes, else AES's 128. */
    public int getMinimumKeyLength() {
        return f > 0 ? f : 128;
    }

    /** The longest length in bits: the one the name fixes, else XTS-AES-256's 512. */
    public int getMaximumKeyLength() {
        return f > 0 ? f : 512;
    }

    public abstract boolean checkKeyLength(int keyLength);

    /**
     * Sets the length in bits (0 keeps the one the name fixes) and the random of the next generate.
     *
     * @throws JSAFE_InvalidParameterException if the key takes no such length
     * @throws JSAFE_InvalidUseException if the random is null
     */
    public void generateInit(int keyLength, SecureRandom random)
            throws JSAFE_InvalidParameterException, JSAFE_InvalidUseException {
        if (keyLength != 0 || f <= 0) {
            if (!checkKeyLength(keyLength)) {
                throw new JSAFE_InvalidParameterException("Invalid key length: " + keyLength);
            }
            f = keyLength;
        }
        g = random == null ? null : SecureRandomAdapter.wrap(random);
        a();
    }

    /** Checks that the key can be generated (a random is set). */
    protected abstract void a() throws JSAFE_InvalidUseException;

    /**
     * The step a key on a hardware device takes with its key generator: it needs a session, and
     * no hardware device is available (there is no native library).
     */
    protected void a(KeyGenerator generator) throws JSAFE_InvalidParameterException {
        throw new JSAFE_InvalidParameterException("Native not available");
    }

    public abstract void generate() throws JSAFE_InvalidParameterException;

    /** The key's bytes; null before generate. */
    public byte[] getSecretKeyData() {
        return d == null ? null : d.getKeyData().clone();
    }

    /** Clears the key's bytes. */
    public void clearSensitiveData() {
        if (d != null) {
            d.clearSensitiveData();
            d = null;
        }
    }
}
