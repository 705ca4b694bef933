package com.rsa.cryptoj.provider;

import java.io.IOException;
import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.pkcs.DHParameter;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.DSAParameter;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

/**
 * The DSA and DH key objects' common part (written with them: the tree lacks the four, the public
 * ones DefaultPublicKeyParams and AlternatePublicKeyParams, the private ones its factories call
 * RandomEngine and MacEngine, names the tree gives other classes): three domain parts and the key's
 * value. Formats, by the names their callers use: "DSAPublicKey"/"DSAPrivateKey", p, q, g and y or x;
 * "DHPublicKey"/"DHPrivateKey", p, g, the private value length (four big-endian bytes) and y or x
 * (all unsigned big-endian bytes); "...Value", the value alone; "DSAPublicKeyX957BER",
 * "DSAPrivateKeyX957BER", "DHPublicKeyBER", "DHPrivateKeyBER", the X.509 SubjectPublicKeyInfo or
 * PKCS #8 PrivateKeyInfo (id-dsa of X9.57 with Dss-Parms, dhKeyAgreement of PKCS #3 with
 * DHParameter; the value an INTEGER), through BouncyCastle's ASN.1, as the JDK writes them.
 */
abstract class DomainKeyData extends MacCore {

    private final boolean dsa;
    private final boolean isPublic;
    private final String keyFormat;
    private final String valueFormat;
    private final String berFormat;
    /** The three domain parts, then the value. */
    private BigInteger[] values;

    DomainKeyData(boolean dsa, boolean isPublic) {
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
        ASN1ObjectIdentifier oid = dsa ? X9ObjectIdentifiers.id_dsa : PKCSObjectIdentifiers.dhKeyAgreement;
        ASN1Encodable params = dsa ? new DSAParameter(values[0], values[1], values[2])
            : new DHParameter(values[0], values[1], values[2].intValue());
        AlgorithmIdentifier algorithm = new AlgorithmIdentifier(oid, params);
        try {
            return new byte[][] { isPublic ? new SubjectPublicKeyInfo(algorithm, new ASN1Integer(values[3])).getEncoded("DER")
                : new PrivateKeyInfo(algorithm, new ASN1Integer(values[3])).getEncoded("DER") };
        } catch (IOException e) {
            throw new KeyFormatException("Could not encode the " + getName() + " key.");
        }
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
                DHParameter p = DHParameter.getInstance(algorithm.getParameters());
                BigInteger l = p.getL();
                read = new BigInteger[] { p.getP(), p.getG(), l == null ? BigInteger.ZERO : l, value.getValue() };
            } else {
                throw new KeyFormatException("Not a " + getName() + " key.");
            }
            values = read;
        } catch (IOException | IllegalArgumentException | ClassCastException | NullPointerException e) {
            throw new KeyFormatException("Invalid " + getName() + " key BER encoding.");
        }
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
