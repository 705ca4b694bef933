package com.rsa.jsafe.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECGenParameterSpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;

import com.rsa.cryptoj.provider.ECAESCipher;

import org.bouncycastle.asn1.sec.SECNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.agreement.ECDHBasicAgreement;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.generators.KDF2BytesGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.KDFParameters;
import org.bouncycastle.util.BigIntegers;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * ECIES: Cipher ECAES through JsafeJCE, 009's ECAESCipher on its ECIES engine
 * (CbcMacEngine: ECDH with a fresh key pair, the X9.63 SHA-1 keystream, a SHA-1 digest of the enciphered
 * data), with a P-256 pair from JsafeJCE's KeyPairGenerator. The ciphertext (fresh public point, data,
 * digest) decrypts back, also twice on one Cipher and with the JDK's keys, and BouncyCastle's ECDH and KDF2
 * (as its IESEngine keys itself) give the same data; a changed byte, a wrong key, a mode and a parameter
 * spec are refused.
 */
class JsafeJCEEciesTest {

    private static final byte[] MSG = "ECIES through JsafeJCE".getBytes();

    @BeforeAll
    static void addProvider() {
        Security.addProvider(new JsafeJCE());
    }

    private static KeyPair pair() throws GeneralSecurityException {
        KeyPairGenerator g = KeyPairGenerator.getInstance("EC", "JsafeJCE");
        g.initialize(new ECGenParameterSpec("secp256r1"));
        return g.generateKeyPair();
    }

    private static byte[] run(int mode, java.security.Key key, byte[] in) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance("ECAES", "JsafeJCE");
        c.init(mode, key);
        return c.doFinal(in);
    }

    @Test
    void roundTripMatchesBouncyCastlesAgreementAndKdf() throws Exception {
        KeyPair kp = pair();
        byte[] ct = run(Cipher.ENCRYPT_MODE, kp.getPublic(), MSG);
        assertEquals(65 + MSG.length + 20, ct.length);
        assertArrayEquals(MSG, run(Cipher.DECRYPT_MODE, kp.getPrivate(), ct));
        // one Cipher each way, two messages: the engine restarts its keystream after each
        Cipher enc = Cipher.getInstance("ECAES", "JsafeJCE");
        enc.init(Cipher.ENCRYPT_MODE, kp.getPublic());
        Cipher dec = Cipher.getInstance("ECAES", "JsafeJCE");
        dec.init(Cipher.DECRYPT_MODE, kp.getPrivate());
        for (int i = 0; i < 2; i++) {
            assertArrayEquals(MSG, dec.doFinal(enc.doFinal(MSG)));
        }
        // the JDK's EC keys too (KeyParser translates them through ECKeySpecConverter)
        KeyPairGenerator jdk = KeyPairGenerator.getInstance("EC", "SunEC");
        jdk.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair theirs = jdk.generateKeyPair();
        assertArrayEquals(MSG, run(Cipher.DECRYPT_MODE, theirs.getPrivate(), run(Cipher.ENCRYPT_MODE, theirs.getPublic(), MSG)));

        X9ECParameters x9 = SECNamedCurves.getByName("secp256r1");
        ECDomainParameters dp = new ECDomainParameters(x9.getCurve(), x9.getG(), x9.getN(), x9.getH());
        ECDHBasicAgreement ecdh = new ECDHBasicAgreement();
        ecdh.init(new ECPrivateKeyParameters(((ECPrivateKey) kp.getPrivate()).getS(), dp));
        BigInteger z = ecdh.calculateAgreement(new ECPublicKeyParameters(dp.getCurve().decodePoint(Arrays.copyOf(ct, 65)), dp));
        KDF2BytesGenerator kdf = new KDF2BytesGenerator(new SHA1Digest());
        kdf.init(new KDFParameters(BigIntegers.asUnsignedByteArray(32, z), null));
        byte[] plain = new byte[MSG.length];
        kdf.generateBytes(plain, 0, plain.length);
        for (int i = 0; i < plain.length; i++) {
            plain[i] ^= ct[65 + i];
        }
        assertArrayEquals(MSG, plain);
    }

    /** The key size is the curve's, 256 bits for P-256, for the library's keys and the JDK's. */
    @Test
    void keySizeIsTheCurves() throws Exception {
        KeyPairGenerator jdk = KeyPairGenerator.getInstance("EC", "SunEC");
        jdk.initialize(new ECGenParameterSpec("secp256r1"));
        for (KeyPair kp : new KeyPair[] { pair(), jdk.generateKeyPair() }) {
            assertEquals(256, new ECAESCipher().engineGetKeySize(kp.getPublic()));
            assertEquals(256, new ECAESCipher().engineGetKeySize(kp.getPrivate()));
        }
    }

    @Test
    void changedCiphertextIsRefused() throws Exception {
        KeyPair kp = pair();
        byte[] ct = run(Cipher.ENCRYPT_MODE, kp.getPublic(), MSG);
        for (int at : new int[] { 65, ct.length - 1 }) {
            byte[] bad = ct.clone();
            bad[at] ^= 1;
            assertThrows(IllegalBlockSizeException.class, () -> run(Cipher.DECRYPT_MODE, kp.getPrivate(), bad));
        }
    }

    @Test
    void wrongKeysAndUsesAreRefused() throws Exception {
        KeyPair kp = pair();
        KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
        rsa.initialize(1024);
        assertThrows(InvalidKeyException.class, () -> run(Cipher.ENCRYPT_MODE, rsa.generateKeyPair().getPublic(), MSG));
        assertThrows(InvalidKeyException.class, () -> run(Cipher.DECRYPT_MODE, kp.getPublic(), MSG));
        assertThrows(InvalidKeyException.class, () -> run(Cipher.ENCRYPT_MODE, kp.getPrivate(), MSG));
        // ECAES takes no mode, padding or parameters
        assertThrows(NoSuchAlgorithmException.class, () -> Cipher.getInstance("ECAES/ECB/NoPadding", "JsafeJCE"));
        assertThrows(InvalidAlgorithmParameterException.class,
            () -> Cipher.getInstance("ECAES", "JsafeJCE").init(Cipher.ENCRYPT_MODE, kp.getPublic(), new IvParameterSpec(new byte[16])));
    }
}
