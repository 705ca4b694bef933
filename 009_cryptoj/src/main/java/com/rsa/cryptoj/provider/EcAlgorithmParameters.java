/*
 * Converts elliptic-curve domain parameters between the ECParameterSpec form and a nine-component
 * byte-array form, and resolves curve names to registered parameter sets. encodeSpec hands a spec
 * to encodeCurve, while BER input is passed through unparsed as a single component.
 * engineGetParameterSpec goes the other way, rebuilding a spec from the inherited params object
 * through fromJsafeParams. The format label goes back to the caller in the StringBuffer argument,
 * which each encode or decode path overwrites. Named curves are found by lowercasing the name into
 * NAMED_CURVES, then asking NamedCurveRegistry for the curve data that createNamedCurve loads into
 * a new parameter set.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.ec.ECField;
import com.rsa.jsafe.provider.ec.ECFieldF2m;
import com.rsa.jsafe.provider.ec.ECFieldFp;
import com.rsa.jsafe.provider.ec.ECParameterSpec;
import com.rsa.jsafe.provider.ec.ECPoint;
import com.rsa.jsafe.provider.ec.EllipticCurve;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;
import java.util.HashMap;
import java.util.Map;

/**
 * This class implements the Java AlgorithmParameters API for
 * algorithm parameters for EC.  The class supports the ability to retrieve
 * an ECParameterSpec from a byte encoded set of params and the reverse
 * functionality, ie. create an encoded byte stream from a ECParameterSpec.
 */
public class EcAlgorithmParameters extends AbstractAlgorithmParameters {

    /**
     * Value of the first encoded component
     */
    private static final byte BASIS_TYPE = 0x1;

    /** Identifies an Uncompressed point */
    public static final byte UNCOMPRESSED_FORM = 0x4;

    /**
     * Written by encodeCurve as the field type code for a binary field that reports no middle
     * terms; in that case only the degree m is encoded.
     */
    public static final byte HYBRID_FORM = 0x3;

    /** Field type code for a trinomial basis */
    public static final byte TPBASIS_FORM = 0x1;

    /** Field type code for a pentanomial basis */
    public static final byte PPBASIS_FORM = 0x2;

    /**
     * Identifies the byte encoded EC algorithm params
     */
    private static final String BER_FORMAT = "ECParametersBER";

    /**
     * The error message for an unknown encoding format
     */
    private static final String UNKNOWN_FORMAT_MSG = "Unknown encoding format";

    /**
     * Lookup map of named curves to CurveSpecification enums
     */
    private static final Map NAMED_CURVES = new HashMap();

