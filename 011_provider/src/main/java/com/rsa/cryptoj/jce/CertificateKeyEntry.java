/*
 * Holds one private-key entry (alias, encoded private key node, certificate chain and key id) and
 * turns it on demand into an encoded key object. getKeyObject runs build while no key object is
 * cached. build takes the key id, usage, subject, authority key id and validity from the first
 * certificate, appends one encoded object per certificate to certObjects, and tags the result by
 * key type. getCertObjects is filled only by that build. getPrivateKey decodes the stored key node
 * with a decoder chosen by the alias.
 */
package com.rsa.cryptoj.jce;

import com.rsa.jsafe.cert.InvalidEncodingException;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CertificateKeyEntry extends CertificateObject {
	/**
	 * Chain with the entry's own certificate at index 0, which both getCertificate and build rely
	 * on.
	 */
	private Certificate[] certificates;
	private final String alias;
	private final Asn1Node privateKeyObject;
	private final List<Asn1Node> certObjects = new ArrayList<>();
	private Asn1Node keyObject;
	/**
	 * Set by the constructor, but build replaces it with the first certificate's subject key id.
	 */
	private byte[] keyId;

	CertificateKeyEntry(String alias, String iv, Certificate[] certificates,
			Asn1Node privateKeyObject, byte[] keyId,
			ProviderContext providerContext, final List<AlgorithmEntry> algs) {
		super(iv, providerContext,algs);
		// A null array stays null; otherwise a clone is kept, so later changes to the caller's
		// array have no effect here.
		if (certificates != null)
			this.certificates = certificates.clone();
		this.alias = alias;
		this.privateKeyObject = privateKeyObject;
		this.keyId = ByteArrays.copy(keyId);
	}

	byte[] getKeyId() {
		return keyId;
	}

	/**
	 * Appends at the end by copying into an array one longer. A certificate added after
	 * getKeyObject has built is not part of the cached key object.
	 */
	void addCertificate(Certificate cert) {
		if (certificates == null) {
			certificates = new Certificate[0];
		}
		Certificate[] newCertList = new Certificate[certificates.length + 1];
		System.arraycopy(certificates, 0, newCertList, 0, certificates.length);
		newCertList[certificates.length] = cert;
		certificates = newCertList;
	}

	Certificate getCertificate() {
		if (certificates == null || certificates.length == 0)
			return null;
		return certificates[0];
	}

	Certificate[] getCertificates() {
		// Returns a copy so callers cannot change the stored chain; null stays null.
		return certificates == null ? null : certificates.clone();
	}

	private void build() throws CertificateEncodingException,
			NoSuchAlgorithmException {
		if (privateKeyObject == null) {
			throw new InvalidEncodingException(
					"No key present for creating key entry");
		} else {
			// Ten usage flags, all false unless the first certificate has a key usage extension.
			boolean[] usage = new boolean[] { false, false, false, false,
					false, false, false, false, false, false };
			// Cleared so that only the first certificate can supply the id; the check after the
			// loop depends on this.
			this.keyId = null;
			byte[] authorityId = null;
			Asn1Node subject = null;
			Date validity = new Date();
			Date notAfter = null;

			if (certificates != null && certificates.length > 0) {
				for (int i = 0; i < certificates.length; i++) {
					// Every certificate must be an X509Certificate, or this cast throws
					// ClassCastException.
					X509Certificate cert = (X509Certificate) certificates[i];
					if (i == 0) {
						this.keyId = getSubjectKeyId(cert);
						if (cert.getKeyUsage() != null)
							usage = mapKeyUsage(cert.getKeyUsage());
						subject = getSubjectName(cert);
						authorityId = getAuthorityKeyId(cert);
						validity = cert.getNotBefore();
						notAfter = cert.getNotAfter();
					}
					Asn1Node obj = toPkcs15Object(name, cert, false);
					certObjects.add(obj);
				}
			}

			// Reached when there are no certificates or when the first certificate gives no
			// subject key id.
			if (this.keyId == null) {
				throw new InvalidEncodingException(
						"No certificates are associated with the private key");
			}

			Asn1Node commonKey = AsnBuilder.build("CommonKeyAttributes",
					new Object[] { this.keyId, usage, Boolean.valueOf(false),
							null, null, validity, notAfter });
					
			Asn1Node privateKey = null;
			
			// Without a subject name, the private-key attributes slot is left null.
			if (subject != null) {
				privateKey = AsnBuilder
						.build("CommonPrivateKeyAttributes",
								new Object[] { subject, null })
						.withImplicitTag(
								AsnBuilder.contextTag(0));
			}

			boolean[] oUsage = new boolean[] { true, false };
			Asn1Node commonObject = AsnBuilder.build("CommonObjectAttributes",
					new Object[] { name, oUsage, authorityId, null, null });

			keyObject = AsnBuilder.build("PKCS15Object", new Object[] { commonObject, commonKey, privateKey,
					privateKeyObject });

			// keyTypeCode receives the alias here. Any name other than RSA, EC, DH, DiffieHellman
			// or DSA throws NoSuchAlgorithmException, and no key object is stored.
			int type = keyTypeCode(alias);
			keyObject = keyObject.withImplicitTag(type);
		}
	}

	Asn1Node getKeyObject() throws CertificateEncodingException,
			NoSuchAlgorithmException {
		// Built on the first successful call and then returned from the cache.
		if (keyObject == null) {
			build();
		}

		return keyObject;
	}

	List<Asn1Node> getCertObjects() {
		return certObjects;
	}

	// Tag that marks the kind of private key in the encoded key object.
	private static int keyTypeCode(String algorithm)
			throws NoSuchAlgorithmException {
		if ("RSA".equals(algorithm)) {
			return 16;
		} else if ("EC".equals(algorithm)) {
			return AsnBuilder.contextTag(0);
		} else if ("DH".equals(algorithm)
				|| "DiffieHellman".equals(algorithm)) {
			return AsnBuilder.contextTag(1);
		} else if ("DSA".equals(algorithm)) {
			return AsnBuilder.contextTag(2);
		} else {
			throw new NoSuchAlgorithmException("Key type not supported: "
					+ algorithm);
		}
	}

	// Maps the certificate's key usage bits to the key entry's usage flags.
	private boolean[] mapKeyUsage(boolean[] usage) {
		// Input indices follow X509Certificate.getKeyUsage. A certificate with only
		// digitalSignature (0) gives flags 2 and 3, and one with keyEncipherment (2) and
		// keyAgreement (4) gives flags 5 and 8; flags 0, 4, 6 and 7 are never set.
		boolean[] bits = new boolean[10];
		if (usage[0] || usage[5] || usage[6]) {
			bits[3] = true;
			bits[2] = true;
		}

		if (usage[3]) {
			bits[1] = true;
		}

		if (usage[4]) {
			bits[8] = true;
		}

		if (usage[2]) {
			bits[5] = true;
		}

		if (usage[1]) {
			bits[9] = true;
		}

		return bits;
	}

	PrivateKey getPrivateKey(char[] password) throws IOException,
			InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {
		// The decoder is chosen by the alias and gets the stored key node, the password, the first
		// certificate (or null) and the inherited params and attributes.
		return PrivateKeyDecoders.forAlgorithm(alias).decodePrivateKey(alias,
				privateKeyObject, password,getCertificate(),params,attributes);
	}
}
