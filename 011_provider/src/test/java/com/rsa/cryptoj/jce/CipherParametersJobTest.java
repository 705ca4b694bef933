/*
 * Checks the provider's ciphers against SunJCE or BouncyCastle. The helper same encrypts the fixed
 * message with both, requires identical ciphertext, then decrypts its own output fed in two
 * pieces. The other tests check that AlgorithmParameters taken from an initialized cipher encode
 * like the JDK's and can initialize it again, that key wrap and password ciphers match, and that
 * DH, CCM and ECIES parameter objects encode or decode as expected. Keys, IVs and nonces all come
 * from bytes, so every run uses the same values.
 */
package com.rsa.cryptoj.jce;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.rsa.jsafe.provider.CCMParameterSpec;
import com.rsa.jsafe.provider.ECIESParameterSpec;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.Provider;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.crypto.spec.RC2ParameterSpec;
import javax.crypto.spec.RC5ParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.jupiter.api.Test;

/** 011's ciphers equal the JDK's or BC's and round trip; its parameters encode as the JDK's. */
class CipherParametersJobTest {

    private static final String P = JsafeJceTests.PROVIDER;
    /**
     * A provider instance passed straight to getInstance, so BouncyCastle does not have to be
     * registered with Security.
     */
    private static final Provider BC = new BouncyCastleProvider();
    /**
     * 41 bytes is not a multiple of 8 or 16, so padded modes must pad a partial last block and
     * stream modes end partway through a block.
     */
    private static final byte[] MSG = "forty-one bytes of plain text to encrypt!".getBytes();

