/*
 * Stand-in for a class of the certificate library that 012_keys calls (no registry serves that library):
 * a small working replacement with only the members 012 calls, doing the real
 * ASN.1 / PKCS#10 / X.509 work through BouncyCastle (bcprov + bcpkix).
 */

package com.rsa.certj.cert;

/**
 * An X.500 name, RDN or attribute value that cannot be built or is looked up out of range.
 */
public class NameException extends Exception {

	private static final long serialVersionUID = 1L;

	public NameException(String message) {
		super(message);
	}
}
