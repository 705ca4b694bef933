package com.rsa.cryptoj.provider;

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
 * Converts between EC keys or specs and value arrays. Each array holds the encoded curve values
 * followed by one key value.
 */
public class EcKeyParser extends KeyParser
{
    private static final String ALGORITHM_NAME = "EC";
    private static final String PRIVATE_KEY_FORMAT = "ECPrivateKey";

    public EcKeyParser()
    {
        this(DefaultRandom.getDefault());
    }

    public EcKeyParser(FipsContext ctx)
    {
        super(ALGORITHM_NAME, ctx);
    }

    /**
     * Only ECPrivateKeySpec is accepted. The buffer is cleared and refilled so the caller learns
     * which format was produced.
     */
    protected byte[][] encodeKeySpecWithName(KeySpec key, StringBuffer format)
            throws InvalidKeySpecException
    {
        if ((key instanceof ECPrivateKeySpec)) {
            ECPrivateKeySpec spec = (ECPrivateKeySpec)key;

            format.setLength(0);
            format.insert(0, PRIVATE_KEY_FORMAT);

            byte[][] params = null;
            try {
                params = EcAlgorithmParameters.encodeCurve(spec.getParams());
            }
            catch (ProviderException2 ex)
            {
                throw new InvalidKeySpecException(ex.getMessage());
            }
            // If encodeCurve returns n values, the result has n+1 entries and S sits at index n.
            byte[][] retval = new byte[params.length + 1][];
            retval[params.length] = BigIntegerCodec.toUnsignedBytes(spec.getS());
            System.arraycopy(params, 0, retval, 0, params.length);
            return retval;
        }
        throw new InvalidKeySpecException("Key spec is not EC.");
    }

    /**
     * Unlike the spec path, a curve-encoding failure here returns the empty array instead of
     * throwing.
     */
    protected byte[][] encodeKeyPrivate(Key key)
    {
        ECPrivateKey privateKey = (ECPrivateKey)key;

        byte[][] params = new byte[0][];
        try {
            params = EcAlgorithmParameters.encodeCurve(privateKey.getJsafeJCEParams());
        }
        catch (ProviderException2 ex) {
            return params;
        }
        byte[][] retval = new byte[params.length + 1][];
        retval[params.length] = BigIntegerCodec.toUnsignedBytes(privateKey.getJsafeJCES());
        System.arraycopy(params, 0, retval, 0, params.length);
        return retval;
    }

    protected KeySpec keySpecOfName(Key key, String name)
            throws InvalidKeySpecException
    {
        if ((key instanceof ECPrivateKey)) {
            ECPrivateKey privateKey = (ECPrivateKey)key;
            return new ECPrivateKeySpec(privateKey.getJsafeJCES(), privateKey.getJsafeJCEParams());
        }
        throw new InvalidKeySpecException("Key spec does not match the key.");
    }

    /**
     * Built once on first use. It lists only the private spec class, and getAlgorithmName returns
     * the public spec class name.
     */
    protected List getSupportedSpecs()
    {
        if (this.supportedAlgorithms == null) {
            this.supportedAlgorithms = new ArrayList();
            this.supportedAlgorithms.add("com.rsa.jsafe.provider.ec.ECPrivateKeySpec");
        }
        return this.supportedAlgorithms;
    }

    /**
     * A curve-encoding failure returns an empty array. The point encoding reads curve values 1 and
     * 2, so at least three must be present.
     */
    protected byte[][] encodeKeySpec(KeySpec keySpec)
            throws InvalidKeySpecException
    {
        if ((keySpec instanceof ECPublicKeySpec)) {
            ECPublicKeySpec spec = (ECPublicKeySpec)keySpec;
            byte[][] params = new byte[0][];
            try {
                params = EcAlgorithmParameters.encodeCurve(spec.getParams());
            }
            catch (ProviderException2 ex) {
                return params;
            }
            byte[][] retval = new byte[params.length + 1][];
            byte[] W = encodePoint(spec.getW(), params[1], params[2]);
            retval[params.length] = W;
            System.arraycopy(params, 0, retval, 0, params.length);
            return retval;
        }
        throw new InvalidKeySpecException("Key spec is not EC.");
    }

    // Encodes the point uncompressed: 0x04 || X || Y, each coordinate padded to the field length.
    private byte[] encodePoint(ECPoint point, byte[] q, byte[] p)
    {
        // When the first byte of q is 4, the coordinate length is the length of p. Otherwise the
        // length is read from p at offset 0 with width 4.
        int len = 0;
        if (q[0] == 4) {
            len = p.length;
        }
        else {
            len = BigIntegerCodec.readInt(p, 0, 4);
        }
        byte[] x = BigIntegerCodec.toFixedBytes(point.getAffineX(), len);
        byte[] y = BigIntegerCodec.toFixedBytes(point.getAffineY(), len);
        // For example, a 32-byte coordinate length gives a 65-byte W, which is 1 + 32 + 32.
        byte[] W = new byte[x.length + y.length + 1];
        W[0] = 4;
        System.arraycopy(x, 0, W, 1, x.length);
        System.arraycopy(y, 0, W, x.length + 1, y.length);
        return W;
    }

    /**
     * Only InvalidStateException is caught here, and it produces an empty array.
     */
    protected byte[][] encodeKeyPublic(Key key)
    {
        ECPublicKey pubKey = (ECPublicKey)key;
        byte[][] params = null;
        try {
            params = EcAlgorithmParameters.encodeCurve(pubKey.getJsafeJCEParams());
        }
        catch (InvalidStateException ex) {
            return new byte[0][];
        }

        byte[][] retval = new byte[params.length + 1][];
        byte[] W = encodePoint(pubKey.getJsafeJCEW(), params[1], params[2]);
        retval[params.length] = W;
        System.arraycopy(params, 0, retval, 0, params.length);
        return retval;
    }

    protected KeySpec keySpecOfClass(Key key)
            throws InvalidKeySpecException
    {
        if ((key instanceof ECPublicKey)) {
            ECPublicKey pub = (ECPublicKey)key;
            return new ECPublicKeySpec(pub.getJsafeJCEW(), pub.getJsafeJCEParams());
        }
        throw new InvalidKeySpecException("Key spec does not match the key.");
    }
    protected String getAlgorithmName() {
        return "com.rsa.jsafe.provider.ec.ECPublicKeySpec";
    }

    /**
     * Accepts only keys whose algorithm is exactly "EC", compared case-sensitively. Null is
     * rejected.
     */
    protected boolean isAlgorithmCompatible(Key key)
    {
        if (key == null)
            return false;
        String algorithm = key.getAlgorithm();
        if ("EC".equals(algorithm))
            return true;
        return false;
    }
}
