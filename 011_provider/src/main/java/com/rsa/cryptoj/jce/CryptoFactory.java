package com.rsa.cryptoj.jce;

import com.rsa.jsafe.provider.JsafeJCE;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

import javax.crypto.CipherSpi;

/**
 * Makes the engines 011's CMS code uses by algorithm name: the class JsafeJCE serves for the name,
 * built with the caller's provider context and
 * module list; digests are JsafeJCE's MessageDigests.
 */
final class CryptoFactory {

    private CryptoFactory() {
    }

    private static Object create(String type, String algorithm, ProviderContext context, List<AlgorithmEntry> entries)
            throws NoSuchAlgorithmException {
        JsafeJCE provider = new JsafeJCE();
        Provider.Service service = provider.getService(type, algorithm);
        if (service == null) {
            throw new NoSuchAlgorithmException(type + " " + algorithm + " not available");
        }
        return JceProviderService.construct(service.getClassName(), algorithm, provider.getName(), context, entries);
    }

    static Digest createDigest(String algorithm, ProviderContext context, List<AlgorithmEntry> entries)
            throws NoSuchAlgorithmException {
        return new Digest(MessageDigest.getInstance(algorithm, new JsafeJCE()));
    }

    static JsafeSignatureBase createSignature(String algorithm, ProviderContext context, List<AlgorithmEntry> entries)
            throws NoSuchAlgorithmException {
        return (JsafeSignatureBase) create("Signature", algorithm, context, entries);
    }

    /**
     * A cipher engine of 011 (CertUtil's): JsafeJCE's (createCipher) where it serves 011's, else 011's own
     * for AES and DES, which JsafeJCE serves with 009's.
     */
    static Object createEngine(String algorithm, ProviderContext context, List<AlgorithmEntry> entries)
            throws NoSuchAlgorithmException {
        if (algorithm.equalsIgnoreCase("AES")) {
            return new BlockCipher.AesCipher(context, entries, null);
        } else if (algorithm.equalsIgnoreCase("DES")) {
            return new BlockCipher.DesCipher(context, entries);
        }
        return createCipher(algorithm, context, entries);
    }

    /** A key factory of JsafeJCE, as Digest a digest; the last argument is unused. */
    static KeyFactoryEngine createKeyFactory(String algorithm, ProviderContext context, List<AlgorithmEntry> entries,
            Object unused) throws NoSuchAlgorithmException {
        return new KeyFactoryEngine(java.security.KeyFactory.getInstance(algorithm, new JsafeJCE()));
    }

    /** A JCA key factory as CertUtil calls it. */
    static final class KeyFactoryEngine {

        private final java.security.KeyFactory factory;

        KeyFactoryEngine(java.security.KeyFactory factory) {
            this.factory = factory;
        }

        java.security.PrivateKey engineGeneratePrivate(java.security.spec.KeySpec spec)
                throws java.security.spec.InvalidKeySpecException {
            return factory.generatePrivate(spec);
        }
    }

    /** A cipher of JsafeJCE; an RSA transformation is a CipherImpl (JsafeJCE serves no RSA cipher). */
    static Object createCipher(String algorithm, ProviderContext context, List<AlgorithmEntry> entries)
            throws NoSuchAlgorithmException {
        if (algorithm.toUpperCase().startsWith("RSA")) {
            return new CipherImpl(algorithm);
        }
        return (CipherSpi) create("Cipher", algorithm, context, entries);
    }
}
