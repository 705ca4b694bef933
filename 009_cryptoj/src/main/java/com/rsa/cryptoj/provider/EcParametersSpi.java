package com.rsa.cryptoj.provider;

import java.math.BigInteger;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECField;
import java.security.spec.ECFieldF2m;
import java.security.spec.ECFieldFp;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.security.spec.InvalidParameterSpecException;

/**
 * Algorithm parameters for elliptic curves, accepting
 * {@code ECParameterSpec} and {@code ECGenParameterSpec}.
 */
public class EcParametersSpi extends EcAlgorithmParameters {

    /**
     * Constructs a new EC parameter spi instance.
     */
    public EcParametersSpi() {
        this(DefaultRandom.getDefault());
    }

    /**
     * Constructs a new EC parameters spi instance.
     *
     * @param config the FIPS context to which this instance conforms.
     */
    public EcParametersSpi(FipsContext config) {
        super(config);
    }

    /**
     *  {@inheritDoc}
     */
    protected byte[][] encodeSpec(
        AlgorithmParameterSpec spec, StringBuffer algId)
        throws InvalidParameterSpecException {

        AlgorithmParameterSpec realSpec = spec;
        // Standard specs are wrapped in adapters; any other spec goes to the superclass unchanged.
        if (spec instanceof ECParameterSpec) {
            realSpec = new EcParameterSpecAdapter((ECParameterSpec) spec);
        } else if (spec instanceof ECGenParameterSpec) {
            realSpec = new NamedEcParameterSpec((ECGenParameterSpec) spec);
        }

        return super.encodeSpec(realSpec, algId);
    }

    /**
     *  {@inheritDoc}
     */
    protected AlgorithmParameterSpec engineGetParameterSpec(Class paramSpec)
            throws InvalidParameterSpecException {

        // The match is by class name, so only the exact ECParameterSpec class takes this path, not
        // its subclasses.
        if (paramSpec.getName().equals("java.security.spec.ECParameterSpec")) {
            // This assumes the stored params are ECDomainParameters; any other type fails on the
            // cast.
            return toEcParameterSpec((ECDomainParameters) this.params);
        }
        return super.engineGetParameterSpec(paramSpec);
    }

    protected void wipe() {
        super.wipe();
    }

    /**
     * Converts EC parameter specs to byte arrays.
     *
     * @param spec the curve in {@link java.security.spec.ECParameterSpec}
     *        form.
     *
     * @return the encoded curve parameters.
     */
    public static byte[][] encodeCurve(ECParameterSpec spec)
        throws ProviderException2 {
        return encodeCurve(new EcParameterSpecAdapter(spec));
    }

    /**
     * Converts ECDomainParameters to ECParameterSpec.
     *
     * @param domainParams the curve parameters.
     *
     * @return the equivalent ECParameterSpec.
     */
    public static ECParameterSpec toEcParameterSpec(
            ECDomainParameters domainParams) {

        AlgorithmSpec keyKontext = domainParams.getCurveDomain();

        // cmag holds coefficient A and amag holds coefficient B; they are passed to EllipticCurve
        // in that order, as a and b.
        final SignedMagnitude cmag =
                new SignedMagnitude(1,
                keyKontext.getPrivateParams().toBytes());
        final SignedMagnitude amag =
                new SignedMagnitude(1,
                keyKontext.getPublicParams().toBytes());

        ECField encodeField;
        // Any field type other than PRIME_FIELD is treated as a binary field Parameters.
        if (keyKontext.getPublicKey().getFieldType() == FieldType2.PRIME_FIELD) {
            BigInteger primeModulus = 
                    new BigInteger(
                    1, ((BlockTransform) keyKontext.getPublicKey()).getModulus()
                    .getBytes());
            encodeField = new ECFieldFp(primeModulus);
        } else {
            Parameters binaryField = (Parameters) keyKontext.getPublicKey();
            // The JDK takes the middle terms in descending order; the field holds them ascending.
            int[] terms = binaryField.getBasis();
            for (int i = 0; i < terms.length / 2; i++) {
                int t = terms[i];
                terms[i] = terms[terms.length - 1 - i];
                terms[terms.length - 1 - i] = t;
            }
            encodeField =
                    new ECFieldF2m(binaryField.getDegree(),
                    terms);
        }
        // Both magnitudes are prepared before they are passed to EllipticCurve, and released only
        // after it returns.
        cmag.prepare();
        amag.prepare();
        EllipticCurve curve = new EllipticCurve(encodeField, cmag, amag);

        // Release the coefficient magnitudes once the curve is built
        cmag.release();
        amag.release();

        // A signum of 1 keeps the coordinates non-negative whatever their top bit.
        BigInteger baseX =
                new BigInteger(1, domainParams.getCurveGroup().getX()
                        .toBytes());
        BigInteger baseY =
                new BigInteger(1, domainParams.getCurveGroup().getY()
                        .toBytes());
        ECPoint basePoint = new ECPoint(baseX, baseY);

        BigInteger reducedOrder =
                new BigInteger(1, keyKontext.getPrimeSpec().getBytes());

        // The cofactor is taken from getKeyLength().
        int reducedCofactor = keyKontext.getKeyLength();

        return new ECParameterSpec(curve, basePoint, reducedOrder,
                reducedCofactor);
    }
}
