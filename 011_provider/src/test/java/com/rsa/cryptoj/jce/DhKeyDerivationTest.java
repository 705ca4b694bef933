package com.rsa.cryptoj.jce;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.rsa.jsafe.cms.CMSException;

import java.security.SecureRandom;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.crypto.agreement.kdf.DHKDFParameters;
import org.bouncycastle.crypto.agreement.kdf.DHKEKGenerator;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.junit.jupiter.api.Test;

/**
 * DhKeyDerivation (X9.42 / RFC 2631 key derivation, CMS's key agreement): one and two SHA-1 blocks
 * equal BouncyCastle's DHKEKGenerator for the Triple-DES wrap key and for 40 bytes, the most two blocks
 * give; another digest is refused.
 */
class DhKeyDerivationTest {

    @Test
    void derivesTheRfc2631KeyAndRefusesOtherDigests() throws Exception {
        byte[] zz = new byte[128], partyInfo = new byte[64];
        new SecureRandom().nextBytes(zz);
        new SecureRandom().nextBytes(partyInfo);
        for (int length : new int[] {16, 24, 40}) {
            DHKEKGenerator bc = new DHKEKGenerator(new SHA1Digest());
            bc.init(new DHKDFParameters(new ASN1ObjectIdentifier(AsymAlgorithm.DES_EDE3_WRAP.getOid()), length * 8, zz,
                    partyInfo));
            byte[] expected = new byte[length];
            bc.generateBytes(expected, 0, length);
            assertArrayEquals(expected, DhKeyDerivation.deriveKey(AsymAlgorithm.DES_EDE3_WRAP, partyInfo, zz, length,
                    AsymAlgorithm.SHA1, ProviderContexts.getDefault()));
        }
        assertThrows(CMSException.class, () -> DhKeyDerivation.deriveKey(AsymAlgorithm.DES_EDE3_WRAP, partyInfo, zz, 16,
                AsymAlgorithm.SHA256, ProviderContexts.getDefault()));
    }
}
