package com.rsa.jsafe;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * A message digest of the toolkit. It must be initialised with digestInit before data is added,
 * and digestFinal ends the computation; digestInit starts a new one.
 */
public class JSAFE_MessageDigest {

    private MessageDigest digest;
    private boolean initialised;

    private JSAFE_MessageDigest(MessageDigest digest) {
        this.digest = digest;
    }

    /**
     * Returns a digest object for the scheme on the first device of the '/'-separated list that
     * implements it.
     *
     * @param scheme the digest algorithm, e.g. "SHA256" or "SHA1"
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
        String name = scheme.startsWith("SHA") && !scheme.startsWith("SHA-") ? "SHA-" + scheme.substring(3) : scheme;
        try {
            return new JSAFE_MessageDigest(MessageDigest.getInstance(name));
        } catch (NoSuchAlgorithmException e) {
            throw new JSAFE_UnimplementedException(scheme + " is not implemented");
        }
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
        digest.update(data, offset, len);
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
        return digest.digest();
    }

    /** Clears the data held; the object must be initialised again before use. */
    public void clearSensitiveData() {
        digest.reset();
        initialised = false;
    }
}
