package com.rsa.cryptoj.jce;

import java.io.IOException;
import java.util.Arrays;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.x509.GeneralName;

/**
 * A GeneralName (RFC 5280, kept encoded by the ASN.1 layer) as text, for CertUtil and
 * CertExtensionPrinter, read with BouncyCastle's GeneralName:
 * its choice's tag number, a directory name as a principal, and openssl's labels ("DNS:",
 * "email:", "URI:", "IP Address:", "DirName:", "Registered ID:", "othername:").
 */
final class NameFormatter {

    private final byte[] encoding;
    private final GeneralName name;

    /** A GeneralName, or a GeneralSubtree (CertUtil.getNameSubtrees), which stands for its base name. */
    NameFormatter(Asn1Node generalName) {
        this.encoding = (generalName instanceof AsnSequenceValue ? generalName.elementAt(0) : generalName).getEncoded();
        try {
            this.name = GeneralName.getInstance(ASN1Primitive.fromByteArray(encoding));
        } catch (IOException | IllegalArgumentException e) {
            throw new Asn1Exception("Invalid GeneralName: " + e.getMessage());
        }
    }

    int getTagNumber() {
        return name.getTagNo();
    }

    /** The directoryName as a principal; null for another kind of name. */
    X500Principal toPrincipal() {
        try {
            return name.getTagNo() == GeneralName.directoryName
                    ? new X500Principal(name.getName().toASN1Primitive().getEncoded()) : null;
        } catch (IOException e) {
            throw new Asn1Exception(e.getMessage());
        }
    }

    @Override
    public String toString() {
        ASN1Encodable value = name.getName();
        switch (name.getTagNo()) {
            case GeneralName.rfc822Name: return "email:" + ((ASN1String) value).getString();
            case GeneralName.dNSName: return "DNS:" + ((ASN1String) value).getString();
            case GeneralName.uniformResourceIdentifier: return "URI:" + ((ASN1String) value).getString();
            case GeneralName.directoryName: return "DirName:" + toPrincipal().getName(X500Principal.RFC2253);
            case GeneralName.registeredID: return "Registered ID:" + value;
            case GeneralName.iPAddress:
                try {
                    byte[] address = DEROctetString.getInstance(value).getOctets();
                    int half = address.length / 2;
                    // a name constraint's address and mask (RFC 5280, 4.2.1.10)
                    return "IP Address:" + (address.length == 8 || address.length == 32
                            ? new CertUtil().formatIpAddress(Arrays.copyOf(address, half)) + "/"
                                + new CertUtil().formatIpAddress(Arrays.copyOfRange(address, half, address.length))
                            : new CertUtil().formatIpAddress(address));
                } catch (IpAddressException e) {
                    return "IP Address:<invalid>";
                }
            case GeneralName.otherName:
                return "othername:" + org.bouncycastle.asn1.ASN1Sequence.getInstance(value).getObjectAt(0);
            default: return "[" + name.getTagNo() + "]" + ByteUtils.toHex(encoding);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NameFormatter && Arrays.equals(encoding, ((NameFormatter) other).encoding);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(encoding);
    }
}
