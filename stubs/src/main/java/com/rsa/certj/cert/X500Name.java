/*
 * Stand-in for a class of the certificate library that 012_keys calls (no registry serves that library):
 * a small working replacement with only the members 012 calls, doing the real
 * ASN.1 / PKCS#10 / X.509 work through BouncyCastle (bcprov + bcpkix).
 */

package com.rsa.certj.cert;

import java.util.ArrayList;
import java.util.List;

/**
 * An X.500 distinguished name as an ordered list of RDNs.
 */
public class X500Name {

	private final List<RDN> rdns = new ArrayList<RDN>();

	public void addRDN(RDN rdn) {
		rdns.add(rdn);
	}

	/**
	 * @return the first assertion of the given type in any RDN, or null
	 */
	public AttributeValueAssertion getAttribute(int type) {
		for (RDN rdn : rdns) {
			AttributeValueAssertion assertion = rdn.getAttribute(type);
			if (assertion != null) {
				return assertion;
			}
		}
		return null;
	}

	public int getRDNCount() {
		return rdns.size();
	}

	public RDN getRDN(int index) throws NameException {
		checkIndex(index);
		return rdns.get(index);
	}

	public void removeRDN(int index) throws NameException {
		checkIndex(index);
		rdns.remove(index);
	}

	private void checkIndex(int index) throws NameException {
		if (index < 0 || index >= rdns.size()) {
			throw new NameException("No RDN at index " + index + " of " + rdns.size());
		}
	}

	org.bouncycastle.asn1.x500.X500Name toASN1() {
		org.bouncycastle.asn1.x500.RDN[] values = new org.bouncycastle.asn1.x500.RDN[rdns.size()];
		for (int i = 0; i < values.length; i++) {
			values[i] = rdns.get(i).toASN1();
		}
		return new org.bouncycastle.asn1.x500.X500Name(values);
	}

	static X500Name fromASN1(org.bouncycastle.asn1.x500.X500Name asn1) {
		X500Name name = new X500Name();
		for (org.bouncycastle.asn1.x500.RDN rdn : asn1.getRDNs()) {
			name.addRDN(RDN.fromASN1(rdn));
		}
		return name;
	}
}
