/*
 * Stand-in for a class of the certificate library that 012_keys calls (no registry serves that library):
 * a small working replacement with only the members 012 calls, doing the real
 * ASN.1 / PKCS#10 / X.509 work through BouncyCastle (bcprov + bcpkix).
 */

package com.rsa.certj.cert;

import com.rsa.jsafe.JSAFE_PrivateKey;
import com.rsa.jsafe.JSAFE_PublicKey;
import com.rsa.jsafe.JSAFE_SecureRandom;

import java.util.Arrays;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.PKCS10CertificationRequestBuilder;

/**
 * A PKCS#10 certificate request: built from a subject name and public key and signed with the
 * subject's private key, or parsed from its DER encoding.
 */
public class PKCS10CertRequest {

	private X500Name subjectName;
	private SubjectPublicKeyInfo subjectPublicKey;
	private byte[] encoding;

	public PKCS10CertRequest() {
	}

	public PKCS10CertRequest(byte[] der, int offset, int special) throws CertificateException {
		try {
			PKCS10CertificationRequest request = new PKCS10CertificationRequest(Arrays.copyOfRange(der, offset, der.length));
			subjectName = X500Name.fromASN1(request.getSubject());
			subjectPublicKey = request.getSubjectPublicKeyInfo();
			encoding = request.getEncoded();
		} catch (Exception e) {
			throw new CertificateException("Not a PKCS#10 certificate request: " + e.getMessage(), e);
		}
	}

	public void setSubjectName(X500Name subjectName) {
		this.subjectName = subjectName;
		encoding = null;
	}

	public X500Name getSubjectName() {
		return subjectName;
	}

	public void setSubjectPublicKey(JSAFE_PublicKey publicKey) throws CertificateException {
		subjectPublicKey = CertjKeys.publicKeyInfo(publicKey);
		encoding = null;
	}

	public JSAFE_PublicKey getSubjectPublicKey(String device) throws CertificateException {
		return CertjKeys.publicKey(subjectPublicKey, device);
	}

	public void signCertRequest(String algorithm, String device, JSAFE_PrivateKey privateKey, JSAFE_SecureRandom random)
			throws CertificateException {
		if (subjectName == null || subjectPublicKey == null) {
			throw new CertificateException("Subject name and public key must be set before signing");
		}
		try {
			encoding = new PKCS10CertificationRequestBuilder(subjectName.toASN1(), subjectPublicKey)
					.build(CertjKeys.signer(algorithm, privateKey, random)).getEncoded();
		} catch (java.io.IOException e) {
			throw new CertificateException(e.getMessage(), e);
		}
	}

	public boolean verifyCertRequest(String device) throws CertificateException {
		try {
			return new PKCS10CertificationRequest(encoded()).isSignatureValid(
					new JcaContentVerifierProviderBuilder().build(subjectPublicKey));
		} catch (Exception e) {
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
			throw new CertificateException("The certificate request is not signed");
		}
		return encoding;
	}
}
