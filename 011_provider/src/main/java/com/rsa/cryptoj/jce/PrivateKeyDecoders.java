package com.rsa.cryptoj.jce;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.spec.InvalidKeySpecException;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.EncryptedPrivateKeyInfo;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Reads the private key of a PKCS #15 key entry for CertificateKeyEntry: the entry's key object
 * holds the key as a password-protected PKCS #8
 * EncryptedPrivateKeyInfo, which is decrypted with the password (its PBE scheme through the JDK)
 * and made a key of the entry's algorithm ("RSA", "EC", "DSA", "DH" or "DiffieHellman").
 */
final class PrivateKeyDecoders {

    private final String keyAlgorithm;

    private PrivateKeyDecoders(String keyAlgorithm) {
        this.keyAlgorithm = keyAlgorithm;
    }

    static PrivateKeyDecoders forAlgorithm(String algorithm) throws NoSuchAlgorithmException {
        if ("RSA".equals(algorithm) || "EC".equals(algorithm) || "DSA".equals(algorithm)) {
            return new PrivateKeyDecoders(algorithm);
        } else if ("DH".equals(algorithm) || "DiffieHellman".equals(algorithm)) {
            return new PrivateKeyDecoders("DH");
        }
        throw new NoSuchAlgorithmException("Key type not supported: " + algorithm);
    }

    /** The certificate, context and module list are the entry's; the key is read from the object alone. */
    PrivateKey decodePrivateKey(String algorithm, Asn1Node keyObject, char[] password, Certificate certificate,
            ProviderContext context, List<AlgorithmEntry> entries)
            throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {
        EncryptedPrivateKeyInfo info = new EncryptedPrivateKeyInfo(keyObject.getEncoded());
        try {
            // The JDK names a PBES2 scheme by its parameters ("PBEWithHmacSHA256AndAES_256").
            String name = "PBES2".equals(info.getAlgName()) ? info.getAlgParameters().toString() : info.getAlgName();
            SecretKeyFactory factory = SecretKeyFactory.getInstance(name);
            Cipher cipher = Cipher.getInstance(name);
            cipher.init(Cipher.DECRYPT_MODE, factory.generateSecret(new PBEKeySpec(password)), info.getAlgParameters());
            return KeyFactory.getInstance(keyAlgorithm).generatePrivate(info.getKeySpec(cipher));
        } catch (InvalidKeySpecException | NoSuchAlgorithmException e) {
            throw e;
        } catch (GeneralSecurityException e) {
            throw new InvalidKeyException("Cannot decrypt the private key: " + e.getMessage());
        }
    }
}
