/*
 * Stand-in for a class of the certificate library that 012_keys calls (no registry serves that library):
 * a small working replacement with only the members 012 calls, doing the real
 * ASN.1 / PKCS#10 / X.509 work through BouncyCastle (bcprov + bcpkix).
 */

package com.rsa.certj.cert;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.BERTags;
import org.bouncycastle.asn1.DERPrintableString;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.x500.AttributeTypeAndValue;

/**
 * One attribute of an X.500 name: a type number, its OID and a string value. The tag names the
 * ASN.1 string type in its upper byte (0x0C00 UTF8String, 0x1300 PrintableString).
 */
public class AttributeValueAssertion {

	/** type 0 */
	public static final String COMMON_NAME_OID = "2.5.4.3";
	/** type 14 */
	public static final String SERIAL_NUMBER_OID = "2.5.4.5";

	private final int type;
	private final ASN1ObjectIdentifier oid;
	private final ASN1Encodable value;

	public AttributeValueAssertion(int type, String oid, int tag, String value) throws NameException {
		this.type = type;
		try {
			this.oid = new ASN1ObjectIdentifier(oid);
		} catch (RuntimeException e) {
			throw new NameException("Not an OID: " + oid);
		}
		if (value == null) {
			throw new NameException("No value for attribute " + oid);
		}
		switch (tag >> 8) {
		case BERTags.UTF8_STRING:
			this.value = new DERUTF8String(value);
			break;
		case BERTags.PRINTABLE_STRING:
			if (!DERPrintableString.isPrintableString(value)) {
				throw new NameException("Not a printable string: " + value);
			}
			this.value = new DERPrintableString(value);
			break;
		default:
			throw new NameException("Unsupported string tag " + tag);
		}
	}

	AttributeValueAssertion(AttributeTypeAndValue typeAndValue) {
		this.oid = typeAndValue.getType();
		this.value = typeAndValue.getValue();
		if (COMMON_NAME_OID.equals(oid.getId())) {
			this.type = 0;
		} else if (SERIAL_NUMBER_OID.equals(oid.getId())) {
			this.type = 14;
		} else {
			this.type = -1;
		}
	}

	public String getStringAttribute() {
		return value instanceof ASN1String ? ((ASN1String) value).getString() : value.toString();
	}

	int getType() {
		return type;
	}

	AttributeTypeAndValue toASN1() {
		return new AttributeTypeAndValue(oid, value);
	}
}
