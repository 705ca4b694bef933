package com.rsa.cryptoj.keyfactory;

import com.rsa.crypto.DHParams;
import com.rsa.crypto.DomainParams;
import com.rsa.crypto.ECParams;
import com.rsa.crypto.InvalidAlgorithmParameterException;
import com.rsa.crypto.KeyBuilder;
import com.rsa.crypto.PQGParams;
import com.rsa.cryptoj.jce.JcaKeys;
import com.rsa.cryptoj.jce.ParamsEncoder;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.spec.ECFieldF2m;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

/**
 * Domain parameters as key data components and as BER. Components are unsigned big-endian values:
 * <ul>
 * <li>"EC" (9): field type (0 prime, 1 binary), the prime or the binary field's reduction
 * polynomial, a, b, generator x, generator y, order, cofactor, seed (empty when none);
 * "ECParametersExtended" (12) adds the curve name (empty for an explicit curve), the curve digest
 * and the generator seed, which the module does not keep (empty).</li>
 * <li>"DSA" (3): p, q, g; "DSAParametersExtended" (6) adds seed, counter and digest name, which
 * plain PQG parameters do not keep (empty, 0, empty).</li>
 * </ul>
 * BER is X9.62 ECParameters for EC, Dss-Parms (p, q, g) for DSA, PKCS #3 DHParameter (p, g) for DH
 * and X9.42 DomainParameters (p, g, q) for X942DH.
 */
public final class ParameterCodec {

    private static final byte[] EMPTY = new byte[0];

    private ParameterCodec() {
    }

    static byte[][] encode(String format, DomainParams params) {
        if (format.startsWith("EC")) {
            ECParameterSpec spec = JcaKeys.toSpec((ECParams) params);
            boolean prime = spec.getCurve().getField() instanceof ECFieldFp;
            BigInteger field = prime ? ((ECFieldFp) spec.getCurve().getField()).getP()
                    : ((ECFieldF2m) spec.getCurve().getField()).getReductionPolynomial();
            byte[] seed = spec.getCurve().getSeed();
            List<byte[]> out = new ArrayList<>(List.of(new byte[] {(byte) (prime ? 0 : 1)}, bytes(field),
                bytes(spec.getCurve().getA()), bytes(spec.getCurve().getB()),
                bytes(spec.getGenerator().getAffineX()), bytes(spec.getGenerator().getAffineY()),
                bytes(spec.getOrder()), bytes(BigInteger.valueOf(spec.getCofactor())), seed == null ? EMPTY : seed));
            if (format.equals("ECParametersExtended")) {
                String name = ((ECParams) params).getCurveName();
                out.addAll(List.of(name == null ? EMPTY : name.getBytes(StandardCharsets.UTF_8), EMPTY, EMPTY));
            }
            return out.toArray(new byte[0][]);
        }
        PQGParams pqg = (PQGParams) params;
        if (format.equals("DSAParametersExtended")) {
            return new byte[][] {pqg.getP(), pqg.getQ(), pqg.getG(), EMPTY, new byte[] {0}, EMPTY};
        }
        return new byte[][] {pqg.getP(), pqg.getQ(), pqg.getG()};
    }

    /** Domain parameters of the algorithm ("EC" or "DSA") from their components, either layout. */
    public static DomainParams decode(String algorithm, byte[][] c, KeyBuilder builder) {
        if (algorithm.equals("EC") && (c.length == 9 || c.length == 12)) {
            if (c.length == 12 && c[9].length > 0) {
                return builder.newECParams(new String(c[9], StandardCharsets.UTF_8));
            }
            byte[] seed = c[8].length == 0 ? null : c[8];
            int cofactor = new BigInteger(1, c[7]).intValue();
            if (c[0].length == 1 && c[0][0] == 0) {
                return builder.newECParams(c[1], c[2], c[3], seed, c[4], c[5], cofactor, c[6], null, 1);
            }
            BigInteger polynomial = new BigInteger(1, c[1]);
            int degree = polynomial.bitLength() - 1;
            List<Integer> terms = new ArrayList<>();
            for (int i = degree - 1; i > 0; i--) {
                if (polynomial.testBit(i)) {
                    terms.add(i);
                }
            }
            return builder.newECParams(degree, terms.stream().mapToInt(Integer::intValue).toArray(), c[2], c[3],
                    seed, c[4], c[5], cofactor, c[6], null, 1, null, null);
        }
        if (algorithm.equals("DSA") && (c.length == 3 || c.length == 6)) {
            return builder.newPQGParams(c[0], c[1], c[2]);
        }
        throw new InvalidAlgorithmParameterException("Invalid " + algorithm + " parameter components.");
    }

    /** The BER encoding of domain parameters of the algorithm ("EC", "DSA", "DH", "X942DH"). */
    static byte[] encodeBer(String algorithm, DomainParams params) {
        if (algorithm.equals("EC")) {
            return ParamsEncoder.encode("EC", (ECParams) params);
        }
        PQGParams pqg = (PQGParams) params;
        byte[][] values = algorithm.equals("DSA") ? new byte[][] {pqg.getP(), pqg.getQ(), pqg.getG()}
                : algorithm.equals("X942DH") ? new byte[][] {pqg.getP(), pqg.getG(), pqg.getQ()}
                : new byte[][] {pqg.getP(), pqg.getG()};
        ASN1EncodableVector v = new ASN1EncodableVector();
        for (byte[] value : values) {
            v.add(new ASN1Integer(new BigInteger(1, value)));
        }
        try {
            return new DERSequence(v).getEncoded("DER");
        } catch (IOException e) {
            throw new InvalidAlgorithmParameterException(e.getMessage());
        }
    }

    /** Domain parameters of the algorithm from their BER encoding. */
    public static DomainParams decodeBer(String algorithm, byte[] ber, KeyBuilder builder) {
        try {
            if (algorithm.equals("EC")) {
                return JcaKeys.ecParams(ber, builder);
            }
            ASN1Sequence seq = ASN1Sequence.getInstance(ber);
            byte[][] v = new byte[seq.size()][];
            for (int i = 0; i < v.length; i++) {
                v[i] = bytes(ASN1Integer.getInstance(seq.getObjectAt(i)).getValue());
            }
            if (algorithm.equals("DSA") && v.length == 3) {
                return builder.newPQGParams(v[0], v[1], v[2]);
            } else if (algorithm.equals("X942DH") && v.length >= 3) {
                return builder.newDHParams(v[0], v[1], v[2], 0);
            } else if (algorithm.equals("DH") && v.length >= 2) {
                return builder.newDHParams(v[0], v[1], null, 0);
            }
        } catch (IOException | IllegalArgumentException e) {
            throw new InvalidAlgorithmParameterException(e.getMessage());
        }
        throw new InvalidAlgorithmParameterException("Invalid " + algorithm + " parameters.");
    }

    static byte[] bytes(BigInteger value) {
        return BigIntegerUtil.toBytes(value);
    }
}
