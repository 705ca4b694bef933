package com.adobe.flashaccess.sdk.rights;

import com.adobe.flashaccess.core.crypto.JsafeDigestOutputStream;
import com.adobe.flashaccess.core.crypto.MessageDigest;
import com.adobe.flashaccess.core.crypto.MessageDigestException;
import com.adobe.flashaccess.sdk.util.Base64;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.zip.InflaterInputStream;

/**
 * Contains information about the limits of a SWF Hash.
 *
 */
public class SWFHash {
    private byte[] digestVal;

    /**
     * Stays -1 only for instances from the private constructor. Public constructors always set a
     * value above zero.
     */
    private int maxTimeToVerify = -1;

    private SWFHash() {
    }

    /**
     * Constructor.
     * 
     * @param digest
     *            digest of the SWF file, must not be null
     * @param maxTimeToVerify
     *            maximum time to verify in seconds, must be greater than zero
     */
    public SWFHash(byte[] digest, int maxTimeToVerify) {
        setDigestValue(digest);
        setMaxTimeToVerify(maxTimeToVerify);
    }

    /**
     * Constructor.
     * 
     * @param swfFile
     *            input stream with a valid SWF file
     * @param maxTimeToVerify
     *            maximum time to verify in seconds, must be greater than zero
     * @throws IOException
     *             if reading from the SWF file, or calculating its digest fails
     */
    public SWFHash(InputStream swfFile, int maxTimeToVerify)
            throws IOException {
        // The time is checked before the stream is touched, so a bad argument fails without
        // consuming any input.
        setMaxTimeToVerify(maxTimeToVerify);
        calculateDigestFromStream(swfFile);
    }

    /**
     * Returns the maximum time to verify in seconds
     * 
     * @return the max time to verify
     */
    public int getMaxTimeToVerify() {
        return maxTimeToVerify;
    }

    /**
     * Sets the maximum time to verify in seconds
     * 
     * @param maxTime
     *            the maximum time to verify in seconds
     */
    public void setMaxTimeToVerify(int maxTime) {
        if (maxTime <= 0) {
            throw new RightArgumentException(
                    "Invalid Max Time to Verify: " + maxTime);
        }

        this.maxTimeToVerify = maxTime;
    }

    /**
     * Returns the SHA digest token of the SWF file
     * 
     * @return the SHA digest token of the SWF file
     */
    public byte[] getDigestValue() {
        // The internal array is returned as is; changes to it alter this object's equals and
        // hashCode.
        return digestVal;
    }

    private void setDigestValue(byte[] tokenValue) {
        if (tokenValue == null) {
            throw new RightArgumentException(
                    "Hash value must be specified");
        }

        this.digestVal = tokenValue;
    }

    private void calculateDigestFromStream(InputStream stream)
            throws IOException {
        // The caller keeps the stream. It is read to the end here but never closed.
        MessageDigest dig = null;

        try {
            byte[] header = getSwfHeader(stream);
            
            dig = new MessageDigest(MessageDigest.DIGEST_SHA256);
            OutputStream out = new JsafeDigestOutputStream(dig);
            InputStream swfStream = stream;

            // compressed SWF: hash the inflated content under an uncompressed header
            if (header[0] == 'C') {
                swfStream = new InflaterInputStream(stream);
                out.write('F');
                // Bytes 1 to 7 ("WS", the version and the length) are copied unchanged after the
                // replaced first byte.
                out.write(header, 1, header.length - 1);
            } else {
                out.write(header);
            }

            byte[] buffer = new byte[128];
            int offset = 0;

            offset = swfStream.read(buffer);

            while (offset != -1) {
                out.write(buffer, 0, offset);
                offset = swfStream.read(buffer);
            }

            setDigestValue(dig.getDigest());
        } catch (MessageDigestException e) {
            IOException ex = new IOException(
                    "Error computing Message Digest");
            ex.initCause(e);
            throw ex;
        }  finally {
            // Clears the digest's sensitive data even when reading or hashing fails. The digest
            // value was already copied out by then.
            if (dig != null) {
                dig.close();
            }
        }
    }

    /**
     * Reads the fixed 8-byte SWF header: signature, version and a 4-byte file length. It throws
     * unless a single read returns all 8 bytes.
     */
    private static byte[] getSwfHeader(InputStream swfStream)
                throws IOException {
        byte[] header = new byte[8];

        if (swfStream.read(header) != header.length) {
            throw new IOException("Invalid SWF file specified");
        }

        // Only 'F' (uncompressed) and 'C' (zlib) signatures are accepted.
        if (!(header[0] == 'F' || header[0] == 'C')) {
            throw new IOException("Invalid SWF file specified");
        }

        if (!(header[1] == 'W' && header[2] == 'S')) {
            throw new IOException("Invalid SWF file specified");
        }

        return header;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Hashes the array contents, matching Arrays.equals in equals.
        result = prime * result + Arrays.hashCode(digestVal);
        result = prime * result + maxTimeToVerify;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof SWFHash))
            return false;
        SWFHash other = (SWFHash) obj;
        if (!Arrays.equals(digestVal, other.digestVal))
            return false;
        if (maxTimeToVerify != other.maxTimeToVerify)
            return false;
        return true;
    }

    @Override
    protected SWFHash clone() {
        // The private constructor skips validation. Both fields are copied directly, and the
        // digest is deep-copied.
        SWFHash hash = new SWFHash();

        hash.maxTimeToVerify = this.maxTimeToVerify;

        if (this.digestVal != null) {
            hash.digestVal = this.digestVal.clone();
        }

        return hash;
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer("SWF Hash:");

        // Leaves out the time when it is still the -1 default.
        if (maxTimeToVerify > 0) {
            buf.append(" Verification Time (seconds)=").append(
                    maxTimeToVerify);
        }

        if (digestVal != null) {
            buf.append(" Digest(base64)=").append(
                    new String(Base64.toBase64(this.digestVal)));
        }

        return buf.toString();
    }
}
