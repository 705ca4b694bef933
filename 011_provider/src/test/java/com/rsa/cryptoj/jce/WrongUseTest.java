/*
 * Drives the provider's MAC engine, key generators, key factories, signatures and ciphers with
 * keys, sizes or parameter specs they refuse, asserting the exception type and, where the code
 * fixes one, its exact message. Most cases go through the standard getInstance calls with
 * JsafeJceTests.PROVIDER. The key-policy case instead builds an HmacEngine directly on a freshly
 * loaded module, and the FIPS case reads the checker from the Java module's policy.
 */
package com.rsa.cryptoj.jce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.rsa.crypto.ModuleConfig;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.util.Collections;

import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

/** A key the key policy refuses, a key or parameter of the wrong kind, each raise what the code names. */
class WrongUseTest {

    @Test
    void keyPolicyRefusesThroughTheModulesKeyBuilder() throws Exception {
        // The policy returns false only for the kind "secret", so any secret key built through
        // this module's key builder is refused while other kinds pass.
        ModuleConfig module = JavaModule.load(0, 0, null);
        ((ValidatingKeyBuilder) module.getKeyBuilder()).setPolicy((kind, alg) -> !"secret".equals(kind));
        // The engine is handed that module, so its key goes through the key builder that carries
        // the policy.
        HmacEngine mac = new HmacEngine("HMAC/SHA256", ProviderContexts.getDefault(),
                Collections.singletonList(AlgorithmEntry.JAVA), module);
        SecurityException e = assertThrows(SecurityException.class,
                () -> mac.engineInit(new SecretKeySpec(new byte[16], "HmacSHA256"), null));
        // The message names the refused kind, secret, and the algorithm, HMAC.
        assertEquals("Key policy refuses secret key: HMAC", e.getMessage());
    }

    @Test
    void wrongKeysSizesAndSpecsAreRefused() throws Exception {
        Mac mac = Mac.getInstance("HmacRIPEMD160", JsafeJceTests.PROVIDER); // 011's HmacEngine (009 serves HmacSHA*)
        // The 16 key bytes are given the algorithm label AES rather than an HMAC name.
        assertEquals("Invalid key",
                assertThrows(InvalidKeyException.class, () -> mac.init(new SecretKeySpec(new byte[16], "AES")))
                        .getMessage());
        KeyGenerator aes = KeyGenerator.getInstance("AES", JsafeJceTests.PROVIDER);
        // 100 is not an AES key size; AES sizes are 128, 192 and 256 bits.
        assertThrows(InvalidParameterException.class, () -> aes.init(100));
        // An IV spec is not a key-generation parameter for AES, and the RC2 generator below
        // refuses it the same way.
        assertThrows(InvalidAlgorithmParameterException.class, () -> aes.init(new IvParameterSpec(new byte[16])));
        KeyGenerator rc2 = KeyGenerator.getInstance("RC2", JsafeJceTests.PROVIDER);
        assertThrows(InvalidAlgorithmParameterException.class, () -> rc2.init(new IvParameterSpec(new byte[8])));
        KeyGenerator prf = KeyGenerator.getInstance("TlsPrf", JsafeJceTests.PROVIDER);
        // TlsPrf takes no plain key size.
        assertThrows(InvalidParameterException.class, () -> prf.init(128));
        // With no successful init, generateKey is refused as a state error rather than a parameter
        // error.
        assertThrows(IllegalStateException.class, prf::generateKey);
    }

    @Test
    void fipsPolicyRefusesLegacyCiphersAndDigests() {
        // The Java module's policy is cast to FipsAlgorithmChecker, so these checks call it
        // directly instead of going through an engine.
        FipsAlgorithmChecker checker = (FipsAlgorithmChecker) ((PolicyModule) ModuleLoader.getJavaModule()).getPolicy();
        // A 40-bit RC2 PBE transform is refused, while AES/CBC on the next line passes without an
        // exception.
        assertThrows(SecurityException.class, () -> checker.checkCipherAlgorithm("PBE/PKCS12/SHA1/RC2/CBC/40"));
        checker.checkCipherAlgorithm("AES/CBC/NoPadding");
        // RIPEMD160 is refused even though MD5 passes with FIPS mode off, so the refusal depends
        // on the algorithm, not only on the mode.
        assertThrows(SecurityException.class, () -> checker.checkDigestAlgorithm("RIPEMD160"));
        checker.checkDigestAlgorithm("MD5"); // allowed while FIPS 140 mode is off
    }

