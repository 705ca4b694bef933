package com.rsa.jsafe;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.io.Serializable;

/**
 * The serialized form of a private key: its BER encoding (PKCS #8), read back into a key of the
 * Java device.
 */
public final class JSAFE_SerializedPrivateKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private final byte[] keyBER;

    public JSAFE_SerializedPrivateKey(byte[] keyBER) {
        this.keyBER = keyBER.clone();
    }

    private Object readResolve() throws ObjectStreamException {
        try {
            return JSAFE_PrivateKey.getInstance(keyBER, 0, "Java");
        } catch (JSAFE_UnimplementedException e) {
            throw new InvalidObjectException(e.getMessage());
        }
    }
}
