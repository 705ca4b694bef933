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

/** Job 4: a key the key policy refuses, a key or parameter of the wrong kind, each raise what the code names. */
class WrongUseTest {

    @Test
    void keyPolicyRefusesThroughTheModulesKeyBuilder() throws Exception {
        ModuleConfig module = JavaModule.load(0, 0, null);
        ((ValidatingKeyBuilder) module.getKeyBuilder()).setPolicy((kind, alg) -> !"secret".equals(kind));
        HmacEngine mac = new HmacEngine("HMAC/SHA256", ProviderContexts.getDefault(),
                Collections.singletonList(AlgorithmEntry.JAVA), module);
        SecurityException e = assertThrows(SecurityException.class,
                () -> mac.engineInit(new SecretKeySpec(new byte[16], "HmacSHA256"), null));
        assertEquals("Key policy refuses secret key: HMAC", e.getMessage());
    }

    @Test
    void wrongKeysSizesAndSpecsAreRefused() throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1", Jce011.PROVIDER);
        assertEquals("Invalid key",
                assertThrows(InvalidKeyException.class, () -> mac.init(new SecretKeySpec(new byte[16], "AES")))
                        .getMessage());
        KeyGenerator aes = KeyGenerator.getInstance("AES", Jce011.PROVIDER);
        assertThrows(InvalidParameterException.class, () -> aes.init(100));
        assertThrows(InvalidAlgorithmParameterException.class, () -> aes.init(new IvParameterSpec(new byte[16])));
        KeyGenerator rc2 = KeyGenerator.getInstance("RC2", Jce011.PROVIDER);
        assertThrows(InvalidAlgorithmParameterException.class, () -> rc2.init(new IvParameterSpec(new byte[8])));
        KeyGenerator prf = KeyGenerator.getInstance("TlsPrf", Jce011.PROVIDER);
        assertThrows(InvalidParameterException.class, () -> prf.init(128));
        assertThrows(IllegalStateException.class, prf::generateKey);
    }

    @Test
    void fipsPolicyRefusesLegacyCiphersAndDigests() {
        FipsAlgorithmChecker checker = (FipsAlgorithmChecker) ((PolicyModule) ModuleLoader.getJavaModule()).getPolicy();
        assertThrows(SecurityException.class, () -> checker.checkCipherAlgorithm("PBE/PKCS12/SHA1/RC2/CBC/40"));
        checker.checkCipherAlgorithm("AES/CBC/NoPadding");
        assertThrows(SecurityException.class, () -> checker.checkDigestAlgorithm("RIPEMD160"));
        checker.checkDigestAlgorithm("MD5"); // allowed while FIPS 140 mode is off
    }
}