    static {
        // Every key is lowercase because namedCurve lowercases the name before the lookup, so a
        // key added here with any uppercase letter could never match. Each curve is registered
        // under five aliases, including its dotted object identifier.
        NAMED_CURVES.put("p192", CurveSpecification.P192);
        NAMED_CURVES.put("prime192v1", CurveSpecification.P192);
        NAMED_CURVES.put("secp192r1", CurveSpecification.P192);
        NAMED_CURVES.put("p-192", CurveSpecification.P192);
        NAMED_CURVES.put("1.2.840.10045.3.1.1", CurveSpecification.P192);

        NAMED_CURVES.put("p224", CurveSpecification.P224);
        NAMED_CURVES.put("ansip224r1", CurveSpecification.P224);
        NAMED_CURVES.put("secp224r1", CurveSpecification.P224);
        NAMED_CURVES.put("p-224", CurveSpecification.P224);
        NAMED_CURVES.put("1.3.132.0.33", CurveSpecification.P224);

        NAMED_CURVES.put("p256", CurveSpecification.P256);
        NAMED_CURVES.put("prime256v1", CurveSpecification.P256);
        NAMED_CURVES.put("secp256r1", CurveSpecification.P256);
        NAMED_CURVES.put("p-256", CurveSpecification.P256);
        NAMED_CURVES.put("1.2.840.10045.3.1.7", CurveSpecification.P256);

        NAMED_CURVES.put("p384", CurveSpecification.P384);
        NAMED_CURVES.put("ansip384r1", CurveSpecification.P384);
        NAMED_CURVES.put("secp384r1", CurveSpecification.P384);
        NAMED_CURVES.put("p-384", CurveSpecification.P384);
        NAMED_CURVES.put("1.3.132.0.34", CurveSpecification.P384);

        NAMED_CURVES.put("p521", CurveSpecification.P521);
        NAMED_CURVES.put("ansip521r1", CurveSpecification.P521);
        NAMED_CURVES.put("secp521r1", CurveSpecification.P521);
        NAMED_CURVES.put("p-521", CurveSpecification.P521);
        NAMED_CURVES.put("1.3.132.0.35", CurveSpecification.P521);

        NAMED_CURVES.put("k163", CurveSpecification.K163);
        NAMED_CURVES.put("ansit163k1", CurveSpecification.K163);
        NAMED_CURVES.put("sect163k1", CurveSpecification.K163);
        NAMED_CURVES.put("k-163", CurveSpecification.K163);
        NAMED_CURVES.put("1.3.132.0.1", CurveSpecification.K163);

        NAMED_CURVES.put("b163", CurveSpecification.B163);
        NAMED_CURVES.put("ansit163r2", CurveSpecification.B163);
        NAMED_CURVES.put("sect163r2", CurveSpecification.B163);
        NAMED_CURVES.put("b-163", CurveSpecification.B163);
        NAMED_CURVES.put("1.3.132.0.15", CurveSpecification.B163);

        NAMED_CURVES.put("k233", CurveSpecification.K233);
        NAMED_CURVES.put("ansit233k1", CurveSpecification.K233);
        NAMED_CURVES.put("sect233k1", CurveSpecification.K233);
        NAMED_CURVES.put("k-233", CurveSpecification.K233);
        NAMED_CURVES.put("1.3.132.0.26", CurveSpecification.K233);

        NAMED_CURVES.put("b233", CurveSpecification.B233);
        NAMED_CURVES.put("ansit233r1", CurveSpecification.B233);
        NAMED_CURVES.put("sect233r1", CurveSpecification.B233);
        NAMED_CURVES.put("b-233", CurveSpecification.B233);
        NAMED_CURVES.put("1.3.132.0.27", CurveSpecification.B233);

        NAMED_CURVES.put("k283", CurveSpecification.K283);
        NAMED_CURVES.put("ansit283k1", CurveSpecification.K283);
        NAMED_CURVES.put("sect283k1", CurveSpecification.K283);
        NAMED_CURVES.put("k-283", CurveSpecification.K283);
        NAMED_CURVES.put("1.3.132.0.16", CurveSpecification.K283);

        NAMED_CURVES.put("b283", CurveSpecification.B283);
        NAMED_CURVES.put("ansit283r1", CurveSpecification.B283);
        NAMED_CURVES.put("sect283r1", CurveSpecification.B283);
        NAMED_CURVES.put("b-283", CurveSpecification.B283);
        NAMED_CURVES.put("1.3.132.0.17", CurveSpecification.B283);

        NAMED_CURVES.put("k409", CurveSpecification.K409);
        NAMED_CURVES.put("ansit409k1", CurveSpecification.K409);
        NAMED_CURVES.put("sect409k1", CurveSpecification.K409);
        NAMED_CURVES.put("k-409", CurveSpecification.K409);
        NAMED_CURVES.put("1.3.132.0.36", CurveSpecification.K409);

        NAMED_CURVES.put("b409", CurveSpecification.B409);
        NAMED_CURVES.put("ansit409r1", CurveSpecification.B409);
        NAMED_CURVES.put("sect409r1", CurveSpecification.B409);
        NAMED_CURVES.put("b-409", CurveSpecification.B409);
        NAMED_CURVES.put("1.3.132.0.37", CurveSpecification.B409);

        NAMED_CURVES.put("k571", CurveSpecification.K571);
        NAMED_CURVES.put("ansit571k1", CurveSpecification.K571);

        NAMED_CURVES.put("sect571k1", CurveSpecification.K571);
        NAMED_CURVES.put("k-571", CurveSpecification.K571);
        NAMED_CURVES.put("1.3.132.0.38", CurveSpecification.K571);

        NAMED_CURVES.put("b571", CurveSpecification.B571);
        NAMED_CURVES.put("ansit571r1", CurveSpecification.B571);
        NAMED_CURVES.put("sect571r1", CurveSpecification.B571);
        NAMED_CURVES.put("b-571", CurveSpecification.B571);
        NAMED_CURVES.put("1.3.132.0.39", CurveSpecification.B571);
    }

