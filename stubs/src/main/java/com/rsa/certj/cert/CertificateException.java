/*
 * Stand-in for a class of the certificate library that 012_keys calls (no registry serves that library):
 * a small working replacement with only the members 012 calls, doing the real
 * ASN.1 / PKCS#10 / X.509 work through BouncyCastle (bcprov + bcpkix).
 */

package com.rsa.certj.cert;

/**
 * A certificate or certificate request that cannot be parsed, built, signed or encoded.
 */
public class CertificateException extends Exception {

	private static final long serialVersionUID = 1L;

	public CertificateException(String message) {
		super(message);
	}

	public CertificateException(String message, Throwable cause) {
		super(message, cause);
	}
}
