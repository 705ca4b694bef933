package com.rsa.cryptoj.provider;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Arrays;

import javax.crypto.Cipher;

/**
 * The pairwise test of a key pair through a cipher on the default provider (for the ECAES and ECIES
 * known-answer tests), as SignatureSelfTest signs and verifies: a fixed message enciphered with the
 * public key must decipher to itself with the private key. Engines are cleared in finally.
 */
final class KeyPairChecker {

    static boolean check(PublicKey publicKey, PrivateKey privateKey, String algorithm) throws Exception {
        Cipher encrypter = null;
        Cipher decrypter = null;
        try {
            byte[] message = "This is the message to encrypt".getBytes("UTF8");
            encrypter = Cipher.getInstance(algorithm, ProviderFactory2.defaultProvider);
            encrypter.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] encrypted = encrypter.doFinal(message);
            decrypter = Cipher.getInstance(algorithm, ProviderFactory2.defaultProvider);
            decrypter.init(Cipher.DECRYPT_MODE, privateKey);
            // A wrong result is returned as false, not thrown.
            return Arrays.equals(message, decrypter.doFinal(encrypted));
        } finally {
            ArrayWiper.wipe(encrypter);
            ArrayWiper.wipe(decrypter);
        }
    }
}
