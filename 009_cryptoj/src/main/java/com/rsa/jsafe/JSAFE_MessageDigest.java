package com.rsa.jsafe;

import com.rsa.cryptoj.provider.CipherEngine7;
import com.rsa.cryptoj.provider.ProviderException2;
import com.rsa.cryptoj.provider.SHA256Digest;

import java.util.Arrays;

/**
 * A message digest of the toolkit, computed by the library's digest engine (SHA256Digest for
 * "SHA256"). It must be initialised with digestInit before data is added, and digestFinal ends
 * the computation; digestInit starts a new one.
 */
public class JSAFE_MessageDigest {

    private CipherEngine7 digest;
    private boolean initialised;

    private JSAFE_MessageDigest(CipherEngine7 digest) {
        this.digest = digest;
    }

    /**
     * Returns a digest object for the scheme on the first device of the '/'-separated list that
     * implements it.
     *
     * @param scheme the digest algorithm, "SHA256"
     * @param device the device list, e.g. "Native/Java"
     * @throws JSAFE_UnimplementedException if no listed device implements the scheme
     * @throws JSAFE_InvalidParameterException if the scheme or device list is missing
     */
    public static JSAFE_MessageDigest getInstance(String scheme, String device)
            throws JSAFE_UnimplementedException, JSAFE_InvalidParameterException {
        if (scheme == null || device == null) {
            throw new JSAFE_InvalidParameterException("A digest scheme and a device are required");
        }
        if (!isJavaDevice(device)) {
            throw new JSAFE_UnimplementedException(scheme + " is not available on " + device);
        }
        if (!"SHA256".equals(scheme)) {
            throw new JSAFE_UnimplementedException(scheme + " is not implemented");
        }
        return new JSAFE_MessageDigest(new SHA256Digest());
    }

    /** Whether the '/'-separated device list names the Java device. */
    static boolean isJavaDevice(String device) {
        return device != null && Arrays.asList(device.split("/")).contains("Java");
    }

    /** Starts a new digest computation. */
    public void digestInit() {
        digest.reset();
        initialised = true;
    }

    /**
     * Adds len bytes of data from offset.
     *
     * @throws JSAFE_InvalidUseException if digestInit has not been called
     */
    public void digestUpdate(byte[] data, int offset, int len) throws JSAFE_InvalidUseException {
        if (!initialised) {
            throw new JSAFE_InvalidUseException("Object not initialized");
        }
        try {
            digest.update(data, offset, len);
        } catch (ProviderException2 e) {
            throw new JSAFE_InvalidUseException(e.getMessage());
        }
    }

    /**
     * Ends the computation and returns the digest.
     *
     * @throws JSAFE_InvalidUseException if digestInit has not been called
     */
    public byte[] digestFinal() throws JSAFE_InvalidUseException {
        if (!initialised) {
            throw new JSAFE_InvalidUseException("Object not initialized");
        }
        initialised = false;
        byte[] out = new byte[digest.getKeyLength()];
        try {
            digest.doFinal(out, 0);
        } catch (ProviderException2 e) {
            throw new JSAFE_InvalidUseException(e.getMessage());
        }
        return out;
    }

    /** Clears the data held; the object must be initialised again before use. */
    public void clearSensitiveData() {
        digest.reset();
        initialised = false;
    }
}