    /**
     * Creates EC algorithm parameters with the default context
     */
    public EcAlgorithmParameters() {
        // Uses the context returned by DefaultRandom.getDefault().
        this(DefaultRandom.getDefault());
    }

    /**
     * Hands the base class KeyAlgorithm.EC, the flag true and the caller's context; the
     * no-argument constructor reaches this one with the default context.
     */
    public EcAlgorithmParameters(FipsContext provider) {
        super(KeyAlgorithm.EC, true, provider);
    }

    /**
     * Only ECParameterSpec is accepted. The label is written before encoding, so it is already
     * "ECParameters" when a CryptoRuntimeException from encodeCurve is turned into the checked
     * InvalidParameterSpecException.
     */
    protected byte[][] encodeSpec(AlgorithmParameterSpec spec, StringBuffer which)
            throws InvalidParameterSpecException {

        if (spec instanceof ECParameterSpec) {
            // Clearing the buffer and then inserting at 0 replaces whatever the caller's buffer
            // held instead of appending to it.
            which.setLength(0);
            which.insert(0, "ECParameters");

            try {
                return encodeCurve((ECParameterSpec) spec);
            } catch (CryptoRuntimeException cre) {
                throw new InvalidParameterSpecException(
                        "Could not read the AlgorithmParameterSpec." );
            }
        } else {
            throw new InvalidParameterSpecException(
                    "Could not read the AlgorithmParameterSpec." );
        }
    }

    /**
     * Nothing is parsed here: the caller's array itself becomes the only component, and the label
     * is set to BER_FORMAT.
     */
    protected byte[][] decodeBer(byte[] figure, StringBuffer which)
            throws IOException {
        which.setLength(0);
        which.insert(0, BER_FORMAT);

        return new byte[][]{figure};
    }


    /**
     * The match is exact and case-sensitive, so a null or empty format throws here, even though
     * checkFormat maps both to BER_FORMAT.
     */
    protected byte[][] decodeFormatted(byte[] params,
                                               String format,
                                               StringBuffer which)
            throws IOException {
        if (BER_FORMAT.equals(format)) {
            return decodeBer(params, which);
        } else {
            throw new IOException(UNKNOWN_FORMAT_MSG);
        }
    }

    /**
     * Normalises the format name: null, "" and "ECParametersBER" all become BER_FORMAT, and any
     * other name is rejected with the same message used by decodeFormatted.
     */
    protected String checkFormat(String format) throws IOException {
        if (format == null || format.equals("") || format.equals(BER_FORMAT)) {
            return BER_FORMAT;
        } else {
            throw new IOException(UNKNOWN_FORMAT_MSG);
        }
    }


    /**
     * The requested class is compared by fully qualified name, not by identity, so any class
     * carrying that name is served. A null paramSpec passes the EmptySpec test and then throws
     * NullPointerException at getName.
     */
    protected AlgorithmParameterSpec engineGetParameterSpec(
            Class paramSpec) throws InvalidParameterSpecException {

        // Asking for EmptySpec.class clears the stored parameters and returns null.
        if (paramSpec == EmptySpec.class) {
            this.wipe();
            return null;
        } else if (paramSpec.getName()
                .equals("com.rsa.jsafe.provider.ec.ECParameterSpec")) {
            // Reads the inherited params field as ECDomainParameters; a value of another type
            // fails this cast.
            return fromJsafeParams((ECDomainParameters) params);
        } else {
            throw new InvalidParameterSpecException(
                    "ParameterSpec requested does not match the algorithm.");
        }
    }