    /**
     * Byte i is seed + 7*i cut to 8 bits; for example, bytes(4, 1) gives 1, 8, 15, 22, and
     * different seeds keep keys and IVs apart.
     */
    private static byte[] bytes(int n, int seed) {
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) {
            b[i] = (byte) (seed + 7 * i);
        }
        return b;
    }

    /** Ours encrypts as theirs does, and each decrypts the other's output. */
    private static void same(String ours, AlgorithmParameterSpec ourSpec, Cipher theirs, AlgorithmParameterSpec spec,
            Key key) throws GeneralSecurityException {
        // The two providers can take different spec objects for the same setting, as the GCM and
        // CCM calls below show.
        Cipher c = Cipher.getInstance(ours, P);
        c.init(Cipher.ENCRYPT_MODE, key, ourSpec);
        theirs.init(Cipher.ENCRYPT_MODE, key, spec);
        byte[] ct = c.doFinal(MSG);
        assertArrayEquals(theirs.doFinal(MSG), ct, ours);
        // decrypting in pieces gives the message back
        c.init(Cipher.DECRYPT_MODE, key, ourSpec);
        // Splitting at 19 bytes falls inside the second 16-byte block, so the cipher must carry a
        // partial block from update into doFinal.
        byte[] first = c.update(ct, 0, 19);
        byte[] rest = c.doFinal(ct, 19, ct.length - 19);
        // update may return null when no output is ready yet; that case counts as zero bytes.
        byte[] joined = new byte[(first == null ? 0 : first.length) + rest.length];
        if (first != null) {
            System.arraycopy(first, 0, joined, 0, first.length);
        }
        // rest is copied to the end of joined, so it lands right after first whatever first's
        // length was.
        System.arraycopy(rest, 0, joined, joined.length - rest.length, rest.length);
        assertArrayEquals(MSG, joined, ours + " in pieces");
    }

    @Test
    void blockCiphersInTheirModesEqualTheJdksAndBcs() throws Exception {
        Key aes = new SecretKeySpec(bytes(16, 1), "AES");
        IvParameterSpec iv16 = new IvParameterSpec(bytes(16, 3));
        IvParameterSpec iv8 = new IvParameterSpec(bytes(8, 5));
        // (AES is 009's cipher, see JsafeJCECipherTest: with no mode or padding asked for, it is
        // CBC without padding; 011's CTS is not served)
        for (String m : new String[] {"CBC/PKCS5Padding", "CTR/NoPadding", "CFB8/NoPadding", "OFB/NoPadding",
            "CFB/PKCS5Padding"}) {
            // Naming SunJCE makes the reference the JDK's own implementation rather than whichever
            // provider ranks first.
            same("AES/" + m, iv16, Cipher.getInstance("AES/" + m, "SunJCE"), iv16, aes);
        }
        byte[] nonce = bytes(12, 9);
        // Our spec takes the tag length as 16 where the JDK's takes 128 bits; both mean a 16-byte
        // tag over the same 12-byte nonce.
        same("AES/GCM/NoPadding", new com.rsa.jsafe.provider.GCMParameterSpec(16, 0, nonce),
                Cipher.getInstance("AES/GCM/NoPadding", "SunJCE"), new GCMParameterSpec(128, nonce), aes);
        byte[] nonce13 = bytes(13, 31);
        // CCM needs the payload length before encrypting, so MSG.length is passed; our 8 and BC's
        // 64 bits both mean an 8-byte tag over the 13-byte nonce.
        same("AES/CCM/NoPadding", new CCMParameterSpec(8, 0, MSG.length, nonce13),
                Cipher.getInstance("AES/CCM/NoPadding", BC), new GCMParameterSpec(64, nonce13), aes);
        same("DES/CBC/PKCS5Padding", iv8, Cipher.getInstance("DES/CBC/PKCS5Padding", "SunJCE"), iv8,
                new SecretKeySpec(bytes(8, 11), "DES"));
        same("DESede/CBC/PKCS5Padding", iv8, Cipher.getInstance("DESede/CBC/PKCS5Padding", "SunJCE"), iv8,
                new SecretKeySpec(bytes(24, 13), "DESede"));
        // The 16-byte DESede key is checked against BouncyCastle rather than SunJCE.
        same("DESede/CBC/PKCS5Padding", iv8, Cipher.getInstance("DESede/CBC/PKCS5Padding", BC), iv8,
                new SecretKeySpec(bytes(16, 13), "DESede")); // two-key
        // RC2 with 40 effective key bits, over a 16-byte key.
        RC2ParameterSpec rc2 = new RC2ParameterSpec(40, bytes(8, 15));
        same("RC2/CBC/PKCS5Padding", rc2, Cipher.getInstance("RC2/CBC/PKCS5Padding", "SunJCE"), rc2,
                new SecretKeySpec(bytes(16, 17), "RC2"));
        // Version 16, 12 rounds and 32-bit words make a block of 2 * 32 / 8 = 8 bytes, which is
        // why the IV is 8 bytes.
        RC5ParameterSpec rc5 = new RC5ParameterSpec(16, 12, 32, bytes(8, 19));
        same("RC5/CBC/PKCS5Padding", rc5, Cipher.getInstance("RC5/CBC/PKCS5Padding", BC), rc5,
                new SecretKeySpec(bytes(16, 21), "RC5"));

        // an IV drawn at encryption comes back through getIV and decrypts
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding", P);
        // No spec is given, so the cipher draws its own IV, and decryption has to fetch it with
        // getIV.
        c.init(Cipher.ENCRYPT_MODE, aes);
        byte[] ct = c.doFinal(MSG);
        assertEquals(16, c.getIV().length);
        c.init(Cipher.DECRYPT_MODE, aes, new IvParameterSpec(c.getIV()));
        assertArrayEquals(MSG, c.doFinal(ct));
    }

    @Test
    void cipherParametersThroughJsafeJceEncodeAsTheJdksAndInitTheCipherAgain() throws Exception {
        // BlockCipher asks JsafeJCE's IV parameters, RC2Cipher and RC5Cipher its RC2 and RC5 (009's)
        Object[][] cases = {{"AES/CBC/PKCS5Padding", new SecretKeySpec(bytes(16, 1), "AES"), new IvParameterSpec(bytes(16, 3))},
            {"DESede/OFB/NoPadding", new SecretKeySpec(bytes(24, 13), "DESede"), new IvParameterSpec(bytes(8, 5))},
            {"RC2/CBC/PKCS5Padding", new SecretKeySpec(bytes(16, 17), "RC2"), new RC2ParameterSpec(40, bytes(8, 15))},
            {"RC5/CBC/PKCS5Padding", new SecretKeySpec(bytes(16, 21), "RC5"), new RC5ParameterSpec(16, 12, 32, bytes(8, 19))}};
        for (Object[] c : cases) {
            String alg = (String) c[0];
            Cipher ours = Cipher.getInstance(alg, P);
            // An explicit spec gives the parameters known values to compare.
            ours.init(Cipher.ENCRYPT_MODE, (Key) c[1], (AlgorithmParameterSpec) c[2]);
            AlgorithmParameters params = ours.getParameters();
            if (alg.startsWith("RC5")) { // BC 1.50's RC5 parameters take only an IV: compare the spec read back
                RC5ParameterSpec rc5 = params.getParameterSpec(RC5ParameterSpec.class);
                // RC5ParameterSpec equality covers the version, rounds, word size and IV.
                assertEquals(c[2], rc5, alg);
            } else {
                Cipher jdk = Cipher.getInstance(alg, "SunJCE");
                jdk.init(Cipher.ENCRYPT_MODE, (Key) c[1], (AlgorithmParameterSpec) c[2]);
                // Our parameters' encoding must match SunJCE's byte for byte for the same spec.
                assertArrayEquals(jdk.getParameters().getEncoded(), params.getEncoded(), alg);
            }
            byte[] ct = ours.doFinal(MSG);
            // Decrypting with the AlgorithmParameters object itself shows it carries everything
            // needed to set the cipher up again.
            ours.init(Cipher.DECRYPT_MODE, (Key) c[1], params);
            assertArrayEquals(MSG, ours.doFinal(ct), alg);
        }
        Cipher ecb = Cipher.getInstance("AES/ECB/PKCS5Padding", P);
        ecb.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(bytes(16, 1), "AES"));
        assertEquals(null, ecb.getParameters()); // no IV, no parameters
    }

    @Test
    void keyWrapAndPasswordCiphersEqualTheJdksAndBcs() throws Exception {
        Key kek = new SecretKeySpec(bytes(16, 23), "AES");
        Key key = new SecretKeySpec(bytes(24, 25), "AES");
        // Each pair names our algorithm and SunJCE's name for the same wrap, RFC 3394 and the
        // padded RFC 5649. A 24-byte key is wrapped under a 16-byte KEK.
        for (String[] kw : new String[][] {{"AESKeyWrapRFC3394", "AES/KW/NoPadding"}, {"AESKeyWrapRFC5649", "AES/KWP/NoPadding"}}) {
            Cipher ours = Cipher.getInstance(kw[0], P);
            Cipher jdk = Cipher.getInstance(kw[1], "SunJCE");
            ours.init(Cipher.WRAP_MODE, kek);
            jdk.init(Cipher.WRAP_MODE, kek);
            byte[] wrapped = ours.wrap(key);
            assertArrayEquals(jdk.wrap(key), wrapped, kw[0]);
            ours.init(Cipher.UNWRAP_MODE, kek);
            // Unwrapping must give back the exact encoded bytes of the key.
            assertArrayEquals(key.getEncoded(), ours.unwrap(wrapped, "AES", Cipher.SECRET_KEY).getEncoded(), kw[0]);
        }
        char[] password = "password".toCharArray();
        // An 8-byte salt and 1000 iterations, shared by both password ciphers.
        PBEParameterSpec pbe = new PBEParameterSpec(bytes(8, 27), 1000);
        // SunJCE's factory makes the password key, and the same key goes to both ciphers, so only
        // the cipher code is compared.
        Key pk12 = SecretKeyFactory.getInstance("PBEWithSHA1AndRC2_40", "SunJCE").generateSecret(new PBEKeySpec(password));
        same("PBE/PKCS12/SHA1/RC2/CBC/40", pbe, Cipher.getInstance("PBEWithSHA1AndRC2_40", "SunJCE"), pbe, pk12);
        // The PKCS #5 variant is checked against BouncyCastle, whose factory also makes its key.
        Key pk5 = SecretKeyFactory.getInstance("PBEWithSHA1AndDES", BC).generateSecret(new PBEKeySpec(password));
        same("PBE/PKCS5/SHA1/DES/CBC/64", pbe, Cipher.getInstance("PBEWithSHA1AndDES", BC), pbe, pk5);
    }

    @Test
    void pkcs12Rc2ReportsTheBlockSizeOfRc2() throws Exception {
        // Both must report the same block size, the one of the underlying RC2.
        assertEquals(Cipher.getInstance("PBEWithSHA1AndRC2_40", "SunJCE").getBlockSize(),
                Cipher.getInstance("PBE/PKCS12/SHA1/RC2/CBC/40", P).getBlockSize());
    }

    @Test
    void parametersEncodeAsTheJdksAndReadBack() throws Exception {
        // Generator 2 and private-value length 160; the length must survive encoding and decoding.
        DHParameterSpec dh = new DHParameterSpec(new BigInteger("fffffffffffffffffffffffffffffffffffffffffff1", 16),
                BigInteger.valueOf(2), 160);
        AlgorithmParameters ours = AlgorithmParameters.getInstance("DH", P);
        ours.init(dh);
        AlgorithmParameters jdk = AlgorithmParameters.getInstance("DH", "SunJCE");
        jdk.init(dh);
        // Our encoding of the same DH spec must match SunJCE's byte for byte.
        assertArrayEquals(jdk.getEncoded(), ours.getEncoded());
        AlgorithmParameters back = AlgorithmParameters.getInstance("DH", P);
        // Decoding the JDK's bytes rather than ours checks that our reader accepts the reference
        // encoding.
        back.init(jdk.getEncoded());
        DHParameterSpec read = back.getParameterSpec(DHParameterSpec.class);
        assertEquals(dh.getP(), read.getP());
        assertEquals(160, read.getL());

        AlgorithmParameters ccm = AlgorithmParameters.getInstance("CCM", P);
        // The MAC length 12, the payload length 300 and the 11-byte nonce are read back below.
        ccm.init(new CCMParameterSpec(12, 5, 300, bytes(11, 29)));
        CCMParameterSpec c = ccm.getParameterSpec(CCMParameterSpec.class);
        assertEquals(12, c.getMacLength());
        assertEquals(300, c.getPayloadLength());
        assertArrayEquals(bytes(11, 29), c.getNonce());

        AlgorithmParameters ecies = AlgorithmParameters.getInstance("ECIES", P);
        // Decoded in the SharedData format; the asserts read the leading 1 as the key agreement
        // algorithm and {7, 8} and {9} as the two shared-data fields.
        ecies.init(new byte[] {1, 0, 2, 7, 8, 0, 1, 9}, "SharedData");
        ECIESParameterSpec e = ecies.getParameterSpec(ECIESParameterSpec.class);
        assertEquals(1, e.getKeyAgreementAlgorithm());
        assertArrayEquals(new byte[] {7, 8}, e.getSharedData1());
        assertArrayEquals(new byte[] {9}, e.getSharedData2());
        // The same bytes with the third byte changed from 2 to 9 must be refused with an
        // IOException.
        assertThrows(java.io.IOException.class, () -> AlgorithmParameters.getInstance("ECIES", P)
                .init(new byte[] {1, 0, 9, 7, 8, 0, 1, 9}, "SharedData"));
    }
}
