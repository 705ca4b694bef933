/*
 * Adapts the module's signature interface onto a java.security.Signature. The constructor parses a
 * slash-separated scheme into a JCA algorithm name and, for PSS, the hash and MGF1 digests.
 * initSign or initVerify converts the module key with JcaKeys.toJca, and start then picks a
 * provider and initialises the JCA signature. update, sign and verify drive that signature and
 * rethrow JCA failures as module exceptions. They read the signature field that start sets, so an
 * init call must come first.
 */
package com.rsa.cryptoj.jce;

import com.rsa.crypto.AlgInputParams;
import com.rsa.crypto.InvalidAlgorithmParameterException;
import com.rsa.crypto.InvalidKeyException;
import com.rsa.crypto.NoSuchAlgorithmException;
import com.rsa.crypto.PrivateKey;
import com.rsa.crypto.PublicKey;
import com.rsa.crypto.SecureRandom;
import com.rsa.crypto.SignatureException;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandomSpi;
import java.security.Signature;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;

/**
 * The Java module's signature schemes: "SHA256/RSA", "NoDigest/RSA",
 * "SHA256/RSAPSS/MGF1/SHA256", "NODIGEST/RSAPSS/MGF1/SHA256", "SHA256/ECDSA", "NoDigest/ECDSA" and the
 * like, each over a JCA signature of the JDK, else BouncyCastle (a curve the JDK lacks, raw RSA and
 * PSS over an already computed digest). X9.31 RSA is in neither and is refused.
 */
final class JcaSignature implements com.rsa.crypto.Signature {

    private final String jcaName;
    private final String pssDigest;
    private final String mgfDigest;
    private final String digest;
    private Signature signature;
    private java.security.Key key;
    private java.security.SecureRandom random;

    JcaSignature(String algorithm) {
        String[] parts = algorithm.split("/");
        // "NoDigest" in any case becomes "NONE", the JCA token for signing a digest computed
        // elsewhere. Other names are only upper-cased, so "sha256" becomes "SHA256".
        digest = parts[0].equalsIgnoreCase("NoDigest") ? "NONE" : parts[0].toUpperCase();
        // The equals tests are case-sensitive, so "rsapss" does not select PSS and ends in
        // NoSuchAlgorithmException.
        if (parts.length == 4 && "RSAPSS".equals(parts[1]) && "MGF1".equals(parts[2])) {
            mgfDigest = jdkDigest(parts[3]);
            // With no message digest, the PSS hash is taken from the MGF1 digest. For example,
            // "NODIGEST/RSAPSS/MGF1/SHA256" gives pssDigest and mgfDigest "SHA-256" and jcaName
            // "NONEwithRSASSA-PSS".
            pssDigest = "NONE".equals(digest) ? mgfDigest : jdkDigest(digest);
            jcaName = "NONE".equals(digest) ? "NONEwithRSASSA-PSS" : "RSASSA-PSS";
        } else if (parts.length == 2 && ("RSA".equals(parts[1]) || "ECDSA".equals(parts[1]))) {
            pssDigest = null;
            mgfDigest = null;
            // For example, "SHA256/ECDSA" gives "SHA256withECDSA" and "NoDigest/RSA" gives
            // "NONEwithRSA".
            jcaName = digest + "with" + parts[1];
        } else {
            throw new NoSuchAlgorithmException(algorithm);
        }
        // The returned provider is not kept; start looks it up again once the key is known.
        JavaModule.providerFor("Signature", jcaName);
    }

    /** "SHA256" is the JDK's "SHA-256". */
    private static String jdkDigest(String name) {
        // Only a leading "SHA" followed by a digit gets a hyphen, so "sha384" becomes "SHA-384".
        // Other names are only upper-cased.
        return name.toUpperCase().replaceFirst("^SHA(\\d)", "SHA-$1");
    }

    /** A module random as a JCA random. */
    static java.security.SecureRandom toJava(final SecureRandom random) {
        // An adapter already holds a JCA random, so its delegate is returned rather than wrapped a
        // second time.
        if (random instanceof SecureRandomAdapter) {
            return ((SecureRandomAdapter) random).delegate;
        }
        // Each SPI call forwards to the module random; seeds are drawn from the same nextBytes
        // stream. The trailing braces make an anonymous subclass because this SecureRandom
        // constructor is protected, and null is its provider.
        return new java.security.SecureRandom(new SecureRandomSpi() {
            protected void engineSetSeed(byte[] seed) {
                random.setSeed(seed);
            }

            protected void engineNextBytes(byte[] bytes) {
                random.nextBytes(bytes);
            }

            protected byte[] engineGenerateSeed(int numBytes) {
                byte[] seed = new byte[numBytes];
                random.nextBytes(seed);
                return seed;
            }
        }, null) {
        };
    }

