package com.rsa.cryptoj.keyfactory;

import com.rsa.crypto.CryptoModule;
import com.rsa.crypto.DomainParams;
import com.rsa.crypto.ECParams;
import com.rsa.crypto.PQGParams;
import com.rsa.crypto.PrivateKey;
import com.rsa.crypto.PublicKey;
import com.rsa.jsafe.JSAFE_InvalidKeyException;
import com.rsa.jsafe.JSAFE_PrivateKey;
import com.rsa.jsafe.JSAFE_PublicKey;
import com.rsa.jsafe.JSAFE_UnimplementedException;

import java.util.Arrays;

/**
 * Key data read into a crypto module's keys, and the JSAFE key objects of 010 that hold them (the
 * JSAFE key classes' getInstance hands "EC" and "DSA" here).
 */
public final class KeyDecoder {

    private KeyDecoder() {
    }

    /** An empty EC or DSA public key of the module. */
    public static JSAFE_PublicKey newJsafePublicKey(String algorithm, CryptoModule module)
            throws JSAFE_UnimplementedException {
        if ("EC".equals(algorithm)) {
            return new EcPublicKey(module, algorithm);
        } else if ("DSA".equals(algorithm)) {
            return new DsaPublicKey(module, algorithm);
        }
        throw new JSAFE_UnimplementedException("Public key algorithm not supported: " + algorithm);
    }

    /** An empty EC private key of the module. */
    public static JSAFE_PrivateKey newJsafePrivateKey(String algorithm, CryptoModule module)
            throws JSAFE_UnimplementedException {
        if ("EC".equals(algorithm)) {
            return new EcPrivateKey(module, algorithm);
        }
        throw new JSAFE_UnimplementedException("Private key algorithm not supported: " + algorithm);
    }

    /** "RSA", "DSA", "EC", "DH" or the OID of an X.509 (public) or PKCS #8 encoding. */
    public static String algorithmOf(byte[] encoded, boolean publicKey) throws JSAFE_InvalidKeyException {
        try {
            return KeyEncoder.readAlgorithm(encoded, 0, publicKey);
        } catch (RuntimeException | java.security.spec.InvalidKeySpecException e) {
            throw new JSAFE_InvalidKeyException("Invalid key encoding: " + e.getMessage());
        }
    }

    public static PublicKey decodePublicKey(byte[] encoded, CryptoModule module) throws JSAFE_InvalidKeyException {
        try {
            return KeyEncoder.parsePublicKey(encoded, 0, module);
        } catch (RuntimeException e) {
            throw new JSAFE_InvalidKeyException("Invalid public key encoding: " + e.getMessage());
        }
    }

    public static PrivateKey decodePrivateKey(byte[] encoded, CryptoModule module) throws JSAFE_InvalidKeyException {
        try {
            return KeyEncoder.parsePrivateKey(encoded, 0, module);
        } catch (RuntimeException e) {
            throw new JSAFE_InvalidKeyException("Invalid private key encoding: " + e.getMessage());
        }
    }

    /**
     * A public key from its value, the last element of keyData (EC: the X9.62 uncompressed point;
     * DSA: y). With params null the elements before it are the parameter components.
     */
    public static PublicKey newPublicKey(String algorithm, byte[][] keyData, DomainParams params,
            CryptoModule module) throws JSAFE_InvalidKeyException {
        try {
            byte[] value = keyData[keyData.length - 1];
            DomainParams p = params != null ? params : parameters(algorithm, keyData, module);
            if ("EC".equals(algorithm)) {
                int half = (value.length - 1) / 2;
                if (value.length < 3 || value[0] != 4 || value.length != 1 + 2 * half) {
                    throw new JSAFE_InvalidKeyException("Only uncompressed EC points are supported.");
                }
                return module.getKeyBuilder().newECPublicKey(Arrays.copyOfRange(value, 1, 1 + half),
                        Arrays.copyOfRange(value, 1 + half, value.length), (ECParams) p);
            }
            return module.getKeyBuilder().newDSAPublicKey(value, (PQGParams) p);
        } catch (RuntimeException e) {
            throw new JSAFE_InvalidKeyException("Invalid " + algorithm + " key data: " + e.getMessage());
        }
    }

    /** A private key from its value (EC: d), the last element of keyData, as newPublicKey. */
    public static PrivateKey newPrivateKey(String algorithm, byte[][] keyData, DomainParams params,
            CryptoModule module) throws JSAFE_InvalidKeyException {
        try {
            DomainParams p = params != null ? params : parameters(algorithm, keyData, module);
            return module.getKeyBuilder().newECPrivateKey(keyData[keyData.length - 1], (ECParams) p);
        } catch (RuntimeException e) {
            throw new JSAFE_InvalidKeyException("Invalid " + algorithm + " key data: " + e.getMessage());
        }
    }

    private static DomainParams parameters(String algorithm, byte[][] keyData, CryptoModule module) {
        return ParameterCodec.decode(algorithm, Arrays.copyOf(keyData, keyData.length - 1), module.getKeyBuilder());
    }
}
