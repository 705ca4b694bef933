/*
 * Converts the Java module's asymmetric keys and EC parameters between module form and JCA or
 * X.509/PKCS #8 form. toJca reads a module key's byte parts as unsigned integers and builds a JCA
 * key through generate. generate uses the JDK's key factory and falls back to BouncyCastle when
 * the JDK fails or lacks the curve. fromX509 and fromPkcs8 find the algorithm by OID. They decode
 * EC keys straight from BouncyCastle's ASN.1 and hand the other algorithms to generate, then copy
 * each component into the given KeyBuilder. toSpec and ecParams move curves between module
 * parameters and JCA or ASN.1 form.
 */
package com.rsa.cryptoj.jce;

import com.rsa.crypto.ECParams;
import com.rsa.crypto.KeyBuilder;
import com.rsa.crypto.PQGParams;

import java.io.IOException;
import java.math.BigInteger;
import javax.crypto.interfaces.DHPrivateKey;
import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPrivateKeySpec;
import javax.crypto.spec.DHPublicKeySpec;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.spec.DSAPrivateKeySpec;
import java.security.spec.DSAPublicKeySpec;
import java.security.spec.ECFieldF2m;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.EllipticCurve;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPrivateKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

/**
 * The Java module's keys as JCA keys and back (the module hands its asymmetric algorithms to the
 * JDK, else BouncyCastle). X.509 and PKCS #8 encodings are read with BouncyCastle's
 * ASN.1 for their algorithm and EC parameters, and with the JDK's key factories for the rest.
 */
public final class JcaKeys {

    /**
     * algorithmOf maps these OIDs to short names. Any other OID is returned as it stands.
     */
    private static final String RSA_OID = "1.2.840.113549.1.1.1";
    private static final String DSA_OID = "1.2.840.10040.4.1";
    private static final String EC_OID = "1.2.840.10045.2.1";
    private static final String DH_OID = "1.2.840.113549.1.3.1";

    private JcaKeys() {
    }

    private static BigInteger big(byte[] data) {
        // The bytes are read as an unsigned magnitude, so {0x80} gives 128, not -128.
        return new BigInteger(1, data);
    }

    private static byte[] mag(BigInteger value) {
        // toByteArray gives the two's-complement form, which can carry a leading zero byte (128
        // gives 00 80). It goes through BigNum to reach the octet string the key builder takes.
        return new com.rsa.crypto.BigNum(value.toByteArray()).toOctetString();
    }

    /** "RSA", "DSA", "EC", "DH", or the OID of another algorithm, of an X.509 or PKCS #8 encoding. */
    public static String algorithmOf(byte[] encoded, boolean publicKey) throws InvalidKeySpecException {
        AlgorithmIdentifier id;
        // BouncyCastle throws IllegalArgumentException on bad input, and that is turned into
        // InvalidKeySpecException.
        try {
            id = publicKey ? SubjectPublicKeyInfo.getInstance(encoded).getAlgorithm()
                    : PrivateKeyInfo.getInstance(encoded).getPrivateKeyAlgorithm();
        } catch (IllegalArgumentException e) {
            throw new InvalidKeySpecException(e.getMessage());
        }
        String oid = id.getAlgorithm().getId();
        return RSA_OID.equals(oid) ? "RSA" : DSA_OID.equals(oid) ? "DSA" : EC_OID.equals(oid) ? "EC"
                : DH_OID.equals(oid) ? "DH" : oid;
    }

    /**
     * The JDK's key factory for the algorithm, else BouncyCastle's; binary-field curves, and prime
     * curves the JDK's EC provider does not take (JDK 17 reads P-192 and P-224 keys but signs with
     * none), go to BouncyCastle.
     */
    private static java.security.Key generate(String algorithm, KeySpec spec, boolean publicKey)
            throws GeneralSecurityException {
        // Only EC key specs carry a curve. Encoded specs give null and skip the curve check.
        ECParameterSpec ec = spec instanceof ECPublicKeySpec ? ((ECPublicKeySpec) spec).getParams()
                : spec instanceof ECPrivateKeySpec ? ((ECPrivateKeySpec) spec).getParams() : null;
        try {
            // Throwing here jumps to the BouncyCastle path in the catch block. Any
            // GeneralSecurityException from the JDK path, such as a rejected spec, is also retried
            // there.
            if (ec != null && (ec.getCurve().getField() instanceof ECFieldF2m || !jdkTakes(ec))) {
                throw new GeneralSecurityException("a curve the JDK lacks");
            }
            KeyFactory kf = KeyFactory.getInstance(algorithm, JavaModule.providerFor("KeyFactory", algorithm));
            return publicKey ? kf.generatePublic(spec) : kf.generatePrivate(spec);
        } catch (GeneralSecurityException e) {
            // A failure in BouncyCastle goes to the caller.
            KeyFactory kf = KeyFactory.getInstance(algorithm, JavaModule.BC);
            return publicKey ? kf.generatePublic(spec) : kf.generatePrivate(spec);
        }
    }

