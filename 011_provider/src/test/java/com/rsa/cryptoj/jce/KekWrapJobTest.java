/*
 * Checks Rfc3217KeyWrap's Triple-DES and RC2 key wraps against themselves and against
 * BouncyCastle's DESedeWrapEngine and RC2WrapEngine. A key wrapped on either side must unwrap on
 * the other. A one-bit change in the wrapped data, or in the key-encryption key, must make unwrap
 * throw CMSException. All keys are random for each run, so agreement is checked on fresh values
 * rather than on fixed vectors.
 */
package com.rsa.cryptoj.jce;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.rsa.jsafe.cms.CMSException;

import java.security.SecureRandom;
import java.util.Arrays;

import org.bouncycastle.crypto.Wrapper;
import org.bouncycastle.crypto.engines.DESedeWrapEngine;
import org.bouncycastle.crypto.engines.RC2WrapEngine;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.junit.jupiter.api.Test;

/**
 * Rfc3217KeyWrap's Triple-DES and RC2 key wraps round trip, and agree with
 * BouncyCastle's RFC 3217 wrap engines both ways; a changed wrapped key is refused.
 */
class KekWrapJobTest {

    /**
     * The wrap takes its randomness from the SecureRandom in ParametersWithRandom, so wrapped
     * bytes differ between runs and the test compares only unwrapped keys.
     */
    private static byte[] bcWrap(Wrapper w, byte[] kek, byte[] cek) {
        w.init(true, new ParametersWithRandom(new KeyParameter(kek), new SecureRandom()));
        return w.wrap(cek, 0, cek.length);
    }

    /**
     * Unwrapping needs only the key-encryption key, with no random.
     */
    private static byte[] bcUnwrap(Wrapper w, byte[] kek, byte[] wrapped) throws Exception {
        w.init(false, new KeyParameter(kek));
        return w.unwrap(wrapped, 0, wrapped.length);
    }

    @Test
    void tripleDesAndRc2WrapsRoundTripAndMatchBouncyCastle() throws Exception {
        SecureRandom random = new SecureRandom();
        ProviderContext ctx = ProviderContexts.getDefault();
        byte[] kek = new byte[24], cek = new byte[24], rc2Kek = new byte[16], rc2Cek = new byte[16];
        random.nextBytes(kek);
        random.nextBytes(rc2Kek);
        random.nextBytes(rc2Cek);
        random.nextBytes(cek);
        // The content key is passed through DesKeyTranslator, and its encoding, not the raw random
        // bytes, is the value every comparison below uses.
        cek = new DesKeyTranslator(ctx, CipherMode.DEFAULT).engineTranslateKey(
                new javax.crypto.spec.SecretKeySpec(cek, "DESede")).getEncoded();

        byte[] wrapped = Rfc3217KeyWrap.wrapDesede(kek, cek, random, ctx);
        assertArrayEquals(cek, Rfc3217KeyWrap.unwrapDesede(wrapped, kek, ctx));
        assertArrayEquals(cek, bcUnwrap(new DESedeWrapEngine(), kek, wrapped));
        assertArrayEquals(cek, Rfc3217KeyWrap.unwrapDesede(bcWrap(new DESedeWrapEngine(), kek, cek), kek, ctx));

        byte[] rc2Wrapped = Rfc3217KeyWrap.wrapRc2(rc2Kek, rc2Cek, random, ctx);
        // unwrapRc2 also takes the effective key bits, 128 here, to match the 16-byte RC2 key.
        assertArrayEquals(rc2Cek, Rfc3217KeyWrap.unwrapRc2(rc2Wrapped, rc2Kek, 128, ctx));
        assertArrayEquals(rc2Cek, bcUnwrap(new RC2WrapEngine(), rc2Kek, rc2Wrapped));
        assertArrayEquals(rc2Cek, Rfc3217KeyWrap.unwrapRc2(bcWrap(new RC2WrapEngine(), rc2Kek, rc2Cek), rc2Kek, 128, ctx));

        byte[] changed = Arrays.copyOf(wrapped, wrapped.length);
        // Flipping one bit of byte 5 must fail unwrap's integrity check, and so must unwrapping
        // with a key-encryption key that differs in one bit.
        changed[5] ^= 1;
        assertThrows(CMSException.class, () -> Rfc3217KeyWrap.unwrapDesede(changed, kek, ctx));
        byte[] otherKek = rc2Kek.clone();
        otherKek[0] ^= 2;
        assertThrows(CMSException.class, () -> Rfc3217KeyWrap.unwrapRc2(rc2Wrapped, otherKek, 128, ctx));
    }
}
