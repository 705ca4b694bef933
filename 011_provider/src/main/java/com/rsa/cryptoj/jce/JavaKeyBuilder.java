/*
 * Builds the Java module's keys and parameter sets from raw byte components, copying the inputs
 * when they are stored so later changes to the caller's arrays do not reach them. Every key
 * extends KeyImpl, which keeps its components in a positional array: subclasses read it by index,
 * clearSensitiveData zeroes it in place, and clone gives each copy its own arrays. Parameter sets
 * hold copies of their inputs. Elliptic-curve parameters hold either a curve name or explicit
 * field data, and ParamsEncoder derives the field size and, when no order is stored, the order.
 */
package com.rsa.cryptoj.jce;

import com.rsa.crypto.BigNum;
import com.rsa.crypto.DHParams;
import com.rsa.crypto.DHPrivateKey;
import com.rsa.crypto.DHPublicKey;
import com.rsa.crypto.DSAParams;
import com.rsa.crypto.DSAPrivateKey;
import com.rsa.crypto.DSAPublicKey;
import com.rsa.crypto.ECParams;
import com.rsa.crypto.ECPrivateKey;
import com.rsa.crypto.ECPublicKey;
import com.rsa.crypto.KeyBuilder;
import com.rsa.crypto.PQGParams;
import com.rsa.crypto.PasswordKey;
import com.rsa.crypto.RSAPrivateKey;
import com.rsa.crypto.RSAPublicKey;
import com.rsa.crypto.SecretKey;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The Java module's key builder: each key and parameter set holds copies of its components.
 */
final class JavaKeyBuilder implements KeyBuilder {

    /**
     * Null passes through, so an optional component such as an absent RSA public exponent stays
     * null.
     */
    private static byte[] copy(byte[] data) {
        return data == null ? null : data.clone();
    }

    /** Base of the module's keys: an algorithm name and the components to wipe. */
    abstract static class KeyImpl implements com.rsa.crypto.Key {
        private final String alg;
        /**
         * Not final, so clone can replace it, and package-visible, so subclasses can read
         * components by index.
         */
        byte[][] parts;

        KeyImpl(String alg, byte[]... parts) {
            this.alg = alg;
            this.parts = new byte[parts.length][];
            for (int i = 0; i < parts.length; i++) {
                this.parts[i] = copy(parts[i]);
            }
        }

        public String getAlg() {
            return alg;
        }

        /**
         * Zeroes each non-null component in place; the slots stay, so getters afterwards see
         * zeroed bytes rather than null.
         */
        public void clearSensitiveData() {
            for (byte[] part : parts) {
                if (part != null) {
                    Arrays.fill(part, (byte) 0);
                }
            }
        }

        BigNum num(int i) {
            // A missing component comes back as null rather than as a BigNum.
            return parts[i] == null ? null : new BigNum(parts[i]);
        }