    @Test
    void keyFactoriesAndSignaturesRefuseWrongKeysAndSpecs() throws Exception {
        java.security.KeyFactory dsa = java.security.KeyFactory.getInstance("DSA", JsafeJceTests.PROVIDER);
        // The key comes from the default provider; its bytes are an RSA SubjectPublicKeyInfo.
        byte[] rsaKey = java.security.KeyPairGenerator.getInstance("RSA").generateKeyPair().getPublic().getEncoded();
        // The X.509 structure is well formed but holds RSA, so the DSA factory reports a bad
        // encoding.
        assertEquals("Invalid DSA public key encoding.", assertThrows(java.security.spec.InvalidKeySpecException.class,
                () -> dsa.generatePublic(new java.security.spec.X509EncodedKeySpec(rsaKey))).getMessage());
        // With the same bytes in a PKCS#8 spec, the refusal names the spec type that is required.
        assertEquals("An X509EncodedKeySpec is required.", assertThrows(java.security.spec.InvalidKeySpecException.class,
                () -> dsa.generatePublic(new java.security.spec.PKCS8EncodedKeySpec(rsaKey))).getMessage());
        java.security.KeyFactory ec = java.security.KeyFactory.getInstance("EC", JsafeJceTests.PROVIDER);
        java.security.spec.ECParameterSpec p256 = ((java.security.interfaces.ECPublicKey) java.security.KeyPairGenerator
                .getInstance("EC").generateKeyPair().getPublic()).getParams();
        // The point (0, 0) is refused as a key value under the curve parameters taken from a
        // default-provider EC key.
        java.security.spec.ECPoint zero = new java.security.spec.ECPoint(java.math.BigInteger.ZERO, java.math.BigInteger.ZERO);
        assertEquals("Invalid EC key value.", assertThrows(java.security.spec.InvalidKeySpecException.class,
                () -> ec.generatePublic(new java.security.spec.ECPublicKeySpec(zero, p256))).getMessage());

        java.security.Signature pss = java.security.Signature.getInstance("SHA256withRSAandMGF1", JsafeJceTests.PROVIDER);
        // An IV spec is not a PSS parameter, so the PSS signature refuses it with its own message.
        assertEquals("Invalid parameters for RSA PSS.", assertThrows(InvalidAlgorithmParameterException.class,
                () -> pss.setParameter(new IvParameterSpec(new byte[8]))).getMessage());
        java.security.Signature ecdsa = java.security.Signature.getInstance("SHA256withECDSA", JsafeJceTests.PROVIDER);
        assertEquals("Unsupported parameter spec.", assertThrows(InvalidAlgorithmParameterException.class,
                () -> ecdsa.setParameter(new IvParameterSpec(new byte[8]))).getMessage());
        // An unknown curve name gets a different message from a wrong spec type.
        assertEquals("Unsupported EC curve.", assertThrows(InvalidAlgorithmParameterException.class,
                () -> ecdsa.setParameter(new java.security.spec.ECGenParameterSpec("no-such-curve"))).getMessage());
        // A null key raises InvalidKeyException with a message, not a NullPointerException.
        assertEquals("Key is null.", assertThrows(InvalidKeyException.class,
                () -> ecdsa.initVerify((java.security.PublicKey) null)).getMessage());
    }

    @Test
    void ciphersRefuseWrongModesKeysAndParameters() throws Exception {
        javax.crypto.Cipher cbc = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding", JsafeJceTests.PROVIDER);
        SecretKeySpec aes = new SecretKeySpec(new byte[16], "AES");
        // init(key) may throw only InvalidKeyException, so the missing IV is reported through it
        assertEquals("Invalid Algorithm Parameters.", assertThrows(InvalidKeyException.class,
                () -> cbc.init(javax.crypto.Cipher.DECRYPT_MODE, aes)).getMessage());
        // A PBE parameter spec does not fit AES-CBC, so it is refused as a parameter error.
        assertThrows(InvalidAlgorithmParameterException.class,
                () -> cbc.init(javax.crypto.Cipher.ENCRYPT_MODE, aes, new javax.crypto.spec.PBEParameterSpec(new byte[8], 1)));
        // CFB feedback must be a multiple of 8 bits
        assertThrows(java.security.NoSuchAlgorithmException.class,
                () -> javax.crypto.Cipher.getInstance("AES/CFB12/NoPadding", JsafeJceTests.PROVIDER));
        // The key-wrap cipher refuses an 8-byte DES key.
        javax.crypto.Cipher kw = javax.crypto.Cipher.getInstance("AESKeyWrapRFC3394", JsafeJceTests.PROVIDER);
        assertEquals("Invalid key.", assertThrows(InvalidKeyException.class,
                () -> kw.init(javax.crypto.Cipher.WRAP_MODE, new SecretKeySpec(new byte[8], "DES"))).getMessage());
        // The 16-byte AES key is valid, so the IV spec alone causes this refusal.
        assertEquals("Invalid use", assertThrows(InvalidAlgorithmParameterException.class,
                () -> kw.init(javax.crypto.Cipher.WRAP_MODE, aes, new IvParameterSpec(new byte[8]))).getMessage());
    }
}
