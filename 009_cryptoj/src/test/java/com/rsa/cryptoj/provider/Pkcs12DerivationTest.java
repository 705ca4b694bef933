/*
 * Encrypts one message with PBEWithSHA1AndDESede through SunJCE and through the library's
 * PbeCipherEngine in its PKCS #12 variant, using the same password key, salt and 1000 iterations.
 * Equal ciphertexts show that both derive the same DES-ede key and IV from the password.
 */
package com.rsa.cryptoj.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import org.junit.jupiter.api.Test;

/** The PKCS #12 derivation (PbeEngineBase, RFC 7292 appendix B) under the PBE cipher, as SunJCE's PBEWithSHA1AndDESede. */
class Pkcs12DerivationTest {

    @Test
    void desedeEqualsSunJce() throws Exception {
        desedeEqualsSunJce("saltsalt");
        // PKCS #12 takes a salt of any length, here one of 20 bytes
        desedeEqualsSunJce("a salt of 20 bytes..");
    }

    private static void desedeEqualsSunJce(String salt) throws Exception {
        PBEKeySpec spec = new PBEKeySpec("secret".toCharArray());
        javax.crypto.SecretKey key = SecretKeyFactory.getInstance("PBEWithSHA1AndDESede", "SunJCE").generateSecret(spec);
        PBEParameterSpec params = new PBEParameterSpec(salt.getBytes("US-ASCII"), 1000);
        byte[] plain = "PKCS #12 derivation, key and IV".getBytes("US-ASCII");

        Cipher jdk = Cipher.getInstance("PBEWithSHA1AndDESede", "SunJCE");
        jdk.init(Cipher.ENCRYPT_MODE, key, params);
        // The engine is built directly rather than looked up, with DES_EDE, SHA-1 and the PKCS12
        // variant; engineInit takes SunJCE's key object and a null random.
        PbeCipherEngine tree = new PbeCipherEngine("PBEWithSHA1AndDESede", AlgorithmId3.DES_EDE, CurveId.SHA1,
            VariantBase.PKCS12, DefaultRandom.getDefault());
        tree.engineInit(Cipher.ENCRYPT_MODE, key, params, null);
        // The salt labels any failure, so the two runs can be told apart.
        assertArrayEquals(jdk.doFinal(plain), tree.engineDoFinal(plain, 0, plain.length), salt);
    }
}
