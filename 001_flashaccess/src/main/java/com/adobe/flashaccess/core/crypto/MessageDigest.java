package com.adobe.flashaccess.core.crypto;

import com.rsa.jsafe.JSAFE_InvalidParameterException;
import com.rsa.jsafe.JSAFE_InvalidUseException;
import com.rsa.jsafe.JSAFE_MessageDigest;
import com.rsa.jsafe.JSAFE_UnimplementedException;

/**
 * Wrapper around a Jsafe message digest instance
 *
 */
public class MessageDigest {
    /**
     * SHA1 message digest scheme
     */
    public static final String DIGEST_SHA1 = "SHA1";

    /**
     * SHA256 message digest scheme
     */
    public static final String DIGEST_SHA256 = "SHA256";
    
    /**
     * Created and initialised in the constructor, so updates are possible as soon as construction
     * returns.
     */
    private JSAFE_MessageDigest dig;

    /**
     * Holds the finalised value once getDigest succeeds. While it is null the digest has not been
     * finalised.
     */
    private byte[] digest;

    /**
     * Constructor.
     *
     * @param digestScheme
     *            digest scheme that is used. Can use static values of this
     *            class.
     * @throws MessageDigestException if message digest initialization fails
     */
    public MessageDigest(String digestScheme) throws MessageDigestException {
        try {
            // Both lookup failures are wrapped with a null message. The cause carries the detail.
            this.dig = JSAFE_MessageDigest.getInstance(digestScheme,
                    ProviderInit.getCryptoJProvider());
        } catch (JSAFE_UnimplementedException e) {
            throw new MessageDigestException(null, e);
        } catch (JSAFE_InvalidParameterException e) {
            throw new MessageDigestException(null, e);
        }

        // Initialised here so a JsafeDigestOutputStream can write into it straight away.
        dig.digestInit();
    }

    JSAFE_MessageDigest getJsafeMessageDigest() {
        return this.dig;
    }

    /**
     * Returns the digest value based on the data inserted. This should be
     * called only after digestUpdate is called for all the required data. Once
     * this is called, the digestUpdate cannot be called any longer. If
     * subsequent updates are required, you would need to create a new
     * MessageDigest object
     *
     * @return a byte array representing the digest value
     * @throws MessageDigestException
     *             if message digest finalization fails
     */
    public byte[] getDigest() throws MessageDigestException {
        // The digest is finalised only once. Later calls return the same array without calling
        // digestFinal again.
        if (this.digest == null) {
            try {
                this.digest = dig.digestFinal();
            } catch (JSAFE_InvalidUseException e) {
                throw new MessageDigestException(null, e);
            }
        }

        return this.digest;
    }

    /**
     * Disposes this message digest object
     */
    public void close() {
        // After this the object should not be used for further updates or a first getDigest call.
        this.dig.clearSensitiveData();
    }
}
