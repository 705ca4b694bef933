package com.rsa.cryptoj.provider;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.util.Properties;

import org.bouncycastle.asn1.nist.NISTNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.prng.drbg.DualECSP800DRBG;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

/**
 * A named curve read from the curve properties, the base of NamedCurveLoader and
 * CurveFromProperties. The table is handed on to
 * BouncyCastle: each key of curve.properties names the BouncyCastle curve (NISTNamedCurves) whose
 * value stands for it, so "P256.prime" is the prime of P-256, "K163.m" the degree of K-163 and
 * "K163.midterms" its reduction polynomial's middle terms. getField() is the EC-DRBG's second point
 * Q of SP 800-90 on the curves it names (P-256, P-384, P-521), BouncyCastle's DualECSP800DRBG's;
 * elsewhere null.
 */
abstract class NamedCurveLoader2 implements CurveInfoProvider {

    private final CurveSpecification spec;
    private AlgorithmSpec params;
    private EcPoint q;

    NamedCurveLoader2(CurveSpecification spec) {
        this.spec = spec;
    }

    private static X9ECParameters curveOf(Properties properties, String key) {
        String name = properties.getProperty(key);
        X9ECParameters curve = name == null ? null : NISTNamedCurves.getByName(name);
        if (curve == null) {
            throw new Error("Bad attribute " + key + " for named curve");
        }
        return curve;
    }

    static String getStringProperty(Properties properties, String key) {
        ECCurve.F2m curve = (ECCurve.F2m) curveOf(properties, key).getCurve();
        if (key.endsWith(".m")) {
            return String.valueOf(curve.getM());
        }
        return curve.isTrinomial() ? String.valueOf(curve.getK1())
            : curve.getK1() + "," + curve.getK2() + "," + curve.getK3();
    }

    static byte[] getBytesProperty(Properties properties, String key) {
        return ((ECCurve.Fp) curveOf(properties, key).getCurve()).getQ().toByteArray();
    }

    private static BigNum number(BigInteger value) {
        byte[] b = value.toByteArray();
        return KeyFactoryBase.forCurve(ImplementationType.JAVA).createPointFromBytes(b, 0, b.length);
    }

    private static FieldElement element(BufferFactory elements, BigInteger value) {
        return elements.createFromBigNum(number(value));
    }

    /** Builds the curve over the given field from the table. */
    void loadParameters(EcCurveParams field, Properties properties) {
        String name = this.spec.getName();
        X9ECParameters curve = curveOf(properties, name + (properties.containsKey(name + ".m") ? ".m" : ".prime"));
        BufferFactory elements = field.getBufferFactory();
        ECPoint g = curve.getG().normalize();
        this.params = EngineFactory2.getInstance().createEngine(field,
            element(elements, curve.getCurve().getA().toBigInteger()),
            element(elements, curve.getCurve().getB().toBigInteger()), curve.getSeed(),
            element(elements, g.getAffineXCoord().toBigInteger()),
            element(elements, g.getAffineYCoord().toBigInteger()),
            number(curve.getN()), curve.getH().intValue(), this.spec);
        BigInteger[] point = dualEcPoint(name.toLowerCase());
        if (point != null) {
            this.q = this.params.getDigest().build(element(elements, point[0]), element(elements, point[1]));
        }
    }

    private static BigInteger[] dualEcPoint(String prefix) {
        try {
            Field x = DualECSP800DRBG.class.getDeclaredField(prefix + "_Qx");
            Field y = DualECSP800DRBG.class.getDeclaredField(prefix + "_Qy");
            x.setAccessible(true);
            y.setAccessible(true);
            return new BigInteger[] { (BigInteger) x.get(null), (BigInteger) y.get(null) };
        } catch (NoSuchFieldException e) {
            return null;
        } catch (IllegalAccessException e) {
            throw new Error("Cannot read the EC-DRBG points", e);
        }
    }

    public AlgorithmSpec getParams() {
        return this.params;
    }

    public EcPoint getField() {
        return this.q;
    }

    public String getName() {
        return this.spec.getName();
    }

    public CurveSpecification getGenerator() {
        return this.spec;
    }
}
