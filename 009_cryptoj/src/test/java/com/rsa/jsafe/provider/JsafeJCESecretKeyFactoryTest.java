package com.rsa.jsafe.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.security.InvalidKeyException;
import java.security.Security;
import java.security.spec.InvalidKeySpecException;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import com.rsa.cryptoj.provider.FipsContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The library's secret-key factories through the JCA. */
class JsafeJCESecretKeyFactoryTest {

    private static final byte[] KEY24 = HexFormat.of().parseHex("0123456789abcdeffedcba9876543210899aabbccddeeff0");

    @BeforeAll
    static void addProvider() {
        Security.addProvider(new JsafeJCE());
    }

    /**
     * DES and DESede keys from their key specs round trip through the factory and equal the JDK's
     * keys; DESX keys take the first 24 bytes of a SecretKeySpec.
     */
    @Test
    void keySpecsRoundTrip() throws Exception {
        SecretKeyFactory des = SecretKeyFactory.getInstance("DES", "JsafeJCE");
        SecretKey desKey = des.generateSecret(new DESKeySpec(KEY24));
        assertEquals("DES", desKey.getAlgorithm());
        assertEquals("RAW", desKey.getFormat());
        SecretKey jdkDesKey = SecretKeyFactory.getInstance("DES", "SunJCE").generateSecret(new DESKeySpec(KEY24));
        assertArrayEquals(jdkDesKey.getEncoded(), desKey.getEncoded());
        DESKeySpec desSpec = (DESKeySpec) des.getKeySpec(desKey, DESKeySpec.class);
        assertArrayEquals(desKey.getEncoded(), desSpec.getKey());

        SecretKeyFactory desede = SecretKeyFactory.getInstance("DESede", "JsafeJCE");
        SecretKey desedeKey = desede.generateSecret(new DESedeKeySpec(KEY24));
        assertEquals("DESede", desedeKey.getAlgorithm());
        assertArrayEquals(KEY24, desedeKey.getEncoded());
        assertArrayEquals(KEY24, ((DESedeKeySpec) desede.getKeySpec(desedeKey, DESedeKeySpec.class)).getKey());
        // A key of another provider is translated into the library's own.
        SecretKey translated = desede.translateKey(new SecretKeySpec(KEY24, "DESede"));
        assertArrayEquals(KEY24, translated.getEncoded());

        SecretKeyFactory desx = SecretKeyFactory.getInstance("DESX", "JsafeJCE");
        byte[] longer = new byte[30];
        System.arraycopy(KEY24, 0, longer, 0, 24);
        SecretKey desxKey = desx.generateSecret(new SecretKeySpec(longer, "DESX"));
        assertEquals("DESX", desxKey.getAlgorithm());
        assertArrayEquals(KEY24, desxKey.getEncoded());
        SecretKeySpec desxSpec = (SecretKeySpec) desx.getKeySpec(desxKey, SecretKeySpec.class);
        assertArrayEquals(KEY24, desxSpec.getEncoded());
    }

    /** PBE password keys equal the JDK's (the password's bytes) and give their PBEKeySpec back. */
    @Test
    void pbeKeysEqualTheJdks() throws Exception {
        char[] password = "password1".toCharArray();
        for (String alg : new String[] { "PBEWithMD5AndDES", "PBEWithSHA1AndDES", "PBEWithSHA1AndRC2",
                "PKCS12PBEWithSHA1AndRC2" }) {
            SecretKeyFactory pbe = SecretKeyFactory.getInstance(alg, "JsafeJCE");
            SecretKey key = pbe.generateSecret(new PBEKeySpec(password));
            assertEquals(alg, key.getAlgorithm());
            SecretKey jdk = SecretKeyFactory.getInstance("PBEWithMD5AndDES", "SunJCE").generateSecret(new PBEKeySpec(password));
            assertArrayEquals(jdk.getEncoded(), key.getEncoded(), alg);
            assertArrayEquals(password, ((PBEKeySpec) pbe.getKeySpec(key, PBEKeySpec.class)).getPassword());
        }
    }