    /** Whether the JDK's EC key pair generator takes the curve, as its signatures do. */
    private static boolean jdkTakes(ECParameterSpec ec) {
        try {
            // The curve counts as taken only if a trial initialize of the JDK's EC generator
            // succeeds.
            KeyPairGenerator.getInstance("EC", JavaModule.providerFor("KeyPairGenerator", "EC")).initialize(ec);
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    /** A module key as a JCA key. */
    static java.security.Key toJca(com.rsa.crypto.Key key) throws GeneralSecurityException {
        // The key must be a JavaKeyBuilder.KeyImpl. The layout of parts depends on its type: RSA
        // public is n and e, and RSA private is n, e, d, p, q, dp, dq and qinv. DSA and DH hold
        // their one value in p[0]. EC public holds x and y, and EC private holds d.
        byte[][] p = ((JavaKeyBuilder.KeyImpl) key).parts;
        if (key instanceof JavaKeyBuilder.RsaPublic) {
            return generate("RSA", new RSAPublicKeySpec(big(p[0]), big(p[1])), true);
        } else if (key instanceof JavaKeyBuilder.RsaPrivate) {
            JavaKeyBuilder.RsaPrivate rsa = (JavaKeyBuilder.RsaPrivate) key;
            // Without CRT values only the modulus p[0] and the private exponent p[2] are used.
            return generate("RSA", rsa.hasCRTInfo() ? new RSAPrivateCrtKeySpec(big(p[0]), big(p[1]), big(p[2]),
                    big(p[3]), big(p[4]), big(p[5]), big(p[6]), big(p[7]))
                    : new RSAPrivateKeySpec(big(p[0]), big(p[2])), false);
        } else if (key instanceof JavaKeyBuilder.DsaPublic) {
            PQGParams q = ((JavaKeyBuilder.DsaPublic) key).params;
            return generate("DSA", new DSAPublicKeySpec(big(p[0]), big(q.getP()), big(q.getQ()), big(q.getG())),
                    true);
        } else if (key instanceof JavaKeyBuilder.DsaPrivate) {
            PQGParams q = ((JavaKeyBuilder.DsaPrivate) key).params;
            return generate("DSA", new DSAPrivateKeySpec(big(p[0]), big(q.getP()), big(q.getQ()), big(q.getG())),
                    false);
        } else if (key instanceof JavaKeyBuilder.EcPublic) {
            return generate("EC", new ECPublicKeySpec(new java.security.spec.ECPoint(big(p[0]), big(p[1])),
                    toSpec(((JavaKeyBuilder.EcPublic) key).params)), true);
        } else if (key instanceof JavaKeyBuilder.EcPrivate) {
            return generate("EC", new ECPrivateKeySpec(big(p[0]), toSpec(((JavaKeyBuilder.EcPrivate) key).params)),
                    false);
        } else if (key instanceof JavaKeyBuilder.DhPublic || key instanceof JavaKeyBuilder.DhPrivate) {
            // DH keys carry only p and g from the domain parameters, not q.
            PQGParams q = key instanceof JavaKeyBuilder.DhPublic ? ((JavaKeyBuilder.DhPublic) key).params
                    : ((JavaKeyBuilder.DhPrivate) key).params;
            return key instanceof JavaKeyBuilder.DhPublic
                    ? generate("DH", new DHPublicKeySpec(big(p[0]), big(q.getP()), big(q.getG())), true)
                    : generate("DH", new DHPrivateKeySpec(big(p[0]), big(q.getP()), big(q.getG())), false);
        }
        // Any other module key, such as a secret key, ends here.
        throw new GeneralSecurityException("Not an asymmetric key: " + key.getAlg());
    }

    /** The curve of module EC parameters as a JCA parameter spec. */
    public static ECParameterSpec toSpec(ECParams params) {
        // The module parameters are first put in BouncyCastle's X9 form, which supplies the curve,
        // generator, order, cofactor and seed.
        X9ECParameters x9 = ParamsEncoder.toX9((JavaKeyBuilder.EcParamsImpl) params);
        ECCurve curve = x9.getCurve();
        java.security.spec.ECField field;
        if (curve instanceof ECCurve.Fp) {
            field = new ECFieldFp(((ECCurve.Fp) curve).getQ());
        } else {
            ECCurve.F2m f2m = (ECCurve.F2m) curve;
            // The JCA wants the middle exponents in descending order, so k1=3, k2=6, k3=7 gives
            // {7, 6, 3}. A trinomial, where k2 is 0, gives just {k1}.
            field = new ECFieldF2m(f2m.getM(), f2m.getK2() == 0 ? new int[] {f2m.getK1()}
                    : new int[] {f2m.getK3(), f2m.getK2(), f2m.getK1()});
        }
        // The point is normalized so that its affine coordinates can be read.
        ECPoint g = x9.getG().normalize();
        return new ECParameterSpec(new EllipticCurve(field, curve.getA().toBigInteger(),
                curve.getB().toBigInteger(), x9.getSeed()), new java.security.spec.ECPoint(
                g.getAffineXCoord().toBigInteger(), g.getAffineYCoord().toBigInteger()), x9.getN(),
                x9.getH().intValue());
    }

    /** EC parameters of a DER encoding (X9.62 ECParameters) as module parameters. */
    public static ECParams ecParams(byte[] encoded, KeyBuilder builder) throws IOException {
        return ecParams(org.bouncycastle.asn1.ASN1Primitive.fromByteArray(encoded), builder);
    }

    /** EC parameters of an encoding (a named curve's OID, or an explicit curve) as module parameters. */
    private static ECParams ecParams(ASN1Encodable encoded, KeyBuilder builder) {
        if (encoded instanceof ASN1ObjectIdentifier) {
            // A named curve is passed on by the name BouncyCastle gives its OID.
            return builder.newECParams(ECUtil.getCurveName((ASN1ObjectIdentifier) encoded));
        }
        // Otherwise the encoding must be an explicit X9.62 curve.
        X9ECParameters x9 = X9ECParameters.getInstance(encoded);
        ECCurve curve = x9.getCurve();
        ECPoint g = x9.getG().normalize();
        byte[] a = mag(curve.getA().toBigInteger()), b = mag(curve.getB().toBigInteger());
        byte[] gx = mag(g.getAffineXCoord().toBigInteger()), gy = mag(g.getAffineYCoord().toBigInteger());
        if (curve instanceof ECCurve.Fp) {
            return builder.newECParams(mag(((ECCurve.Fp) curve).getQ()), a, b, x9.getSeed(), gx, gy,
                    x9.getH().intValue(), mag(x9.getN()), null, 1);
        }
        ECCurve.F2m f2m = (ECCurve.F2m) curve;
        // Here the exponents go in ascending order, the reverse of the JCA order in toSpec.
        int[] mid = f2m.getK2() == 0 ? new int[] {f2m.getK1()} : new int[] {f2m.getK1(), f2m.getK2(), f2m.getK3()};
        return builder.newECParams(f2m.getM(), mid, a, b, x9.getSeed(), gx, gy, x9.getH().intValue(),
                mag(x9.getN()), null, 1, null, null);
    }

    /** An X.509 SubjectPublicKeyInfo as a module public key. */
    public static com.rsa.crypto.PublicKey fromX509(byte[] encoded, KeyBuilder builder) throws GeneralSecurityException {
        String algorithm = algorithmOf(encoded, true);
        // EC is read from the ASN.1 directly. The encoded point is decoded on the key's own curve
        // and normalized to affine x and y.
        if ("EC".equals(algorithm)) {
            SubjectPublicKeyInfo info = SubjectPublicKeyInfo.getInstance(encoded);
            ECParams params = ecParams(info.getAlgorithm().getParameters(), builder);
            ECPoint w = ParamsEncoder.toX9((JavaKeyBuilder.EcParamsImpl) params).getCurve()
                    .decodePoint(info.getPublicKeyData().getBytes()).normalize();
            return builder.newECPublicKey(mag(w.getAffineXCoord().toBigInteger()),
                    mag(w.getAffineYCoord().toBigInteger()), params);
        }
        // The other algorithms go through generate. An encoded spec carries no curve, so no curve
        // check is made.
        java.security.Key key = generate(algorithm, new X509EncodedKeySpec(encoded), true);
        if (key instanceof java.security.interfaces.RSAPublicKey) {
            java.security.interfaces.RSAPublicKey rsa = (java.security.interfaces.RSAPublicKey) key;
            return builder.newRSAPublicKey(mag(rsa.getModulus()), mag(rsa.getPublicExponent()));
        } else if (key instanceof java.security.interfaces.DSAPublicKey) {
            java.security.interfaces.DSAPublicKey dsa = (java.security.interfaces.DSAPublicKey) key;
            return builder.newDSAPublicKey(mag(dsa.getY()), pqg(dsa.getParams(), builder));
        } else if (key instanceof DHPublicKey) {
            DHPublicKey dh = (DHPublicKey) key;
            return builder.newDHPublicKey(mag(dh.getY()), dh(dh.getParams(), builder));
        }
        // Only RSA, DSA and DH public keys are copied into module keys.
        throw new GeneralSecurityException("Unsupported public key algorithm " + algorithm);
    }

    /** A PKCS #8 PrivateKeyInfo as a module private key. */
    public static com.rsa.crypto.PrivateKey fromPkcs8(byte[] encoded, KeyBuilder builder) throws GeneralSecurityException {
        String algorithm = algorithmOf(encoded, false);
        if ("EC".equals(algorithm)) {
            try {
                PrivateKeyInfo info = PrivateKeyInfo.getInstance(encoded);
                ECParams params = ecParams(info.getPrivateKeyAlgorithm().getParameters(), builder);
                // parsePrivateKey yields the SEC 1 ECPrivateKey structure, and its getKey is the
                // private value d.
                BigInteger d = org.bouncycastle.asn1.sec.ECPrivateKey.getInstance(info.parsePrivateKey()).getKey();
                return builder.newECPrivateKey(mag(d), params);
            } catch (IOException e) {
                throw new GeneralSecurityException(e.getMessage());
            }
        }
        java.security.Key key = generate(algorithm, new PKCS8EncodedKeySpec(encoded), false);
        // The CRT type is tested before plain RSAPrivateKey because it is a subtype and would
        // otherwise match the broader test.
        if (key instanceof java.security.interfaces.RSAPrivateCrtKey) {
            java.security.interfaces.RSAPrivateCrtKey rsa = (java.security.interfaces.RSAPrivateCrtKey) key;
            return builder.newRSAPrivateKey(mag(rsa.getModulus()), mag(rsa.getPublicExponent()),
                    mag(rsa.getPrivateExponent()), mag(rsa.getPrimeP()), mag(rsa.getPrimeQ()),
                    mag(rsa.getPrimeExponentP()), mag(rsa.getPrimeExponentQ()), mag(rsa.getCrtCoefficient()), null);
        } else if (key instanceof java.security.interfaces.RSAPrivateKey) {
            java.security.interfaces.RSAPrivateKey rsa = (java.security.interfaces.RSAPrivateKey) key;
            // A key without CRT values keeps only the modulus and the private exponent.
            return builder.newRSAPrivateKey(mag(rsa.getModulus()), mag(rsa.getPrivateExponent()));
        } else if (key instanceof java.security.interfaces.DSAPrivateKey) {
            java.security.interfaces.DSAPrivateKey dsa = (java.security.interfaces.DSAPrivateKey) key;
            return builder.newDSAPrivateKey(mag(dsa.getX()), pqg(dsa.getParams(), builder));
        } else if (key instanceof DHPrivateKey) {
            DHPrivateKey dh = (DHPrivateKey) key;
            return builder.newDHPrivateKey(mag(dh.getX()), dh(dh.getParams(), builder));
        }
        throw new GeneralSecurityException("Unsupported private key algorithm " + algorithm);
    }

    private static PQGParams dh(DHParameterSpec params, KeyBuilder builder) {
        // getL is the private-value length, which is 0 when the spec does not set one.
        return builder.newDHParams(mag(params.getP()), mag(params.getG()), null, params.getL());
    }

    private static PQGParams pqg(java.security.interfaces.DSAParams params, KeyBuilder builder) {
        // The DSA domain is copied as p, q and g, each as an octet string.
        return builder.newPQGParams(mag(params.getP()), mag(params.getQ()), mag(params.getG()));
    }
}