    protected void wipe() {
        super.wipe();
    }

    /**
     * This static helper method takes an ECParameterSpec
     * and turns it into the 9 tuple required by JSafe.
     * 
     * @param p
     *            curve parameters
     * @return An array of byte arrays with 9 entries corresponding to JSafe's
     *         order for the equivalent JSafe curve
     */
    public static byte[][] encodeCurve(ECParameterSpec p)
            throws ProviderException2 {

        EllipticCurve curve = p.getCurve();
        ECPoint point = p.getGenerator();
        // basis, field type, field, a, b, seed, base point, order, cofactor
        byte[][] comps = new byte[9][];

        // Both coordinates are padded to the same width, prec, so X and Y form equal halves of the
        // point encoding. For example, if prec is 32, pointBytes is 65 bytes long: 0x04 at index
        // 0, X at 1..32 and Y at 33..64.
        int prec = BitUtil.byteLength(curve.getField().getFieldSize());
        byte[] affineX = BigIntegerCodec.toPaddedBytes(point.getAffineX(), prec);
        byte[] affineY = BigIntegerCodec.toPaddedBytes(point.getAffineY(), prec);

        // Component 0 is always BASIS_TYPE. Components 1 and 2 are filled only after the field
        // type has been determined below.
        comps[0] = new byte[]{BASIS_TYPE};

        // a, b and the order are written with toBytes and are not padded to prec, unlike the point
        // coordinates.
        comps[3] = BigIntegerCodec.toBytes(curve.getA());
        comps[4] = BigIntegerCodec.toBytes(curve.getB());
        comps[5] = curve.getSeed();

        byte[] pointBytes = new byte[affineX.length
                + affineY.length +1];
        pointBytes[0] = UNCOMPRESSED_FORM;

        System.arraycopy(affineX, 0, pointBytes, 1,
                affineX.length);
        System.arraycopy(affineY, 0, pointBytes,
                affineX.length + 1,
                affineY.length);
        comps[6] = pointBytes;

        comps[7] = BigIntegerCodec.toBytes(p.getOrder());
        comps[8] = BigIntegerCodec.intToBytes(p.getCofactor());


        byte[] fieldType = new byte[1];
        byte[] fieldPolynomial;

        // Prime field: the type code is the literal 4, and the polynomial component is the bytes
        // of the prime p.
        if (curve.getField() instanceof ECFieldFp) {
            fieldType[0] = 4;

            BigInteger fieldField = ((ECFieldFp) curve.getField()).getP();
            fieldPolynomial = BigIntegerCodec.toBytes(fieldField);

        } else {
            // Any field that is not ECFieldFp is cast to ECFieldF2m, so a field of another class
            // throws ClassCastException here.
            ECFieldF2m binaryField = (ECFieldF2m) curve.getField();
            
            int[] ks = binaryField.getMidTermsOfReductionPolynomial();

            if(ks == null) {
            	fieldType[0] = HYBRID_FORM;
            	fieldPolynomial = BigIntegerCodec.intToBytes(binaryField.getM());
            } else if (ks.length == 1) {
            	fieldType[0] = TPBASIS_FORM;

	            byte[] fieldM = BigIntegerCodec.intToBytes(binaryField.getM());
	            byte[] fieldK = BigIntegerCodec.intToBytes(ks[0]);
	
	            fieldPolynomial = new byte[8];
	            System.arraycopy(fieldM, 0, fieldPolynomial, 0, 4);
	            System.arraycopy(fieldK, 0, fieldPolynomial, 4, 4);
            } else {
            	fieldType[0] = PPBASIS_FORM;
            	       	
            	byte[] fieldM = BigIntegerCodec.intToBytes(binaryField.getM());
	            byte[] fieldK1 = BigIntegerCodec.intToBytes(ks[0]);
	            byte[] fieldK2 = BigIntegerCodec.intToBytes(ks[1]);
	            byte[] fieldK3 = BigIntegerCodec.intToBytes(ks[2]);
	
	            fieldPolynomial = new byte[16];
	            System.arraycopy(fieldM, 0, fieldPolynomial, 0, 4);
	            System.arraycopy(fieldK1, 0, fieldPolynomial, 4, 4);
	            System.arraycopy(fieldK2, 0, fieldPolynomial, 8, 4);
	            System.arraycopy(fieldK3, 0, fieldPolynomial, 12, 4);
            }
        }

        comps[1] = fieldType;
        comps[2] = fieldPolynomial;

        return comps;
    }

