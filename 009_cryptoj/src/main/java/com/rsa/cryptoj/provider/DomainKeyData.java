package com.rsa.cryptoj.provider;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.DSAParameter;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

/**
 * The DSA and DH key objects' common part (the base of the four: the public ones
 * DefaultPublicKeyParams and AlternatePublicKeyParams, the private ones DsaPrivateKeyData and
 * DhPrivateKeyData, which their factories call RandomEngine and MacEngine, names other classes
 * bear): three domain parts and the key's value. Formats, by the names their callers use:
 * "DSAPublicKey"/"DSAPrivateKey", p, q, g and y or x; "DHPublicKey"/"DHPrivateKey", p, g, the
 * private value length (four big-endian bytes) and y or x (all unsigned big-endian bytes);
 * "...Value", the value alone; "DSAPublicKeyX957BER", "DSAPrivateKeyX957BER", "DHPublicKeyBER",
 * "DHPrivateKeyBER", the X.509 SubjectPublicKeyInfo or PKCS #8 PrivateKeyInfo (id-dsa of X9.57 with
 * Dss-Parms, dhKeyAgreement of PKCS #3 with DHParameter, whose AlgorithmIdentifier DhParamsCodec
 * writes and reads; the value an INTEGER), the rest through BouncyCastle's ASN.1, as the JDK writes
 * them (DhParamsCodec writes a private value length of 0 where the JDK leaves it out).
 */
public abstract class DomainKeyData extends MacCore implements DhParameterHolder {

    private final boolean dsa;
    private final boolean isPublic;
    private final String keyFormat;
    private final String valueFormat;
    private final String berFormat;
    /** The three domain parts, then the value. */
    private BigInteger[] values;
    /** The DH domain parts DhParamsCodec decodes. */
    private BigInteger[] decoded;

    protected DomainKeyData(boolean dsa, boolean isPublic) {
        this.dsa = dsa;
        this.isPublic = isPublic;
        String name = (dsa ? "DSA" : "DH") + (isPublic ? "Public" : "Private");
        keyFormat = name + "Key";
        valueFormat = name + "Value";
        berFormat = name + (dsa ? "KeyX957BER" : "KeyBER");
    }

    public String getName() {
        return dsa ? "DSA" : "DH";
    }

    public long getCapabilities() {
        return 1L;
    }

    public AlgorithmBase getKeyType() {
        if (isPublic)
            return dsa ? KeyType.DSA : KeyType.DH;
        return dsa ? KeyType2.DSA : KeyType2.DH;
    }

    public byte[][] getComponents(String format) throws KeyFormatException {
        if (values == null)
            throw new KeyFormatException(getName() + " key is not set.");
        if (valueFormat.equals(format))
            return new byte[][] { BigIntegerCodec.toUnsignedBytes(values[3]) };
        if (keyFormat.equals(format)) {
            byte[][] parts = new byte[4][];
            for (int i = 0; i < 4; i++)
                parts[i] = !dsa && i == 2 ? BigIntegerCodec.encodeInt(values[2].intValue())
                    : BigIntegerCodec.toUnsignedBytes(values[i]);
            return parts;
        }
        if (!berFormat.equals(format))
            throw new KeyFormatException("Unknown " + getName() + " key format: " + format);
        try {
            AlgorithmIdentifier algorithm = dsa ? new AlgorithmIdentifier(X9ObjectIdentifiers.id_dsa,
                new DSAParameter(values[0], values[1], values[2])) : AlgorithmIdentifier.getInstance(
                ASN1Primitive.fromByteArray(DhParamsCodec.encodeDhParams(bigNum(values[0]), bigNum(values[1]),
                values[2].intValue())));
            return new byte[][] { isPublic ? new SubjectPublicKeyInfo(algorithm, new ASN1Integer(values[3])).getEncoded("DER")
                : new PrivateKeyInfo(algorithm, new ASN1Integer(values[3])).getEncoded("DER") };
        } catch (IOException e) {
            throw new KeyFormatException("Could not encode the " + getName() + " key.");
        }
    }

    public String[] getFormats() {
        return values == null ? new String[0] : new String[] { keyFormat, valueFormat, berFormat };
    }

