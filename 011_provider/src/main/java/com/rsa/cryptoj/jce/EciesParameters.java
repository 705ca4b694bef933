package com.rsa.cryptoj.jce;

import com.rsa.jsafe.provider.ECIESParameterSpec;

import java.io.IOException;
import java.io.Serializable;
import java.security.AlgorithmParametersSpi;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

/**
 * Algorithm parameters used for ECIES algorithms.
 */
public class EciesParameters extends AlgorithmParametersSpi implements
        Serializable {
    private static final String INVALID_INPUT_MESSAGE = "Invalid input parameters.";
    private static final String MISMATCH_MESSAGE = "ParameterSpec requested does not match the algorithm.";

    /**
     * Stays 0 until set from a spec or from encoded data whose first byte is 0 or 1.
     */
    private int keyAgreementAlgorithm = 0;
    private byte[] sharedData1;
    private byte[] sharedData2;

    /**
     * @param c Provider context (unused)
     */
    public EciesParameters(ProviderContext c) {
    }

    /**
     * Encoding is not supported.
     * @return Always null
     */
    @Override
    protected byte[] engineGetEncoded() {
        return null;
    }

    /**
     * Encoding is not supported.
     * @param format Format to use to encode these algorithm parameters
     * @return Always null
     */
    @Override
    protected byte[] engineGetEncoded(String format) {
        return null;
    }

    /**
     * Returns the parameters object represented by this object.
     * @param paramSpec Parameters must be ECIESParameterSpec
     * @return Parameters object for the algorithm
     */
    @Override
    protected AlgorithmParameterSpec engineGetParameterSpec(Class paramSpec) throws
            InvalidParameterSpecException {
        // The Class is compared by identity, so a subclass of ECIESParameterSpec is rejected.
        // Before any initialisation the returned spec holds null shared data.
        if (paramSpec == ECIESParameterSpec.class) {
            return new
                ECIESParameterSpec(
                    this.keyAgreementAlgorithm, this.sharedData1, this.sharedData2);
        } else {
            throw new InvalidParameterSpecException(MISMATCH_MESSAGE);
        }
    }

    /**
     * Initializes this algorithm parameter object with the specified parameter specification.
     * @param paramSpec Parameter spec to set
     */
    @Override
    protected void engineInit(AlgorithmParameterSpec paramSpec) throws
            InvalidParameterSpecException {
        // A CustomParamSpec resets this object instead of loading values: the shared data is wiped
        // and the algorithm goes back to 0.
        if (paramSpec instanceof CustomParamSpec) {
            clearSharedData();
        } else if (paramSpec instanceof ECIESParameterSpec) {
            ECIESParameterSpec spec = (ECIESParameterSpec)paramSpec;
            this.keyAgreementAlgorithm = spec.getKeyAgreementAlgorithm();
            this.sharedData1 = spec.getSharedData1();
            this.sharedData2 = spec.getSharedData2();
        } else {
            throw new InvalidParameterSpecException(MISMATCH_MESSAGE);
        }
    }

    /**
     * Clears the shared data.
     */
    private void clearSharedData() {
        com.rsa.cryptoj.provider.ArrayWiper.INSTANCE.wipe(this.sharedData1);
        com.rsa.cryptoj.provider.ArrayWiper.INSTANCE.wipe(this.sharedData2);
        this.keyAgreementAlgorithm = 0;
    }

    /**
     * Initializes parameters from the "SharedData" format.
     * @param data Byte array from which to initialize this algorithm parameters object
     */
    @Override
    protected void engineInit(byte[] data) throws IOException {
        engineInit(data, "SharedData");
    }

    /**
     * Initializes parameters from the given format.
     * @param data Byte array from which to initialize this algorithm parameters object
     * @param format Specified to init. It should be "SharedData"
     */
    @Override
    protected void engineInit(byte[] data, String format) throws IOException {
        // Five bytes is the smallest valid encoding: one algorithm byte plus two 2-byte length
        // fields, with both shared data empty.
        if (data==null || data.length<5 || format==null) {
            throw new IOException(INVALID_INPUT_MESSAGE);
        }
        // The format name is matched case-insensitively.
        if (format.equalsIgnoreCase("SharedData")) {
            parseSharedData(data, data.length);
        } else {
            throw new IOException(INVALID_INPUT_MESSAGE);
        }
    }

    /**
     * Parses key agreement parameters.
     * @param data Encoded data
     * @param len Length
     * @return The length of bytes consumed
     * @throws IOException Encoding is malformed
     */
    private int parseSharedData(byte[] data, int len) throws IOException {
        // Layout is one algorithm byte, a 2-byte len1 at offset 1, len1 bytes of data, a 2-byte
        // len2, then len2 bytes. For example, len1=3 and len2=4 give 12 bytes, with the second
        // data starting at offset 8. A first byte other than 0 or 1 leaves the algorithm
        // unchanged.
        if (data[0]==1 || data[0]==0) {
            this.keyAgreementAlgorithm = data[0];
        }
        int len1 = ByteReader.readInt(data, 1, 2);
        // room for the first shared data and the second length field
        if (len<len1+5) {
            throw new IOException(INVALID_INPUT_MESSAGE);
        }
        int len2 = ByteReader.readInt(data, 3+len1, 2);
        // The total must match exactly, so trailing bytes are rejected.
        if (len1+len2+5 != len) {
            throw new IOException(INVALID_INPUT_MESSAGE);
        }
        this.sharedData1 = new byte[len1];
        System.arraycopy(data, 3, this.sharedData1, 0, len1);
        this.sharedData2 = new byte[len2];
        System.arraycopy(data, 3+len1+2, this.sharedData2, 0, len2);
        return 3+len1+2+len2;
    }

    /**
     * Returns a formatted string describing the parameters.
     * @return A String form of AlgorithmParameters for the algorithm
     */
    @Override
    protected String engineToString() {
        StringBuffer sb = new StringBuffer(128);
        sb.append("KeyAgreementAlgorithm=");
        sb.append(this.keyAgreementAlgorithm);
        sb.append("\n");
        if (this.sharedData1 != null) {
            sb.append("SharedDataKDF=");
            sb.append(ByteUtils.toHex(this.sharedData1));
            sb.append("\n");
        }
        if (this.sharedData2 != null) {
            sb.append("SharedDataMAC=");
            sb.append(ByteUtils.toHex(this.sharedData2));
            sb.append("\n");
        }
        if (sb.length()<1) {
            return null;
        }
        return sb.toString();
    }
}
