/*
 * Holds parameter bytes in one array and serves them as an IV spec, a CCM spec or raw bytes. CCM
 * data is packed as a MAC length byte, two 8-byte lengths and the nonce, and unpacked the same
 * way.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.CCMParameterSpec;

import java.io.IOException;
import java.security.AlgorithmParametersSpi;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.spec.IvParameterSpec;

/**
 * Container of algorithm parameters holding either an IV or the
 * parameters used by the CCM mode of operation.
 */
public class IvCcmAlgorithmParameters
    extends AlgorithmParametersSpi
{
    private static final String ENCODING_FORMAT_ERROR =
        "Unknown encoding format"; //$NON-NLS-1$
    private static final String PARAM_MISMATCH_ERROR =
        "ParameterSpec requested does not match the algorithm."; //$NON-NLS-1$

    /**
     * For CCM the layout is byte 0 MAC length, bytes 1 to 8 associated data length, 9 to 16
     * payload length, then the nonce; a 12-byte nonce gives 29 bytes.
     */
    private byte[] encoded;

    /**
     * Creates the AlgorithParameters implementation, using the default
     * context.
     */
    public IvCcmAlgorithmParameters()
    {
        this(DefaultRandom.getDefault());
    }

    /**
     * Creates the AlgorithParameters implementation. The context is
     * not used.
     * 
     * 
     * @param context 
     * 		The FIPS context.
     */
    public IvCcmAlgorithmParameters(FipsContext context)
    {

    }

    protected AlgorithmParameterSpec engineGetParameterSpec(Class paramSpec)
        throws InvalidParameterSpecException
    {
        String paramName = paramSpec.getName();

        if (paramName.equals("javax.crypto.spec.IvParameterSpec")) //$NON-NLS-1$
        {
            // Returns all stored bytes as the IV, even when they were written in the CCM layout.
            return new IvParameterSpec(IntArrays.cloneOf(encoded));
        } else if (paramName.equals("com.rsa.jsafe.provider.CCMParameterSpec")) //$NON-NLS-1$
        {
            byte macLength = encoded[0];
            long assocDataLength = BigIntegerCodec.readLong(encoded, 1, 8);
            long payloadLength = BigIntegerCodec.readLong(encoded, 9, 8);
            // Fewer than 17 stored bytes give a negative size here and throw
            // NegativeArraySizeException.
            byte iv[] = new byte[encoded.length - 17];
            System.arraycopy(encoded, 17, iv, 0, iv.length);
            return new CCMParameterSpec(macLength, assocDataLength, payloadLength, iv);
        } else
        {
            throw new InvalidParameterSpecException(
                "Could not build an AlgorithmParameterSpec."); //$NON-NLS-1$
        }
    }

    protected byte[] engineGetEncoded() throws IOException
    {
        byte[] encodedParams = IntArrays.cloneOf(encoded);
        return encodedParams;
    }

    protected byte[] engineGetEncoded(String format) throws IOException
    {
        // Only "RAW" is accepted, in any letter case.
        if ("RAW".equalsIgnoreCase(format)) //$NON-NLS-1$
        {
            return engineGetEncoded();
        } else
        {
            throw new IOException(ENCODING_FORMAT_ERROR);
        }
    }

    protected void engineInit(AlgorithmParameterSpec paramSpec)
        throws InvalidParameterSpecException
    {
        // Null leaves the stored bytes unchanged.
        if (paramSpec == null)
        {
            return;
        } else if (paramSpec instanceof EmptySpec)
        {
            // Wipes the stored bytes in place; the field keeps its array.
            wipe();
            return;
        } else if (paramSpec instanceof IvParameterSpec)
        {
            this.encoded = IntArrays
                .cloneOf(((IvParameterSpec) paramSpec).getIV());
        } else if (paramSpec instanceof CCMParameterSpec)
        {
            CCMParameterSpec ccmSpec = (CCMParameterSpec) paramSpec;
            this.encoded = new byte[17 + ccmSpec.getNonce().length];
            this.encoded[0] = (byte) ccmSpec.getMacLength();
            BigIntegerCodec.writeLong(ccmSpec.getAssociatedDataLength(), this.encoded, 1);
            BigIntegerCodec.writeLong(ccmSpec.getPayloadLength(), this.encoded, 9);
            System.arraycopy(ccmSpec.getNonce(), 0, this.encoded, 17, ccmSpec
                .getNonce().length);
        } else
        {
            throw new InvalidParameterSpecException(PARAM_MISMATCH_ERROR);
        }
    }

    protected void engineInit(byte[] arg0) throws IOException
    {
        // Raw bytes are stored without checking their layout.
        encoded = IntArrays.cloneOf(arg0);
    }

    protected void engineInit(byte[] arg0, String format) throws IOException
    {
        if ("RAW".equalsIgnoreCase(format)) //$NON-NLS-1$
        {
            engineInit(arg0);
            return;
        }

        // Not a known encoding format
        throw new IOException(ENCODING_FORMAT_ERROR);
    }

    protected String engineToString()
    {
        return ByteUtil.toHexString(encoded);
    }

    /**
     * Wipes the stored parameter bytes.
     */
    private void wipe()
    {
        ArrayWiper.wipe(encoded);
    }

}
