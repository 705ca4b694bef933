package com.rsa.cryptoj.provider;

import java.io.IOException;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.nist.NISTNamedCurves;
import org.bouncycastle.asn1.sec.SECNamedCurves;
import org.bouncycastle.asn1.x9.X962NamedCurves;

/**
 * An OBJECT IDENTIFIER in an ASN.1 template, whose value is a name from the table its callers
 * number (its callers are ECParametersCodec and DhParamsCodec):
 * table 5, the X9.62 field and basis types (ECPRIME, EC2SET, EC2SETGN, EC2SETTP, EC2SETPP);
 * table 6, the key agreement algorithms (DH, PKCS #3); table 4, the key algorithms of X.509 and
 * PKCS #8 (EC, X9.62's id-ecPublicKey; DSA, X9.57's id-dsa), table 3 the same (EcKeyCodec and 008's
 * DsaPrivateKeyImpl read EC and DSA keys' algorithm with it); table 11, the named curves (by their X9.62
 * or SEC names, from BouncyCastle's tables); table 16, the library's named curves (P192 ... B571, the
 * names of CurveSpecification, as BouncyCastle's NIST table holds them with a hyphen, P-192 ...); any
 * other table, the identifier's dotted form. The
 * OID's encoding is BouncyCastle's.
 */
public class ObjectIdElement extends BerElement {

    private static final String[][] TABLE_5 = {
        { "ECPRIME", "1.2.840.10045.1.1" }, { "EC2SET", "1.2.840.10045.1.2" },
        { "EC2SETGN", "1.2.840.10045.1.2.3.1" }, { "EC2SETTP", "1.2.840.10045.1.2.3.2" },
        { "EC2SETPP", "1.2.840.10045.1.2.3.3" } };
    private static final String[][] TABLE_6 = { { "DH", "1.2.840.113549.1.3.1" } };
    private static final String[][] TABLE_4 = { { "EC", "1.2.840.10045.2.1" }, { "DSA", "1.2.840.10040.4.1" } };

    /** The name (or dotted identifier) the element holds. */
    public String value;
    private int table;

    public ObjectIdElement(int tag) {
        super(tag, 0x600);
    }

    public ObjectIdElement(int tag, int table) {
        this(tag);
        this.table = table;
    }

    public ObjectIdElement(int tag, boolean present, int tagClass, String value, int table) {
        super(tag, present, tagClass, 0x600);
        this.value = value;
        this.table = table;
    }

    /** An element given as the contents octets of its identifier. */
    public ObjectIdElement(int tag, boolean present, int tagClass, byte[] data, int offset, int length) {
        super(tag, present, tagClass, 0x600);
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    /** The contents octets of the identifier name stands for in table (008's KeyDataReader.encode). */
    public static byte[] encode(String name, int table) throws BerException {
        return new ObjectIdElement(0, true, 0, name, table).contents();
    }

    byte[] contents() throws BerException {
        if (value == null)
            return super.contents();
        String dotted = toOid(value, table);
        if (dotted == null)
            throw new BerException("No object identifier for " + value + ".");
        try {
            byte[] der = new ASN1ObjectIdentifier(dotted).getEncoded();
            return Arrays.copyOfRange(der, 2, der.length);
        } catch (IOException | IllegalArgumentException e) {
            throw new BerException("Bad object identifier " + dotted + ".");
        }
    }

    void decoded(byte[] buffer, int start, int contents, int end) throws BerException {
        super.decoded(buffer, start, contents, end);
        try {
            String dotted = ((ASN1ObjectIdentifier) ASN1Primitive.fromByteArray(
                    Arrays.copyOfRange(buffer, start, end))).getId();
            String name = toName(dotted, table);
            value = name != null ? name : dotted;
        } catch (IOException | ClassCastException e) {
            throw new BerException("Bad object identifier.");
        }
    }

    private static String toOid(String name, int table) {
        String[][] t = table == 5 ? TABLE_5 : table == 6 ? TABLE_6 : table == 4 || table == 3 ? TABLE_4 : null;
        if (t != null) {
            for (String[] row : t)
                if (row[0].equals(name))
                    return row[1];
            return null;
        }
        if (table == 11) {
            ASN1ObjectIdentifier oid = X962NamedCurves.getOID(name);
            if (oid == null)
                oid = SECNamedCurves.getOID(name);
            return oid == null ? null : oid.getId();
        }
        if (table == 16) {
            ASN1ObjectIdentifier oid = name.length() < 2 ? null
                    : NISTNamedCurves.getOID(name.charAt(0) + "-" + name.substring(1));
            return oid == null ? null : oid.getId();
        }
        return name;
    }

    private static String toName(String dotted, int table) {
        String[][] t = table == 5 ? TABLE_5 : table == 6 ? TABLE_6 : table == 4 || table == 3 ? TABLE_4 : null;
        if (t != null) {
            for (String[] row : t)
                if (row[1].equals(dotted))
                    return row[0];
            return null;
        }
        if (table == 11) {
            ASN1ObjectIdentifier oid = new ASN1ObjectIdentifier(dotted);
            String name = X962NamedCurves.getName(oid);
            return name != null ? name : SECNamedCurves.getName(oid);
        }
        if (table == 16) {
            String name = NISTNamedCurves.getName(new ASN1ObjectIdentifier(dotted));
            return name == null ? null : name.replace("-", "");
        }
        return null;
    }
}