    /** "DSAParameters" p, q, g, or "DHParameters" p, g and the private value length (four bytes). */
    public ECParamSet getParams() {
        if (values == null)
            return null;
        ECParamSet params = ImplementationSelector2.forSpec(dsa ? KeyAlgorithm.DSA : KeyAlgorithm.DH).createInstance(context);
        params.setEncoded(dsa ? "DSAParameters" : "DHParameters", dsa ? new byte[][] { BigIntegerCodec.toBytes(values[0]),
            BigIntegerCodec.toBytes(values[1]), BigIntegerCodec.toBytes(values[2]) } : new byte[][] {
            BigIntegerCodec.toBytes(values[0]), BigIntegerCodec.toBytes(values[1]),
            BigIntegerCodec.encodeInt(values[2].intValue()) });
        return params;
    }

    public byte[][] getParts() throws KeyFormatException {
        return getComponents(keyFormat);
    }

    public byte[][] getEncodedParts() throws KeyFormatException {
        return getComponents(berFormat);
    }

    public void setComponents(String format, byte[][] parts) throws KeyFormatException {
        if (berFormat.equals(format) && parts != null && parts.length == 1) {
            decode(parts[0], 0);
        } else if (keyFormat.equals(format) && parts != null && parts.length == 4) {
            BigInteger[] read = new BigInteger[4];
            for (int i = 0; i < 4; i++)
                read[i] = parts[i] == null ? BigInteger.ZERO : new BigInteger(1, parts[i]);
            values = read;
        } else {
            throw new KeyFormatException("Invalid input for " + getName() + " key " + format + ".");
        }
    }

    public void setComponents(byte[][] parts) throws KeyFormatException {
        setComponents(keyFormat, parts);
    }

    public void decode(byte[] encoding, int offset) throws KeyFormatException {
        try {
            Object element = DefaultService.readFrom(encoding, offset);
            AlgorithmIdentifier algorithm;
            ASN1Integer value;
            if (isPublic) {
                SubjectPublicKeyInfo info = SubjectPublicKeyInfo.getInstance(element);
                algorithm = info.getAlgorithm();
                value = ASN1Integer.getInstance(info.parsePublicKey());
            } else {
                PrivateKeyInfo info = PrivateKeyInfo.getInstance(element);
                algorithm = info.getPrivateKeyAlgorithm();
                value = ASN1Integer.getInstance(info.parsePrivateKey());
            }
            BigInteger[] read;
            if (dsa && X9ObjectIdentifiers.id_dsa.equals(algorithm.getAlgorithm())) {
                DSAParameter p = DSAParameter.getInstance(algorithm.getParameters());
                read = new BigInteger[] { p.getP(), p.getQ(), p.getG(), value.getValue() };
            } else if (!dsa && PKCSObjectIdentifiers.dhKeyAgreement.equals(algorithm.getAlgorithm())) {
                decoded = null;
                if (!DhParamsCodec.decodeDhParams(this, algorithm.getEncoded("DER"), 0) || decoded == null)
                    throw new KeyFormatException("DH key without parameters.");
                read = new BigInteger[] { decoded[0], decoded[1], decoded[2], value.getValue() };
            } else {
                throw new KeyFormatException(encodingError());
            }
            values = read;
        } catch (IOException | IllegalArgumentException | ClassCastException | NullPointerException e) {
            throw new KeyFormatException(encodingError());
        }
    }

    /** The DH domain parts, as DhParamsCodec decodes them. */
    public void setParameters(byte[] p, int pOffset, int pLength, byte[] g, int gOffset, int gLength, int bits,
            boolean lPresent, byte[] l, int lOffset, int lLength) {
        decoded = new BigInteger[] { new BigInteger(1, p, pOffset, pLength), new BigInteger(1, g, gOffset, gLength),
            lPresent ? new BigInteger(l, lOffset, lLength) : BigInteger.ZERO };
    }

    private static BigNum bigNum(BigInteger value) {
        byte[] bytes = BigIntegerCodec.toUnsignedBytes(value);
        return KeyFactoryBase.forCurve(ImplementationType.JAVA).createPointFromBytes(bytes, 0, bytes.length);
    }

    private String encodingError() {
        return "Invalid " + getName() + (isPublic ? " public" : " private") + " key encoding.";
    }

    public boolean equals(Object other) {
        return other instanceof DomainKeyData && ((DomainKeyData) other).dsa == dsa
            && ((DomainKeyData) other).isPublic == isPublic && Arrays.equals(((DomainKeyData) other).values, values);
    }

    public int hashCode() {
        return Arrays.hashCode(values);
    }

    public Object clone() {
        try {
            DomainKeyData copy = (DomainKeyData) super.clone();
            copy.values = values == null ? null : (BigInteger[]) values.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new DataException("Object.clone() unexpectedly threw CloneNotSupportedException.", e);
        }
    }

    public void reset() {
        values = null;
    }
}
