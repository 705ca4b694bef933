/*
 * Part of the stand-in for the certificate library 012_keys calls (see the other classes of this
 * package): moves RSA keys between the crypto library's key objects and BouncyCastle, and turns
 * the library's signature algorithm names into signers.
 */

package com.rsa.certj.cert;

import com.rsa.jsafe.JSAFE_PrivateKey;
import com.rsa.jsafe.JSAFE_PublicKey;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

final class CertjKeys {

	private CertjKeys() {
	}

	static SubjectPublicKeyInfo publicKeyInfo(JSAFE_PublicKey key) throws CertificateException {
		try {
			return SubjectPublicKeyInfo.getInstance(key.getKeyData("RSAPublicKeyBER")[0]);
		} catch (Exception e) {
			throw new CertificateException("Not an RSA public key: " + e.getMessage(), e);
		}
	}

	static JSAFE_PublicKey publicKey(SubjectPublicKeyInfo info, String device) throws CertificateException {
		try {
			return JSAFE_PublicKey.getInstance(info.getEncoded(), 0, device);
		} catch (Exception e) {
			throw new CertificateException("Not an RSA public key: " + e.getMessage(), e);
		}
	}

	/**
	 * @param algorithm "&lt;digest&gt;/RSA/PKCS1Block01Pad", e.g. "SHA1/RSA/PKCS1Block01Pad"
	 */
	static ContentSigner signer(String algorithm, JSAFE_PrivateKey key, SecureRandom random) throws CertificateException {
		String[] parts = algorithm == null ? new String[0] : algorithm.split("/");
		if (parts.length != 3 || !"RSA".equals(parts[1]) || !"PKCS1Block01Pad".equals(parts[2])) {
			throw new CertificateException("Unsupported signature algorithm " + algorithm);
		}
		try {
			PrivateKey privateKey = KeyFactory.getInstance("RSA")
					.generatePrivate(new PKCS8EncodedKeySpec(key.getKeyData("RSAPrivateKeyBER")[0]));
			JcaContentSignerBuilder builder = new JcaContentSignerBuilder(parts[0].replace("-", "") + "withRSA");
			if (random != null) {
				builder.setSecureRandom(random);
			}
			return builder.build(privateKey);
		} catch (Exception e) {
			throw new CertificateException("Cannot sign with " + algorithm + ": " + e.getMessage(), e);
		}
	}
}