    /** The refusals the factories' code names: a spec or key of the wrong kind, a short DESX key. */
    @Test
    void wrongSpecsAndKeysAreRefused() throws Exception {
        SecretKeyFactory des = SecretKeyFactory.getInstance("DES", "JsafeJCE");
        assertThrows(InvalidKeySpecException.class, () -> des.generateSecret(new DESedeKeySpec(KEY24)));
        // A 12-byte SecretKeySpec is no DES key (56 to 64 bits).
        assertThrows(InvalidKeySpecException.class, () -> des.generateSecret(new SecretKeySpec(new byte[12], "DES")));
        SecretKey desKey = des.generateSecret(new DESKeySpec(KEY24));
        assertThrows(InvalidKeySpecException.class, () -> des.getKeySpec(desKey, DESedeKeySpec.class));
        InvalidKeyException wrongAlgorithm = assertThrows(InvalidKeyException.class,
                () -> des.translateKey(new SecretKeySpec(KEY24, "AES")));
        assertEquals("Invalid key: was AES expected DES", wrongAlgorithm.getMessage());
        InvalidKeySpecException shortDesx = assertThrows(InvalidKeySpecException.class,
                () -> SecretKeyFactory.getInstance("DESX", "JsafeJCE").generateSecret(new SecretKeySpec(new byte[16], "DESX")));
        assertEquals("Incorrect DESX key length.", shortDesx.getMessage());
        // PBE: a spec of another kind, an empty password (under 8 bits), a key spec of another kind.
        SecretKeyFactory pbe = SecretKeyFactory.getInstance("PBEWithMD5AndDES", "JsafeJCE");
        assertThrows(InvalidKeySpecException.class, () -> pbe.generateSecret(new DESKeySpec(KEY24)));
        assertThrows(InvalidKeySpecException.class, () -> pbe.generateSecret(new PBEKeySpec(new char[0])));
        SecretKey pbeKey = pbe.generateSecret(new PBEKeySpec("password1".toCharArray()));
        assertThrows(InvalidKeySpecException.class, () -> pbe.getKeySpec(pbeKey, SecretKeySpec.class));
    }

    /** The FIPS algorithm policy on the keys: in FIPS 140 mode 3DES keys are made, DES and DESX keys refused. */
    @Test
    void aFips140ContextRefusesDesAndDesxKeys() throws Exception {
        JsafeJCE fips = new JsafeJCE(FipsContext.FIPS140_USER);
        assertArrayEquals(KEY24, SecretKeyFactory.getInstance("DESede", fips).generateSecret(new DESedeKeySpec(KEY24)).getEncoded());
        assertEquals("DES is not allowed in FIPS140 mode.", assertThrows(SecurityException.class,
                () -> SecretKeyFactory.getInstance("DES", fips).generateSecret(new DESKeySpec(KEY24))).getMessage());
        assertEquals("DESX is not allowed in FIPS140 mode.", assertThrows(SecurityException.class,
                () -> SecretKeyFactory.getInstance("DESX", fips).generateSecret(new SecretKeySpec(KEY24, "DESX"))).getMessage());
    }

    /**
     * An HMAC key from the HMAC key factory (j/jy) keys the library's HMAC as the raw bytes key the JDK's;
     * it translates keys named HMAC... only (in any case).
     */
    @Test
    void anHmacKeyFromTheFactoryKeysTheMac() throws Exception {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("HMAC", "JsafeJCE");
        SecretKey key = factory.generateSecret(new SecretKeySpec(KEY24, "HMAC"));
        assertArrayEquals(KEY24, key.getEncoded());
        assertArrayEquals(KEY24, factory.translateKey(new SecretKeySpec(KEY24, "HMACSHA256")).getEncoded());
        assertArrayEquals(KEY24, factory.translateKey(new SecretKeySpec(KEY24, "HmacSHA256")).getEncoded());
        assertEquals("Invalid key: was AES expected HMAC.", assertThrows(InvalidKeyException.class,
                () -> factory.translateKey(new SecretKeySpec(KEY24, "AES"))).getMessage());
        Mac ours = Mac.getInstance("HmacSHA256", "JsafeJCE");
        ours.init(key);
        Mac jdk = Mac.getInstance("HmacSHA256", "SunJCE");
        jdk.init(new SecretKeySpec(KEY24, "HmacSHA256"));
        assertArrayEquals(jdk.doFinal(KEY24), ours.doFinal(KEY24));
    }

    /** An RC2 key from the RC2 key factory (the one KeyAgreementBase uses) encrypts under SunJCE's RC2 as its bytes do. */
    @Test
    void anRc2KeyFromTheFactoryKeysTheCipher() throws Exception {
        SecretKey key = SecretKeyFactory.getInstance("RC2", "JsafeJCE").generateSecret(new SecretKeySpec(KEY24, "RC2"));
        assertEquals("RC2", key.getAlgorithm());
        Cipher withOurKey = Cipher.getInstance("RC2/ECB/NoPadding", "SunJCE");
        withOurKey.init(Cipher.ENCRYPT_MODE, key);
        Cipher jdk = Cipher.getInstance("RC2/ECB/NoPadding", "SunJCE");
        jdk.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY24, "RC2"));
        assertArrayEquals(jdk.doFinal(KEY24), withOurKey.doFinal(KEY24));
    }
}
