package com.rsa.cryptoj.registry;

import com.rsa.jsafe.provider.ec.ECPoint;
import com.rsa.jsafe.provider.ec.ECPrivateKey;
import com.rsa.jsafe.provider.ec.ECPrivateKeySpec;
import com.rsa.jsafe.provider.ec.ECPublicKey;
import com.rsa.jsafe.provider.ec.ECPublicKeySpec;

import java.security.Key;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.ArrayList;
import java.util.List;

/**
 * The EC key spec factory.
 *
 */
public class ECKeySpecFactory extends KeySpecFactoryBase
{
    private static final String EC_ALGORITHM = "EC";
    private static final String EC_PRIVATE_KEY_NAME = "ECPrivateKey";
    /**
     * Compared case-insensitively with key.getAlgorithm() in isSupportedKey, as is ECDH_OID.
     */
    private static final String EC_PUBLIC_KEY_OID = "1.2.840.10045.2.1";
    private static final String ECDH_OID = "1.3.132.1.12";

    /**
     * Constructor.
     */
    public ECKeySpecFactory()
    {
        this(DefaultContext.get());
    }

    /**
     * Creates a new key spec factory with the given signature context.
     *
     * @param ctx the signature context
     */
    public ECKeySpecFactory(SignatureContext ctx)
    {
        super(EC_ALGORITHM, ctx);
    }

    /**
     * Gets the parameters for a private key from a key spec.
     *
     * @param keySpec       the key spec
     * @param exportedKeyId the exported key identifier
     * @return the parameters from the key spec
     * @throws java.security.spec.InvalidKeySpecException
     *          on invalid or non-EC key spec
     */
    protected byte[][] getPrivateKeyParameters(KeySpec keySpec,
                                    StringBuffer exportedKeyId)
            throws InvalidKeySpecException
    {
        if (keySpec instanceof ECPrivateKeySpec) {
            ECPrivateKeySpec privateSpec =
                    (ECPrivateKeySpec) keySpec;

            // Insert the nickname into the exported id.
            exportedKeyId.setLength(0);
            exportedKeyId.insert(0, EC_PRIVATE_KEY_NAME);

            byte[][] ans;
            try {
                ans = ECParamsConverter.encode(privateSpec.getParams());
            } catch (AlgorithmException rgse) {
                // Only the message is kept; the cause is not chained.
                throw new InvalidKeySpecException(rgse.getMessage());
            }

            // Layout: the encoded curve parameters come first and the private value S is last.
            // Example: 3 parameter entries give a 4-entry result with S at index 3.
            byte[][] result = new byte[ans.length + 1][];

            result[ans.length] = ByteConversions.toBytes(privateSpec.getS());

            // The copy fills only the indices before ans.length, so writing S first is safe.
            System.arraycopy(ans, 0, result, 0, ans.length);
            return result;
        }
        // Not EC
        else {
            throw new InvalidKeySpecException("Key spec is not EC.");
        }
    }

    /**
     * Build a key spec from the key.
     *
     * @param key           the key
     * @param exportedKeyId the exported key identifier
     * @return the key spec.
     */
    protected KeySpec toPrivateKeySpec(Key key, String exportedKeyId)
            throws InvalidKeySpecException
    {
        if (key instanceof ECPrivateKey) {
            ECPrivateKey privateKey = (ECPrivateKey) key;

            // Rebuilds the spec from the key's own S and parameter accessors, with no encoding
            // round trip.
            return new ECPrivateKeySpec(privateKey.getJsafeJCES(),
                    privateKey.getJsafeJCEParams());
        }

        // Key and key spec do not match.
        throw new InvalidKeySpecException("Key spec does not match the key.");
    }

    /**
     * Gets a list of supported private key specs.
     *
     * @return the supported private key spec class names.
     */
    protected List getPrivateKeySpecClassNames()
    {
        // Built on the first call and reused afterward. The same list instance is returned each
        // time, so changes a caller makes show up in later calls.
        if (privateKeySpecs == null) {
            privateKeySpecs = new ArrayList();
            privateKeySpecs.add("com.rsa.jsafe.provider.ec.ECPrivateKeySpec");
        }

        return privateKeySpecs;
    }