        /** A copy with its own components, so clearing one leaves the other. */
        public Object clone() {
            try {
                // super.clone copies fields shallowly, so parts is replaced with fresh copies;
                // without that, clearing the clone would also zero the original.
                KeyImpl copy = (KeyImpl) super.clone();
                copy.parts = new byte[parts.length][];
                for (int i = 0; i < parts.length; i++) {
                    copy.parts[i] = copy(parts[i]);
                }
                return copy;
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static class SecretKeyImpl extends KeyImpl implements SecretKey {
        SecretKeyImpl(byte[] data, String alg) {
            super(alg, data);
        }

        public byte[] getKeyData() {
            // Returns the stored array itself, not a copy, so clearing it in place clears the key
            // too.
            return parts[0];
        }
    }

    static final class PasswordKeyImpl extends SecretKeyImpl implements PasswordKey {
        PasswordKeyImpl(byte[] data) {
            // The bytes are the UTF-8 encoding of the password that newPasswordKey builds.
            super(data, "password");
        }
    }

    static final class RsaPublic extends KeyImpl implements RSAPublicKey {
        RsaPublic(byte[] n, byte[] e) {
            super("RSA", n, e);
        }
    }


    /** Components in the order n, e, d, p, q, dP, dQ, qInv, then the other primes' triples. */
    static final class RsaPrivate extends KeyImpl implements RSAPrivateKey {
        RsaPrivate(byte[]... parts) {
            super("RSA", parts);
        }

        public boolean hasCRTInfo() {
            // CRT data counts as present only when there are at least eight slots and p is set;
            // the two-argument newRSAPrivateKey builds three slots, so this returns false for such
            // keys.
            return parts.length >= 8 && parts[3] != null;
        }

        public BigNum getN() {
            return num(0);
        }

        public BigNum getE() {
            return num(1);
        }

        public BigNum getD() {
            return num(2);
        }

        public BigNum getP() {
            return num(3);
        }

        public BigNum getQ() {
            return num(4);
        }

        public BigNum getExpP() {
            return num(5);
        }

        public BigNum getExpQ() {
            return num(6);
        }

        public BigNum getCoeff() {
            return num(7);
        }
    }

    static final class DsaPublic extends KeyImpl implements DSAPublicKey {
        /**
         * Kept by reference, unlike the components, which are copied.
         */
        final PQGParams params;

        DsaPublic(byte[] y, PQGParams params) {
            super("DSA", y);
            this.params = params;
        }

        public BigNum getY() {
            return num(0);
        }

        public PQGParams getParams() {
            return params;
        }
    }

    static final class DsaPrivate extends KeyImpl implements DSAPrivateKey {
        final PQGParams params;

        DsaPrivate(byte[] x, PQGParams params) {
            super("DSA", x);
            this.params = params;
        }

        public BigNum getX() {
            return num(0);
        }

        public PQGParams getParams() {
            return params;
        }
    }

    static final class DhPublic extends KeyImpl implements DHPublicKey {
        final PQGParams params;

        DhPublic(byte[] y, PQGParams params) {
            super("DH", y);
            this.params = params;
        }

        public PQGParams getParams() {
            return params;
        }
    }

    static final class DhPrivate extends KeyImpl implements DHPrivateKey {
        final PQGParams params;

        DhPrivate(byte[] x, PQGParams params) {
            super("DH", x);
            this.params = params;
        }

        public PQGParams getParams() {
            return params;
        }
    }

    static final class EcPublic extends KeyImpl implements ECPublicKey {
        final ECParams params;

        EcPublic(byte[] x, byte[] y, ECParams params) {
            super("EC", x, y);
            this.params = params;
        }

        /** The coordinates as field elements of the curve's byte length. */
        public com.rsa.crypto.ECPoint getPublicPoint() {
            // Field size in bits rounded up to bytes: a 521-bit field gives 66.
            int length = (params.getFieldSize() + 7) / 8;
            return new com.rsa.crypto.ECPoint(pad(parts[0], length), pad(parts[1], length));
        }

        private static byte[] pad(byte[] value, int length) {
            // Left-pads with zeros to the field length; a value that is already longer keeps its
            // length and is copied unchanged.
            byte[] out = new byte[Math.max(length, value.length)];
            System.arraycopy(value, 0, out, out.length - value.length, value.length);
            return out;
        }

        public ECParams getParams() {
            return params;
        }
    }

    static final class EcPrivate extends KeyImpl implements ECPrivateKey {
        final ECParams params;

        EcPrivate(byte[] d, ECParams params) {
            super("EC", d);
            this.params = params;
        }

        public BigNum getD() {
            return num(0);
        }

        public ECParams getParams() {
            return params;
        }
    }

    static class Pqg implements PQGParams {
        final byte[] p, q, g;

        Pqg(byte[] p, byte[] q, byte[] g) {
            // Stores copies, and each getter returns a fresh copy, so neither side can change the
            // other's arrays.
            this.p = copy(p);
            this.q = copy(q);
            this.g = copy(g);
        }

        public byte[] getP() {
            return copy(p);
        }

        public byte[] getQ() {
            return copy(q);
        }

        public byte[] getG() {
            return copy(g);
        }
    }

    static final class DsaParamsImpl extends Pqg implements DSAParams {
        final byte[] seed;
        final int counter;
        final String hash;

        DsaParamsImpl(byte[] p, byte[] q, byte[] g, byte[] seed, int counter, String hash) {
            super(p, q, g);
            this.seed = copy(seed);
            this.counter = counter;
            this.hash = hash;
        }
    }

    static final class DhParamsImpl extends Pqg implements DHParams {
        final byte[] seed, hash;
        final int counter, maxExponentLength;

        DhParamsImpl(byte[] p, byte[] g, byte[] q, byte[] seed, byte[] hash, int counter, int maxExponentLength) {
            // The arguments arrive as p, g, q and are passed on as p, q, g, so getQ returns the
            // subprime and getG the base.
            super(p, q, g);
            this.seed = copy(seed);
            this.hash = copy(hash);
            this.counter = counter;
            this.maxExponentLength = maxExponentLength;
        }
    }

    /**
     * A named curve, or an explicit one: field (a prime, or the degree and middle terms of a binary
     * field), coefficients, generator, order, cofactor and seed.
     */
    static final class EcParamsImpl implements ECParams {
        final String name;
        final byte[] prime;
        /**
         * For a binary field: the degree at index 0, then the middle terms, as the binary-field
         * newECParams lays them out.
         */
        final int[] binaryField;
        final byte[] a, b, gx, gy, order, seed;
        final int cofactor;

        EcParamsImpl(String name, byte[] prime, int[] binaryField, byte[] a, byte[] b, byte[] gx, byte[] gy,
                byte[] order, int cofactor, byte[] seed) {
            this.name = name;
            this.prime = copy(prime);
            this.binaryField = binaryField == null ? null : binaryField.clone();
            this.a = copy(a);
            this.b = copy(b);
            this.gx = copy(gx);
            this.gy = copy(gy);
            this.order = copy(order);
            this.cofactor = cofactor;
            this.seed = copy(seed);
        }

        public String getCurveName() {
            return name;
        }

        public int getFieldSize() {
            // Computed on every call by converting these parameters through ParamsEncoder.toX9.
            return ParamsEncoder.toX9(this).getCurve().getFieldSize();
        }

        public BigNum getOrder() {
            // Uses the stored order when there is one, else the order of the converted curve; a
            // named curve stores none.
            return new BigNum(order != null ? order : ParamsEncoder.toX9(this).getN().toByteArray());
        }
    }

    public SecretKey newSecretKey(byte[] rawBytes, int offset, int length, String algorithm) {
        // Copies the slice; a range that runs past the end is padded with zeros by copyOfRange,
        // and a negative length throws.
        return new SecretKeyImpl(Arrays.copyOfRange(rawBytes, offset, offset + length), algorithm);
    }

    public SecretKey newSecretKey(byte[] rawBytes, int offset, int length) {
        // The algorithm name stays null.
        return newSecretKey(rawBytes, offset, length, null);
    }

    public PasswordKey newPasswordKey(char[] password, int offset, int length) {
        // Takes only the chars from offset for length and encodes them as UTF-8, so a non-ASCII
        // char takes more than one byte.
        return new PasswordKeyImpl(new String(password, offset, length).getBytes(StandardCharsets.UTF_8));
    }

    public RSAPublicKey newRSAPublicKey(byte[] modulus, byte[] publicExponent) {
        return new RsaPublic(modulus, publicExponent);
    }

    public RSAPrivateKey newRSAPrivateKey(byte[] modulus, byte[] privateExponent) {
        // Builds the three slots n, null, d, so getE returns null and hasCRTInfo is false; callers
        // must check hasCRTInfo before calling getP or the CRT getters, which index past the third
        // slot.
        return new RsaPrivate(modulus, null, privateExponent);
    }

    public RSAPrivateKey newRSAPrivateKey(byte[] modulus, byte[] publicExponent, byte[] privateExponent,
            byte[] primeP, byte[] primeQ, byte[] expP, byte[] expQ, byte[] coeff, byte[][] otherPrimeInfo) {
        // copyOf extends the eight fixed slots with nulls to make room for the other primes; a
        // null otherPrimeInfo adds none. For example, two entries give ten slots.
        byte[][] parts = Arrays.copyOf(new byte[][] {modulus, publicExponent, privateExponent, primeP, primeQ,
            expP, expQ, coeff}, 8 + (otherPrimeInfo == null ? 0 : otherPrimeInfo.length));
        for (int i = 8; i < parts.length; i++) {
            // Entry i of otherPrimeInfo goes to slot 8 + i as a single component, which KeyImpl
            // then copies.
            parts[i] = otherPrimeInfo[i - 8];
        }
        return new RsaPrivate(parts);
    }

    public DSAPrivateKey newDSAPrivateKey(byte[] x, PQGParams params) {
        return new DsaPrivate(x, params);
    }

    public DSAPublicKey newDSAPublicKey(byte[] y, PQGParams params) {
        return new DsaPublic(y, params);
    }

    public DHPrivateKey newDHPrivateKey(byte[] x, PQGParams params) {
        return new DhPrivate(x, params);
    }

    public DHPublicKey newDHPublicKey(byte[] y, PQGParams params) {
        return new DhPublic(y, params);
    }

    public ECPublicKey newECPublicKey(byte[] x, byte[] y, ECParams params) {
        return new EcPublic(x, y, params);
    }

    public ECPrivateKey newECPrivateKey(byte[] d, ECParams params) {
        return new EcPrivate(d, params);
    }

    public PQGParams newPQGParams(byte[] p, byte[] q, byte[] g) {
        return new Pqg(p, q, g);
    }

    public DSAParams newDSAParams(byte[] p, byte[] q, byte[] g, byte[] seed, int counter, String hash) {
        return new DsaParamsImpl(p, q, g, seed, counter, hash);
    }

    public DHParams newDHParams(byte[] prime, byte[] base, byte[] subprime, int maxExponentLength) {
        // This form stores no seed, hash or counter: they become null, null and 0.
        return new DhParamsImpl(prime, base, subprime, null, null, 0, maxExponentLength);
    }

    public DHParams newDHParams(byte[] prime, byte[] base, byte[] subprime, byte[] seed, byte[] hash,
            int counter) {
        // In this form maxExponentLength is 0.
        return new DhParamsImpl(prime, base, subprime, seed, hash, counter, 0);
    }

    public ECParams newECParams(String curveName) {
        // A named curve only: every explicit field is null, and the order is derived through
        // ParamsEncoder when it is asked for.
        return new EcParamsImpl(curveName, null, null, null, null, null, null, null, 0, null);
    }

    public ECParams newECParams(byte[] fieldPrime, byte[] a, byte[] b, byte[] curveSeed, byte[] generatorX,
            byte[] generatorY, int cofactor, byte[] order, String curveDigest, int verificationType) {
        // Keeps the prime, coefficients, generator, order, cofactor and curve seed; curveDigest
        // and verificationType are not stored.
        return new EcParamsImpl(null, fieldPrime, null, a, b, generatorX, generatorY, order, cofactor, curveSeed);
    }

    public ECParams newECParams(int baseFieldType, int[] baseField, byte[] a, byte[] b, byte[] generatorX,
            byte[] generatorY, byte[] order, int cofactor, byte[] seed, String seedType, int seedLength) {
        // baseField is kept as the binary field; baseFieldType, seedType and seedLength are not
        // stored.
        return new EcParamsImpl(null, null, baseField, a, b, generatorX, generatorY, order, cofactor, seed);
    }

    public ECParams newECParams(byte[] fieldPrime, byte[] a, byte[] b, byte[] curveSeed, byte[] generatorX,
            byte[] generatorY, int cofactor, byte[] order, String curveDigest, int verificationType,
            byte[] generatorSeed, String generatorDigest) {
        // Delegates to the prime-field form, so the generator seed and generator digest are not
        // stored.
        return newECParams(fieldPrime, a, b, curveSeed, generatorX, generatorY, cofactor, order, curveDigest,
                verificationType);
    }

    public ECParams newECParams(int fieldDegree, int[] midTerms, byte[] a, byte[] b, byte[] curveSeed,
            byte[] generatorX, byte[] generatorY, int cofactor, byte[] order, String curveDigest,
            int verificationType, byte[] generatorSeed, String generatorDigest) {
        // Lays out the binary field as degree then middle terms: degree 163 with terms {7, 6, 3}
        // gives {163, 7, 6, 3}.
        int[] field = new int[midTerms.length + 1];
        field[0] = fieldDegree;
        System.arraycopy(midTerms, 0, field, 1, midTerms.length);
        return new EcParamsImpl(null, null, field, a, b, generatorX, generatorY, order, cofactor, curveSeed);
    }
}