    /**
     * Starts a JCA signature for the key: the first provider's, else BouncyCastle's; a key only
     * BouncyCastle could make (a curve the JDK lacks) goes to BouncyCastle at once.
     */
    private void start(AlgInputParams params) {
        GeneralSecurityException failure = null;
        Provider first = key.getClass().getName().startsWith("org.bouncycastle.") ? JavaModule.BC
                : JavaModule.providerFor("Signature", jcaName);
        // The chosen provider is tried first, then BouncyCastle; when the first is already
        // BouncyCastle, it is tried twice.
        for (Provider provider : new Provider[] {first, JavaModule.BC}) {
            try {
                signature = Signature.getInstance(jcaName, provider);
                if (pssDigest != null) {
                    // The trailer field 1 is the standard PSS trailer, and saltLength may throw
                    // before any provider is initialised.
                    signature.setParameter(new PSSParameterSpec(pssDigest, "MGF1", new MGF1ParameterSpec(mgfDigest),
                            saltLength(params), 1));
                }
                if (key instanceof java.security.PrivateKey) {
                    signature.initSign((java.security.PrivateKey) key, random);
                } else {
                    signature.initVerify((java.security.PublicKey) key);
                }
                return;
            } catch (java.security.InvalidAlgorithmParameterException e) {
                // A rejected parameter set is rethrown at once instead of being retried on
                // BouncyCastle. Other failures, such as an unknown algorithm or a refused key, are
                // kept and the next provider is tried.
                throw new InvalidAlgorithmParameterException(e.getMessage());
            } catch (GeneralSecurityException e) {
                failure = e;
            }
        }
        // Only the last failure's message survives, and it is always reported as an invalid key.
        throw new InvalidKeyException(failure.getMessage());
    }

    /** The salt length set, else CipherEngine2's default. An explicit salt is not available. */
    private int saltLength(AlgInputParams params) {
        if (params != null && params.get("salt") != null) {
            throw new InvalidAlgorithmParameterException("An explicit PSS salt is not supported");
        }
        Integer length = params == null ? null : (Integer) params.get("saltLen");
        // For example, saltLen 20 is used as given. Without it, the default comes from the raw
        // digest name, such as "SHA256" or "NONE".
        return length != null ? length : CipherEngine2.defaultSaltLength(digest);
    }

    private void setKey(com.rsa.crypto.Key moduleKey) {
        try {
            key = JcaKeys.toJca(moduleKey);
        } catch (GeneralSecurityException e) {
            throw new InvalidKeyException(e.getMessage());
        }
    }

    public void initSign(PrivateKey privateKey, AlgInputParams params, SecureRandom random) {
        setKey(privateKey);
        // A null random reaches initSign as null, which leaves the choice of randomness to the JCA
        // provider.
        this.random = random == null ? null : toJava(random);
        start(params);
    }

    public void initVerify(PublicKey publicKey, AlgInputParams params) {
        setKey(publicKey);
        start(params);
    }

    /**
     * Before any key is set this does nothing. Otherwise a fresh JCA Signature is built with the
     * new parameters, discarding data already passed to update.
     */
    public void reInit(AlgInputParams params) {
        if (key != null) {
            start(params);
        }
    }

    public void update(byte[] input, int offset, int length) {
        try {
            signature.update(input, offset, length);
        } catch (GeneralSecurityException e) {
            throw new SignatureException(e.getMessage());
        }
    }

    public byte[] sign() {
        try {
            return signature.sign();
        } catch (GeneralSecurityException e) {
            throw new SignatureException(e.getMessage());
        }
    }

    public boolean verify(byte[] signatureBytes) {
        try {
            return signature.verify(signatureBytes);
        } catch (GeneralSecurityException e) {
            throw new SignatureException(e.getMessage());
        }
    }

    public void clearSensitiveData() {
        // After this, update, sign and verify need a new initSign or initVerify; reInit does
        // nothing because the key is null.
        signature = null;
        key = null;
    }

    public Object clone() {
        try {
            JcaSignature copy = (JcaSignature) super.clone();
            // super.clone copies fields shallowly, so the JCA Signature is cloned to give the copy
            // its own state, while the key and random stay shared. A provider whose signature
            // cannot be cloned ends in IllegalStateException.
            copy.signature = signature == null ? null : (Signature) signature.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException("Signature cannot be cloned", e);
        }
    }
}