    /**
     * Gets the parameters for a public key from a key spec. Returns an
     * empty array if the curve parameters cannot be encoded.
     *
     * @param keySpec the key spec
     * @return the parameters from the key spec
     * @throws java.security.spec.InvalidKeySpecException
     *          on a non-EC key spec
     */
    protected byte[][] getPublicKeyParameters(KeySpec keySpec)
            throws InvalidKeySpecException
    {
        if (keySpec instanceof ECPublicKeySpec) {
            ECPublicKeySpec publicKeySpec =
                    (ECPublicKeySpec) keySpec;

            // Starts empty so that an encoding failure returns a zero-length array instead of
            // throwing. Callers must check for length 0.
            byte[][] ans = new byte[0][];
            try {
                ans = ECParamsConverter.encode(publicKeySpec.getParams());
            } catch (AlgorithmException e) {
                return ans;
            }

            byte[][] result = new byte[ans.length + 1][];

            // This reads ans[1] and ans[2], so the encoded parameters must have at least three
            // entries here.
            byte[] ecPoint = encodePoint(
                    publicKeySpec.getW(),
                    ans[1],
                    ans[2]);
            // The encoded point goes last, after the curve parameters.
            result[ans.length] = ecPoint;

            System.arraycopy(ans, 0, result, 0, ans.length);
            return result;
        }
        // Not EC
        else {
            throw new InvalidKeySpecException("Key spec is not EC.");
        }
    }

    /**
     * Encodes the EC point as 0x04 followed by the X and Y coordinates.
     *
     * @param w  the public key point
     * @param ac the curve parameter whose first byte selects how the
     *           coordinate length is found
     * @param bc the curve parameter that gives the coordinate length
     * @return the uncompressed encoding of the point
     */
    private byte[] encodePoint(
            ECPoint w,
            byte[] ac,
            byte[] bc)
    {
        int xyLength;

        // If ac starts with 0x04, the length of bc is the coordinate length. Otherwise the first
        // four bytes of bc hold that length as an int.
        if (ac[0] == 0x04) {
            xyLength = bc.length;
        } else {
            xyLength =
                    ByteConversions.readInt(bc, 0, 4);
        }

        // Both coordinates are padded to the same width so the receiver can split the point at the
        // midpoint.
        byte[] x = ByteConversions.toFixedLengthBytes(w.getAffineX(), xyLength);
        byte[] y = ByteConversions.toFixedLengthBytes(w.getAffineY(), xyLength);

        // Length is 1 + 2 * xyLength. Example: a 24-byte coordinate gives 1 + 24 + 24 = 49 bytes.
        byte[] values = new byte[x.length + y.length + 1];
        values[0] = 0x04;
        System.arraycopy(x, 0, values, 1, x.length);
        System.arraycopy(y, 0, values, x.length + 1, y.length);
        return values;
    }

    /**
     * Build a public key spec from the public key.
     *
     * @param key the public key
     * @return the public key spec.
     */
    protected KeySpec toPublicKeySpec(Key key)
            throws InvalidKeySpecException
    {
        if (key instanceof ECPublicKey) {
            ECPublicKey publicKey = (ECPublicKey) key;

            // Rebuilt from the key's own W and parameter accessors.
            return new ECPublicKeySpec(publicKey.getJsafeJCEW(),
                    publicKey.getJsafeJCEParams());
        }

        // Key and key spec do not match.
        throw new InvalidKeySpecException(
                "Key spec does not match the key.");
    }

    /**
     * Gets a public key spec for the supported algorithm.
     *
     * @return the supported public key spec class names
     */
    protected String getPublicKeySpecClassName()
    {
        return "com.rsa.jsafe.provider.ec.ECPublicKeySpec";
    }

    /**
     * Checks whether the key's algorithm is EC or one of the EC OIDs.
     *
     * @return true if the key is supported, false otherwise.
     */
    protected boolean isSupportedKey(Key key)
    {
        // A null key is reported as unsupported rather than as an error.
        if (key == null) {
            return false;
        }

        // The name EC must match exactly, including case; the two OID strings are matched ignoring
        // case.
        return (EC_ALGORITHM.equals(key.getAlgorithm()) ||
                key.getAlgorithm().equalsIgnoreCase(EC_PUBLIC_KEY_OID) ||
                key.getAlgorithm().equalsIgnoreCase(ECDH_OID));
    }
}