    /**
     * Every BigInteger is built with signum 1, so the stored bytes are read as unsigned
     * magnitudes; a single byte 0xFF gives 255 rather than -1. a comes from getPrivateParams and b
     * from getPublicParams.
     */
    public static ECParameterSpec fromJsafeParams(ECDomainParameters param) {
        AlgorithmSpec context = param.getCurveDomain();
        BigInteger a = new BigInteger(1, context
                .getPrivateParams().toBytes());
        BigInteger b = new BigInteger(1, context
                .getPublicParams().toBytes());

        ECField field;

        // A prime field takes its modulus from the BlockTransform view of the public key. Any
        // other field type is treated as binary and built from getDegree and getBasis.
        if (context.getPublicKey().getFieldType() == FieldType2.PRIME_FIELD) { // prime field
                    BigInteger pUnsigned = new BigInteger(1, ((BlockTransform)context
                    .getPublicKey()).getModulus().toBytes());
            field = new ECFieldFp(pUnsigned);
        } else { // Otherwise we have binary field
            Parameters fb = (Parameters) context
                    .getPublicKey();
            
            field = new ECFieldF2m(fb.getDegree(),fb.getBasis());
        }


        EllipticCurve curve = new EllipticCurve(field, a, b);

        // The generator's affine coordinates come from the curve group, not from the domain object
        // used above.
        BigInteger baseX = new BigInteger(1, param.getCurveGroup().getX().toBytes());
        BigInteger baseY = new BigInteger(1, param.getCurveGroup().getY().toBytes());

        ECPoint base = new ECPoint(baseX, baseY);

        // The order n comes from getPrimeSpec and the cofactor h from getKeyLength, exactly as
        // these accessors return them.
        BigInteger n = new BigInteger(1, context.getPrimeSpec().toBytes());

        int h = context.getKeyLength();
        return new ECParameterSpec(curve, base, n, h);
    }

    /**
     * Lowercasing makes the lookup case-insensitive: "P-256" becomes "p-256" and maps to P256. A
     * null name throws NullPointerException, and an unknown name throws
     * InvalidAlgorithmParameterException.
     */
    public static CurveSpecification namedCurve(String name)
               throws InvalidAlgorithmParameterException {

        Object curveRefObj = NAMED_CURVES.get(name.toLowerCase());

        if ( curveRefObj == null)
            throw new InvalidAlgorithmParameterException ("Unsupported named"
                       + " curve " + name);

        return (CurveSpecification)curveRefObj;

    }

    /**
     * Resolves the name, fetches its curve data from the registry, creates an EC parameter set for
     * the given context, and loads the curve domain into it. The result must also be an
     * ECDomainParameters for the cast to succeed.
     */
    public static ECParamSet createNamedCurve(String name, FipsContext fipsContext)
               throws InvalidAlgorithmParameterException {
            CurveSpecification curveRef = namedCurve(name);

            CurveInfoProvider curveInfo =
               NamedCurveRegistry.getInstance().getCurve(curveRef);

            // A name can be present in NAMED_CURVES yet have no registry entry; that case is
            // reported with the same message as an unknown name.
            if (curveInfo == null)
                throw new InvalidAlgorithmParameterException ("Unsupported named"
                           + " curve " + name);

            ECParamSet curve = ImplementationSelector2.forSpec(KeyAlgorithm.EC)
                .createInstance(fipsContext);

            ((ECDomainParameters) curve).setCurveDomain(
                curveInfo.getParams());

            return curve;
        }
}
