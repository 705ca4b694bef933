/*
 * Stand-in for a class of the certificate library that 012_keys calls (no registry serves that library):
 * a small working replacement with only the members 012 calls, doing the real
 * ASN.1 / PKCS#10 / X.509 work through BouncyCastle (bcprov + bcpkix).
 */

package com.rsa.certj.cert;

import com.rsa.jsafe.JSAFE_PrivateKey;
import com.rsa.jsafe.JSAFE_PublicKey;
import com.rsa.jsafe.JSAFE_SecureRandom;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509v3CertificateBuilder;

/**
 * An X.509 certificate: built field by field and signed with the issuer's private key, or parsed
 * from its DER encoding. Version 2 means X.509 v3, the only version this builds.
 */
public class X509Certificate {

	private int version;
	private BigInteger serialNumber;
	private Date notBefore;
	private Date notAfter;
	private X500Name issuerName;
	private X500Name subjectName;
	private SubjectPublicKeyInfo subjectPublicKey;
	private byte[] encoding;

	public X509Certificate() {
	}

	public X509Certificate(byte[] der, int offset, int special) throws CertificateException {
		try {
			X509CertificateHolder holder = new X509CertificateHolder(Arrays.copyOfRange(der, offset, der.length));
			version = holder.getVersionNumber() - 1;
			serialNumber = holder.getSerialNumber();
			notBefore = holder.getNotBefore();
			notAfter = holder.getNotAfter();
			issuerName = X500Name.fromASN1(holder.getIssuer());
			subjectName = X500Name.fromASN1(holder.getSubject());
			subjectPublicKey = holder.getSubjectPublicKeyInfo();
			encoding = holder.getEncoded();
		} catch (Exception e) {
			throw new CertificateException("Not an X.509 certificate: " + e.getMessage(), e);
		}
	}

	public void setVersion(int version) {
		this.version = version;
		encoding = null;
	}

	/**
	 * The serial number is the unsigned integer held in b[offset .. offset+length-1].
	 */
	public void setSerialNumber(byte[] b, int offset, int length) {
		serialNumber = new BigInteger(1, Arrays.copyOfRange(b, offset, offset + length));
		encoding = null;
	}

	public void setValidity(Date notBefore, Date notAfter) {
		this.notBefore = notBefore;
		this.notAfter = notAfter;
		encoding = null;
	}

	public void setIssuerName(X500Name issuerName) {
		this.issuerName = issuerName;
		encoding = null;
	}

	public X500Name getSubjectName() {
		return subjectName;
	}

	public void setSubjectName(X500Name subjectName) {
		this.subjectName = subjectName;
		encoding = null;
	}

	public void setSubjectPublicKey(JSAFE_PublicKey publicKey) throws CertificateException {
		subjectPublicKey = CertjKeys.publicKeyInfo(publicKey);
		encoding = null;
	}

	public void signCertificate(String algorithm, String device, JSAFE_PrivateKey issuerKey, JSAFE_SecureRandom random)
			throws CertificateException {
		if (version != 2) {
			throw new CertificateException("Only version 2 (X.509 v3) certificates can be built, not " + version);
		}
		if (serialNumber == null || notBefore == null || notAfter == null || issuerName == null || subjectName == null
				|| subjectPublicKey == null) {
			throw new CertificateException("Serial number, validity, issuer, subject and public key must be set before signing");
		}
		try {
			encoding = new X509v3CertificateBuilder(issuerName.toASN1(), serialNumber, notBefore, notAfter,
					subjectName.toASN1(), subjectPublicKey).build(CertjKeys.signer(algorithm, issuerKey, random)).getEncoded();
		} catch (java.io.IOException e) {
			throw new CertificateException(e.getMessage(), e);
		}
	}

	public int getDERLen(int special) throws CertificateException {
		return encoded().length;
	}

	public void getDEREncoding(byte[] out, int offset, int special) throws CertificateException {
		byte[] der = encoded();
		System.arraycopy(der, 0, out, offset, der.length);
	}

	private byte[] encoded() throws CertificateException {
		if (encoding == null) {
			throw new CertificateException("The certificate is not signed");
		}
		return encoding;
	}
}
