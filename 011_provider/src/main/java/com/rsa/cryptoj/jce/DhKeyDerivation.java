/*
 * Derives a symmetric key of keyLength bytes from a Diffie-Hellman shared secret. It hashes the
 * secret followed by a DER-encoded OtherInfo, in the manner of RFC 2631. Only SHA-1 is accepted as
 * the digest. Each 20-byte block uses its own counter, and at most two blocks are produced.
 */
package com.rsa.cryptoj.jce;

import com.rsa.jsafe.cms.CMSException;

import java.security.NoSuchAlgorithmException;

public final class DhKeyDerivation
{
    
    /**
     * For keyLength 24, the 20-byte SHA-1 output is too short, so the key is all 20 bytes of block
     * 1 followed by the first 4 bytes of block 2. For keyLength 16, only the first 16 bytes of
     * block 1 are taken. A null digest algorithm and any digest other than SHA1 both raise
     * CMSException.
     */
    public static byte[] deriveKey(AsymAlgorithm algorithm, byte[] partyInfo, byte[] sharedSecret, int keyLength, AsymAlgorithm digestAlgorithm, ProviderContext providerContext)
        throws CMSException
    {
        if (digestAlgorithm == null)
        {
            throw new CMSException("Digest algorithm cannot be null.");
        }
        else if (digestAlgorithm.equals(AsymAlgorithm.SHA1))
        {
            Digest digest = null;
            try
            {
                digest = CryptoFactory.createDigest("SHA1", providerContext, CipherMode.DEFAULT);
            }
            catch (NoSuchAlgorithmException e)
            {
                throw new CMSException(e.getMessage());
            }
            byte[] key = new byte[keyLength];
            int secretLength = sharedSecret.length;
            // first block uses counter 1, a second block with counter 2 follows when the key is longer than one digest
            byte[] counter = new byte[] { (byte) 0, (byte) 0, (byte) 0, (byte) 1 };
            byte[] otherInfo = buildOtherInfo(algorithm, partyInfo, keyLength, counter);
            digest.engineUpdate(sharedSecret, 0, secretLength);
            digest.engineUpdate(otherInfo, 0, otherInfo.length);
            byte[] firstBlock = digest.engineDigest();
            int blockLength = firstBlock.length;
            if (keyLength > blockLength)
            {
                counter = new byte[] { (byte) 0, (byte) 0, (byte) 0, (byte) 2 };
                otherInfo = buildOtherInfo(algorithm, partyInfo, keyLength, counter);
                // Clears the digest state so the second block hashes only the secret and the new
                // OtherInfo.
                digest.engineReset();
                digest.engineUpdate(sharedSecret, 0, secretLength);
                digest.engineUpdate(otherInfo, 0, otherInfo.length);
                byte[] secondBlock = digest.engineDigest();
                System.arraycopy(firstBlock, 0, key, 0, blockLength);
                System.arraycopy(secondBlock, 0, key, blockLength, keyLength - blockLength);
            }
            else
            {
                System.arraycopy(firstBlock, 0, key, 0, keyLength);
            }
            return key;
        }
        throw new CMSException("Unsupported digest algorithm for DH Key Agreement.");
    }

    /**
     * OtherInfo holds KeySpecificInfo (the algorithm OID and the 4-byte counter), plus the party
     * information under context tag 0 and the key size under context tag 2, both explicitly
     * tagged.
     */
    private static byte[] buildOtherInfo(AsymAlgorithm algorithm, byte[] partyInfo, int keyLength, byte[] counter)
    {
        Asn1Node keySpecificInfo = AsnBuilder.build("KeySpecificInfo", new Object[] { algorithm.toNode(), new OctetStringValue(counter) });
        OctetStringValue partyInfoValue = new OctetStringValue(partyInfo);
        // Key size is given in bits as a 4-byte big-endian integer; keyLength 24 becomes 192,
        // bytes 00 00 00 C0.
        byte[] keyBitsBytes = java.nio.ByteBuffer.allocate(4).putInt(keyLength * 8).array();
        OctetStringValue keyBitsValue = new OctetStringValue(keyBitsBytes);
        Asn1Node otherInfo = AsnBuilder.build("OtherInfo", new Object[] { keySpecificInfo,
            partyInfoValue.withImplicitTag(OctetStringType.INSTANCE.explicitly(AsnBuilder.contextTag(0))),
            keyBitsValue.withImplicitTag(OctetStringType.INSTANCE.explicitly(AsnBuilder.contextTag(2))) });
        return otherInfo.getEncoded();
    }

    private static final String hashAlgorithm = "SHA1";
    private static final String nullDigestError = "Digest algorithm cannot be null.";
    private static final String unsupportedError = "Unsupported digest algorithm for DH Key Agreement.";

    /**
     * Static-only class, so no instances can be made.
     */
    private DhKeyDerivation()
    {
    }
}
