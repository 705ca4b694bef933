/*
 * Converts between JCE Diffie-Hellman keys or key specs and the four byte arrays the KeyParser
 * base works with: p, g, the private value length l, and then y or x. Public specs go through
 * encodeKeySpec and keySpecOfClass. Private specs go through encodeKeySpecWithName and
 * keySpecOfName, and encodeKeySpecWithName also sets the format name DHPrivateKey. Keys whose
 * algorithm is DH or DiffieHellman are accepted.
 */
package com.rsa.cryptoj.provider;

import java.math.BigInteger;
import java.security.Key;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.interfaces.DHPrivateKey;
import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPrivateKeySpec;
import javax.crypto.spec.DHPublicKeySpec;

/**
 * The DH key factory (KeyFactory DH) that KeyParser builds as DhKeyFactory(FipsContext)
 * (AlgorithmFactory2's DH public key factory bears the name DhKeyFactory; in the form of its
 * siblings RsaKeyFactory2 and DsaKeySpecs): the key objects' parts are p, g, the private value
 * length and y or x.
 */
public class DhKeyFactorySpi extends KeyParser {

    public DhKeyFactorySpi() {
        // Without a context, the default one is used.
        this(DefaultRandom.getDefault());
    }

    public DhKeyFactorySpi(FipsContext fipsContext) {
        super("DH", fipsContext);
    }

    private static byte[][] parts(DHParameterSpec params, BigInteger value) {
        // Each number becomes its own array, in the order p, g, l, value; l is encoded with
        // encodeInt.
        return new byte[][] { BigIntegerCodec.encode(params.getP()), BigIntegerCodec.encode(params.getG()),
            BigIntegerCodec.encodeInt(params.getL()), BigIntegerCodec.encode(value) };
    }

    protected byte[][] encodeKeySpec(KeySpec keySpec) throws InvalidKeySpecException {
        if (keySpec instanceof DHPublicKeySpec) {
            DHPublicKeySpec spec = (DHPublicKeySpec) keySpec;
            // A DHPublicKeySpec carries no private value length, so the DHParameterSpec built here
            // has l = 0 and part 2 encodes 0.
            return parts(new DHParameterSpec(spec.getP(), spec.getG()), spec.getY());
        }
        throw new InvalidKeySpecException("Key spec is not DH.");
    }

    protected byte[][] encodeKeySpecWithName(KeySpec keySpec, StringBuffer formatName) throws InvalidKeySpecException {
        if (keySpec instanceof DHPrivateKeySpec) {
            DHPrivateKeySpec spec = (DHPrivateKeySpec) keySpec;
            // Clearing the buffer and then inserting replaces whatever it held with the format
            // name.
            formatName.setLength(0);
            formatName.insert(0, "DHPrivateKey");
            return parts(new DHParameterSpec(spec.getP(), spec.getG()), spec.getX());
        }
        throw new InvalidKeySpecException("Key spec is not DH.");
    }

    protected byte[][] encodeKeyPublic(Key key) {
        // Unlike specs, keys keep their own l from getParams.
        return parts(((DHPublicKey) key).getParams(), ((DHPublicKey) key).getY());
    }

    protected byte[][] encodeKeyPrivate(Key key) {
        return parts(((DHPrivateKey) key).getParams(), ((DHPrivateKey) key).getX());
    }

    protected KeySpec keySpecOfClass(Key key) throws InvalidKeySpecException {
        if (key instanceof DHPublicKey) {
            DHPublicKey dhKey = (DHPublicKey) key;
            // Specs made from keys lose l, since these spec constructors take only the value, p
            // and g.
            return new DHPublicKeySpec(dhKey.getY(), dhKey.getParams().getP(), dhKey.getParams().getG());
        }
        throw new InvalidKeySpecException("Key spec does not match the key.");
    }

    protected KeySpec keySpecOfName(Key key, String formatName) throws InvalidKeySpecException {
        if (key instanceof DHPrivateKey) {
            DHPrivateKey dhKey = (DHPrivateKey) key;
            return new DHPrivateKeySpec(dhKey.getX(), dhKey.getParams().getP(), dhKey.getParams().getG());
        }
        throw new InvalidKeySpecException("Key spec does not match the key.");
    }

    protected boolean isAlgorithmCompatible(Key key) {
        return key != null && (key.getAlgorithm().equals("DH") || key.getAlgorithm().equals("DiffieHellman"));
    }

    protected List getSupportedSpecs() {
        // The list is built on the first call and reused after that. It names only the private
        // spec class; getAlgorithmName returns the public one.
        if (this.supportedAlgorithms == null) {
            this.supportedAlgorithms = new ArrayList();
            this.supportedAlgorithms.add("javax.crypto.spec.DHPrivateKeySpec");
        }
        return this.supportedAlgorithms;
    }

    protected String getAlgorithmName() {
        return "javax.crypto.spec.DHPublicKeySpec";
    }
}
