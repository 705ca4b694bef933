/*
 * Stand-in for a class of the certificate library that 012_keys calls (no registry serves that library):
 * a small working replacement with only the members 012 calls, doing the real
 * ASN.1 / PKCS#10 / X.509 work through BouncyCastle (bcprov + bcpkix).
 */

package com.rsa.certj.cert;

import java.util.ArrayList;
import java.util.List;

import org.bouncycastle.asn1.x500.AttributeTypeAndValue;

/**
 * A relative distinguished name: the attribute value assertions of one level of an X.500 name.
 */
public class RDN {

	private final List<AttributeValueAssertion> assertions = new ArrayList<AttributeValueAssertion>();

	public void addNameAVA(AttributeValueAssertion assertion) {
		assertions.add(assertion);
	}

	/**
	 * @return the first assertion of the given type, or null
	 */
	public AttributeValueAssertion getAttribute(int type) {
		for (AttributeValueAssertion assertion : assertions) {
			if (assertion.getType() == type) {
				return assertion;
			}
		}
		return null;
	}

	org.bouncycastle.asn1.x500.RDN toASN1() {
		AttributeTypeAndValue[] values = new AttributeTypeAndValue[assertions.size()];
		for (int i = 0; i < values.length; i++) {
			values[i] = assertions.get(i).toASN1();
		}
		return new org.bouncycastle.asn1.x500.RDN(values);
	}

	static RDN fromASN1(org.bouncycastle.asn1.x500.RDN asn1) {
		RDN rdn = new RDN();
		for (AttributeTypeAndValue typeAndValue : asn1.getTypesAndValues()) {
			rdn.addNameAVA(new AttributeValueAssertion(typeAndValue));
		}
		return rdn;
	}
}
