package com.rsa.cryptoj.keyfactory;

import com.rsa.crypto.CryptoModule;
import com.rsa.crypto.DSAPublicKey;
import com.rsa.crypto.ECPrivateKey;
import com.rsa.crypto.ECPublicKey;
import com.rsa.crypto.InvalidAlgorithmParameterException;
import com.rsa.cryptoj.jce.JcaKeys;
import com.rsa.cryptoj.jce.KeyWrapper;
import com.rsa.cryptoj.jce.ParamsEncoder;
import com.rsa.jsafe.JSAFE_UnimplementedException;

import java.io.IOException;
import java.math.BigInteger;

import java.security.GeneralSecurityException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

/**
 * Reads X.509 and PKCS #8 key encodings into a module's keys and writes them, through the Java
 * module's reader and the JDK's encoders.
 */
final class KeyEncoder {

    private KeyEncoder() {
    }

    /** The key algorithm ("RSA", "DSA", "EC", "DH", else its OID) of a public or private key encoding. */
    static String readAlgorithm(byte[] encoded, int offset, boolean publicKey) throws InvalidKeySpecException {
        return JcaKeys.algorithmOf(Arrays.copyOfRange(encoded, offset, encoded.length), publicKey);
    }

    static com.rsa.crypto.PublicKey parsePublicKey(byte[] encoded, int offset, CryptoModule module) {
        try {
            return JcaKeys.fromX509(Arrays.copyOfRange(encoded, offset, encoded.length), module.getKeyBuilder());
        } catch (GeneralSecurityException e) {
            throw new InvalidAlgorithmParameterException(e.getMessage());
        }
    }

    static com.rsa.crypto.PrivateKey parsePrivateKey(byte[] encoded, int offset, CryptoModule module) {
        try {
            return JcaKeys.fromPkcs8(Arrays.copyOfRange(encoded, offset, encoded.length), module.getKeyBuilder());
        } catch (GeneralSecurityException e) {
            throw new InvalidAlgorithmParameterException(e.getMessage());
        }
    }

    /** The X.509 SubjectPublicKeyInfo encoding of an EC public key. */
    static byte[] encodeEcPublicKey(ECPublicKey key) throws JSAFE_UnimplementedException {
        return encode(key);
    }

    /**
     * The X.509 SubjectPublicKeyInfo encoding of a DSA public key; the "DSAX957" transformation names the
     * same SubjectPublicKeyInfo (its algorithm is X9.57's id-dsa either way).
     */
    static byte[] encodeDsaPublicKey(String transformation, DSAPublicKey key) throws JSAFE_UnimplementedException {
        return encode(key);
    }

    /**
     * The PKCS #8 encoding of an EC private key. With a transformation ("ECPrivateKeyBERRSA") the
     * SEC 1 ECPrivateKey inside also carries the curve parameters.
     */
    static byte[] encodeEcPrivateKey(String transformation, ECPrivateKey key) throws JSAFE_UnimplementedException {
        if (transformation == null) {
            return encode(key);
        }
        try {
            PrivateKeyInfo info = PrivateKeyInfo.getInstance(encode(key));
            byte[] params = ParamsEncoder.encode("EC", key.getParams());
            return new PrivateKeyInfo(info.getPrivateKeyAlgorithm(), new org.bouncycastle.asn1.sec.ECPrivateKey(
                    new BigInteger(1, key.getD().toOctetString()), ASN1Primitive.fromByteArray(params)))
                    .getEncoded("DER");
        } catch (IOException e) {
            throw new JSAFE_UnimplementedException(e.getMessage());
        }
    }

    private static byte[] encode(com.rsa.crypto.Key key) throws JSAFE_UnimplementedException {
        try {
            return KeyWrapper.encode(key);
        } catch (RuntimeException e) {
            throw new JSAFE_UnimplementedException("Cannot encode the key: " + e.getMessage());
        }
    }
}
