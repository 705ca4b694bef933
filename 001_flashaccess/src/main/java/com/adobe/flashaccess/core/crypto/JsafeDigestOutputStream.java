package com.adobe.flashaccess.core.crypto;

import com.rsa.jsafe.JSAFE_InvalidUseException;
import com.rsa.jsafe.JSAFE_MessageDigest;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An output stream wrapper around a Jsafe Message Digest object
 */
public class JsafeDigestOutputStream extends OutputStream {
    /**
     * This is the same digest object held by the MessageDigest passed in, so writes here feed that
     * object's getDigest().
     */
    private JSAFE_MessageDigest dig;

    /**
     * Constructor.
     * 
     * @param digest
     *            message digest object to back this output stream
     */
    public JsafeDigestOutputStream(MessageDigest digest) {
        this.dig = digest.getJsafeMessageDigest();
    }

    @Override
    public void write(byte[] buffer, int offset, int length)
            throws IOException {
        try {
            // A JSAFE_InvalidUseException becomes an unchecked IllegalStateException, so callers
            // only see IOException from real stream failures.
            dig.digestUpdate(buffer, offset, length);
        } catch (JSAFE_InvalidUseException ex) {
            throw new IllegalStateException("Digest not initialized");
        }
    }

    @Override
    public void write(int b) throws IOException {
        // Only the low 8 bits of b are kept, as OutputStream requires.
        byte[] buffer = new byte[1];
        buffer[0] = (byte) b;

        write(buffer, 0, buffer.length);
    }
}
