/*
 * RSA cipher built on OaepCipher whose padding is fixed at construction: engineSetPadding always
 * throws, and engineSetMode accepts only ECB. Key size checks admit RSA keys of 256 to 4096 bits
 * and let PKCS11Key keys through without a size check. When engineParams is a KeyDerivation, a
 * non-null parameter spec or AlgorithmParameters is refused, and createEngine builds the encoder
 * from engineHandler and engineParams.
 */
package com.rsa.cryptoj.provider;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAKey;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.NoSuchPaddingException;

import com.rsa.jsafe.provider.PKCS11Key;

public class RsaCipher extends OaepCipher {
    private static final String NOT_RSA_KEY_MSG = "Not an RSA key.";

    public RsaCipher(RsaAlgorithm tRSA, PadScheme paddingMode, FipsContext context) {
        super("RSA", tRSA, paddingMode, context);
    }

    public void engineSetPadding(String padding) throws NoSuchPaddingException {
        throw new NoSuchPaddingException(new StringBuffer().append("Padding mode ").append(padding).append(" is not supported.").toString());
    }

    protected void engineSetMode(String mode) throws NoSuchAlgorithmException {
        // Matching is exact and case-sensitive, so "ecb" is refused; a null mode throws
        // NullPointerException from equals.
        if (!mode.equals("ECB")) {
            throw new NoSuchAlgorithmException(new StringBuffer().append("Wrong mode, was ").append(mode).append(", expected ECB.").toString());
        }
    }

    /**
     * RSAKey moduli must be 256 to 4096 bits inclusive. Keys that are neither RSAKey nor
     * PKCS11Key are rejected.
     */
    public final int engineGetKeySize(Key key) throws InvalidKeyException {
        if (key == null) {
            throw new InvalidKeyException("Invalid key, was null.");
        } else {
            // PKCS11Key is tested first, so it returns 0 with no size check, even if it is also
            // an RSAKey.
            if (key instanceof PKCS11Key) {
            } else if (key instanceof RSAKey) {
                // Example: a 2048-bit modulus returns 2048, a 255-bit one fails the lower bound
                // and a 4097-bit one fails the upper bound.
                int keysize = ((RSAKey) key).getModulus().bitLength();
                if (keysize < 256) {
                    throw new InvalidKeyException(new StringBuffer().append("Invalid key size: ").append(keysize).append(", less than ").append(256).toString());
                }
                if (keysize > 4096) {
                    throw new InvalidKeyException(new StringBuffer().append("Invalid key size: ").append(keysize).append(", greater than ").append(4096).toString());
                }
                return keysize;
            } else {
                throw new InvalidKeyException("Not an RSA key.");
            }
            // Only a PKCS11Key reaches this line, and its size is reported as 0.
            return 0;
        }
    }

    public AlgorithmParameters engineGetParameters() {
        // No parameters are exposed, whatever padding scheme was configured.
        return null;
    }

    protected void initSpec(AlgorithmParameterSpec spec) throws InvalidAlgorithmParameterException {
        // Only the KeyDerivation case is checked, and a null spec passes there; for any other
        // engineParams type this method accepts every spec.
        if (engineParams instanceof KeyDerivation) {
            if (spec != null) {
                throw new InvalidAlgorithmParameterException("AlgorithmParameters not supported for OAEP.");
            }
        }
    }

    protected void initParameters(AlgorithmParameters params) throws InvalidAlgorithmParameterException {
        if (engineParams instanceof KeyDerivation) {
            if (params != null) {
                throw new InvalidAlgorithmParameterException("AlgorithmParameters not supported for OAEP.");
            }
        }
    }

    /**
     * Replaces the encoder in engine with one built from the current engineHandler and
     * engineParams.
     */
    protected void createEngine() {
        engine = EncodingFactory.createEncoder(engineHandler, engineParams);
    }
}
