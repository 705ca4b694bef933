/*
 * Turns module keys into java.security keys. wrapPublicKey and wrapPrivateKey choose a wrapper by
 * the key's module interface, and RSA and DSA device keys get PKCS #11 variants. Encodings come
 * from JcaKeys.toJca. DSA and EC accessors read values from the module key directly, while the RSA
 * accessors convert the whole key on each call.
 */
package com.rsa.cryptoj.jce;

import com.rsa.crypto.CryptoModule;
import com.rsa.crypto.DSAPrivateKey;
import com.rsa.crypto.DSAPublicKey;
import com.rsa.crypto.ECPrivateKey;
import com.rsa.crypto.ECPublicKey;
import com.rsa.crypto.RSAPrivateKey;
import com.rsa.crypto.RSAPublicKey;
import com.rsa.crypto.ncm.key.Pkcs11DeviceKey;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.DSAParams;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;

/**
 * A crypto module's key as a JCA key of its kind, for 010 and 011. RSA and DSA private keys are 011's
 * RsaPrivateCrtKey and DsaPrivateKeyImpl (their PKCS #11 forms for a device key); the public keys and
 * EC private keys are its nested classes.
 */
public final class KeyWrapper {

    private KeyWrapper() {
    }

    /** An empty JSAFE secret key of the module (AES and XTS-AES names), for JSAFE_SecretKey.getInstance. */
    public static com.rsa.jsafe.JSAFE_SecretKey newJsafeSecretKey(String algorithm, CryptoModule module)
            throws com.rsa.jsafe.JSAFE_UnimplementedException {
        return new AesSecretKey(algorithm, module);
    }

    public static PublicKey wrapPublicKey(String algorithm, com.rsa.crypto.PublicKey key, CryptoModule module) {
        // The type tests run in RSA, DSA, EC order, and a key matching none of them is refused
        // with IllegalArgumentException.
        if (key instanceof RSAPublicKey) {
            return new RsaPublicKeyImpl(key, module);
        } else if (key instanceof DSAPublicKey) {
            return new DsaPublicKeyImpl(key, module);
        } else if (key instanceof ECPublicKey) {
            return new EcPublicKeyImpl(key, module);
        }
        throw new IllegalArgumentException("Unsupported public key " + algorithm);
    }

    public static PrivateKey wrapPrivateKey(String algorithm, com.rsa.crypto.PrivateKey key, CryptoModule module) {
        // Only RSA and DSA have device variants; an EC device key gets the plain EcPrivateKeyImpl.
        boolean device = key instanceof Pkcs11DeviceKey;
        if (key instanceof RSAPrivateKey) {
            return device ? new RsaPrivateCrtKey.Pkcs11PrivateKey(key, module) : new RsaPrivateCrtKey(key, module);
        } else if (key instanceof DSAPrivateKey) {
            return device ? new DsaPrivateKeyImpl.Pkcs11DsaPrivateKey(key, module) : new DsaPrivateKeyImpl(key, module);
        } else if (key instanceof ECPrivateKey) {
            return new EcPrivateKeyImpl(key, module);
        }
        throw new IllegalArgumentException("Unsupported private key " + algorithm);
    }

    /** The X.509 or PKCS #8 encoding of a module key. */
    public static byte[] encode(com.rsa.crypto.Key key) {
        try {
            // A failed conversion becomes an unchecked IllegalStateException, so the getEncoded
            // methods built on this need no checked exception.
            return JcaKeys.toJca(key).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    private static BigInteger big(com.rsa.crypto.BigNum value) {
        // Signum 1 reads the octets as an unsigned big-endian number, so the single byte 0x80
        // gives 128 rather than -128.
        return new BigInteger(1, value.toOctetString());
    }

    static final class RsaPublicKeyImpl extends AbstractPublicKey implements java.security.interfaces.RSAPublicKey {
        RsaPublicKeyImpl(com.rsa.crypto.PublicKey key, CryptoModule module) {
            super(key, module);
        }

        public byte[] getEncoded() {
            return encode(nativeKey);
        }

        public BigInteger getModulus() {
            // The key is converted again on every call; neither modulus nor exponent is cached.
            return ((java.security.interfaces.RSAPublicKey) toJca()).getModulus();
        }

        public BigInteger getPublicExponent() {
            return ((java.security.interfaces.RSAPublicKey) toJca()).getPublicExponent();
        }

        private java.security.Key toJca() {
            try {
                return JcaKeys.toJca(nativeKey);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e.getMessage(), e);
            }
        }
    }

    static final class DsaPublicKeyImpl extends AbstractPublicKey implements java.security.interfaces.DSAPublicKey {
        DsaPublicKeyImpl(com.rsa.crypto.PublicKey key, CryptoModule module) {
            super(key, module);
        }

        public byte[] getEncoded() {
            return encode(nativeKey);
        }

        public BigInteger getY() {
            return big(((DSAPublicKey) nativeKey).getY());
        }

        public DSAParams getParams() {
            return DsaParamsConverter.toDsaParams(((DSAPublicKey) nativeKey).getParams());
        }
    }

    static final class EcPublicKeyImpl extends AbstractPublicKey implements java.security.interfaces.ECPublicKey {
        EcPublicKeyImpl(com.rsa.crypto.PublicKey key, CryptoModule module) {
            super(key, module);
        }

        public byte[] getEncoded() {
            return encode(nativeKey);
        }

        public ECPoint getW() {
            com.rsa.crypto.ECPoint w = ((ECPublicKey) nativeKey).getPublicPoint();
            // Both coordinates are read as unsigned big-endian octets, in the same way as big.
            return new ECPoint(new BigInteger(1, w.getX()), new BigInteger(1, w.getY()));
        }

        public ECParameterSpec getParams() {
            return DsaParamsConverter.toEcParameterSpec(((ECPublicKey) nativeKey).getParams());
        }
    }

    static final class EcPrivateKeyImpl extends AbstractPrivateKey implements java.security.interfaces.ECPrivateKey {
        EcPrivateKeyImpl(com.rsa.crypto.PrivateKey key, CryptoModule module) {
            super(key, module);
        }

        public byte[] getEncoded() {
            return encode(key);
        }

        public BigInteger getS() {
            // The module's private scalar d is what the JCA interface calls S.
            return big(((ECPrivateKey) key).getD());
        }

        public ECParameterSpec getParams() {
            return DsaParamsConverter.toEcParameterSpec(((ECPrivateKey) key).getParams());
        }
    }
}
