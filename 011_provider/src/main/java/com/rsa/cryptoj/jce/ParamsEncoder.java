package com.rsa.cryptoj.jce;

import com.rsa.crypto.ECParams;

import java.io.IOException;
import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;
import org.bouncycastle.math.ec.ECCurve;

/**
 * DER encodings of domain parameters. EC parameters encode as X9.62 ECParameters: the curve's OID
 * when named, else the explicit curve,
 * built with BouncyCastle's ASN.1.
 */
public final class ParamsEncoder {

    private ParamsEncoder() {
    }

    public static byte[] encode(String type, ECParams params) {
        if (!"EC".equals(type)) {
            throw new IllegalArgumentException("Cannot encode " + type + " parameters");
        }
        try {
            return toAsn1((JavaKeyBuilder.EcParamsImpl) params).toASN1Primitive().getEncoded("DER");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The OID of a named curve; "P256" is also looked up under its NIST name "P-256". */
    static ASN1ObjectIdentifier curveOid(String name) {
        ASN1ObjectIdentifier oid = ECUtil.getNamedCurveOid(name);
        if (oid == null && name.matches("[PBK]\\d+")) {
            oid = ECUtil.getNamedCurveOid(name.charAt(0) + "-" + name.substring(1));
        }
        if (oid == null) {
            throw new IllegalArgumentException("Unknown curve " + name);
        }
        return oid;
    }

    private static ASN1Encodable toAsn1(JavaKeyBuilder.EcParamsImpl p) {
        if (p.name != null) {
            return curveOid(p.name);
        }
        return toX9(p);
    }

    static X9ECParameters toX9(JavaKeyBuilder.EcParamsImpl p) {
        if (p.name != null) {
            return ECUtil.getNamedCurveByOid(curveOid(p.name));
        }
        BigInteger a = new BigInteger(1, p.a), b = new BigInteger(1, p.b);
        BigInteger order = new BigInteger(1, p.order), h = BigInteger.valueOf(p.cofactor);
        ECCurve curve;
        if (p.prime != null) {
            curve = new ECCurve.Fp(new BigInteger(1, p.prime), a, b);
        } else {
            // the middle terms of the reduction polynomial, in either order
            int[] k = java.util.Arrays.copyOfRange(p.binaryField, 1, p.binaryField.length);
            java.util.Arrays.sort(k);
            curve = k.length == 1 ? new ECCurve.F2m(p.binaryField[0], k[0], a, b, order, h)
                    : new ECCurve.F2m(p.binaryField[0], k[0], k[1], k[2], a, b, order, h);
        }
        return new X9ECParameters(curve,
                curve.createPoint(new BigInteger(1, p.gx), new BigInteger(1, p.gy)), order, h, p.seed);
    }
}
