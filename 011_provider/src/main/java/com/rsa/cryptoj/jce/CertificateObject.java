/*
 * Builds a PKCS#15 certificate object from an X509Certificate, using a name, provider context and
 * attribute list held for the object's lifetime. toPkcs15Object first gathers the subject key ID,
 * subject name and authority key ID through the helpers. It then assembles the common,
 * certificate-specific and X.509 attribute nodes into one PKCS15Object node. The creation time is
 * fixed at construction.
 */
package com.rsa.cryptoj.jce;

import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.List;

public abstract class CertificateObject {
	/**
	 * These two false flags are used as the CommonObjectAttributes flags for every object built
	 * here.
	 */
	private static final boolean[] defaultFlags = new boolean[] { false, false };

	CertificateObject(String name, ProviderContext params, List<AlgorithmEntry> attributes) {
		this.attributes = attributes;
		this.creationDate = new Date();
		this.name = name;
		this.params = params;
	}

	public Date getCreationDate() {
		// A copy is returned so callers cannot change the stored creation time.
		return (Date) this.creationDate.clone();
	}

	public String getName() {
		return this.name;
	}

	Asn1Node getSubjectName(X509Certificate cert) {
		return AsnBuilder.decodeBytes("Name", cert.getSubjectX500Principal().getEncoded());
	}

	/**
	 * The SubjectKeyIdentifier extension is preferred; when it is absent, the ID is computed as a
	 * hash of the public key using the held context and attributes, and a missing digest algorithm
	 * is rethrown unchecked.
	 */
	byte[] getSubjectKeyId(X509Certificate cert) {
		byte[] outBytes = null;
		byte[] extBytes = CertUtil.getExtensionBytes(cert, AsymAlgorithm.SUBJECT_KEY_IDENTIFIER);
		if (extBytes != null) {
			outBytes = ((OctetStringValue) AsnBuilder.decodeBytes("SubjectKeyIdentifier", extBytes)).getOctets();
		} else {
			try {
				outBytes = CertUtil.computeKeyHash(cert.getPublicKey(), this.params, this.attributes);
			} catch (NoSuchAlgorithmException e) {
				throw new RuntimeException(e);
			}
		}
		return outBytes;
	}

	/**
	 * Returns null when the extension is absent or carries no keyIdentifier field.
	 */
	byte[] getAuthorityKeyId(X509Certificate cert) {
		byte[] outBytes = null;
		byte[] extBytes = CertUtil.getExtensionBytes(cert, AsymAlgorithm.AUTHORITY_KEY_IDENTIFIER);
		if (extBytes != null) {
			Asn1Node idNode = AsnBuilder.decodeBytes("AuthorityKeyIdentifier", extBytes).child("keyIdentifier");
			if (idNode != null)
				outBytes = ((OctetStringValue) idNode).getOctets();
		}
		return outBytes;
	}

	Asn1Node toPkcs15Object(String path, X509Certificate cert, boolean intendedUsage) throws CertificateEncodingException {
		byte[] subjectKeyId = getSubjectKeyId(cert);
		Asn1Node subjectName = getSubjectName(cert);
		byte[] authKeyId = getAuthorityKeyId(cert);

		// getBasicConstraints returns -1 for a non-CA certificate, so any value of 0 or more marks
		// a CA.
		boolean isCa = cert.getBasicConstraints() >= 0;

		Asn1Node issuerName = AsnBuilder.decodeBytes("Name", cert.getIssuerX500Principal().getEncoded());
		Asn1Node issuerId = AsnBuilder.build("IssuerAndSerialNumber", new Object[] { issuerName, cert.getSerialNumber() });

		// Identifier type 1 carries the issuer and serial number; type 2 carries the subject key
		// ID and is built only when one exists.
		Asn1Node credId = AsnBuilder.build("CredentialIdentifier", new Object[] { Integer.valueOf(1), issuerId });
		Asn1Node subjectKeyIdCredNode = null;
		if (subjectKeyId != null) {
			Asn1Node keyIdNode = AsnBuilder.build("Identifier", (Object) subjectKeyId);
			subjectKeyIdCredNode = AsnBuilder.build("CredentialIdentifier", new Object[] { Integer.valueOf(2), keyIdNode });
		}
		Asn1Node credIDs = AsnBuilder.build("CredentialIdentifierSequence", new Object[] { credId, subjectKeyIdCredNode }).withImplicitTag(AsnBuilder.contextTag(2));

		Asn1Node commonCert = AsnBuilder.build("CommonCertificateAttributes",
				new Object[] { subjectKeyId, Boolean.valueOf(isCa), null, null, null, credIDs, Boolean.valueOf(intendedUsage), cert.getNotBefore(), cert.getNotAfter() });

		Asn1Node value = AsnBuilder.decodeBytes("Certificate", cert.getEncoded()).withExplicitTag(AsnBuilder.contextTag(0));
		Asn1Node issuer = AsnBuilder.decodeBytes("Name", cert.getIssuerX500Principal().getEncoded()).withExplicitTag(AsnBuilder.contextTag(0));
		Asn1Node commonObject = AsnBuilder.build("CommonObjectAttributes", new Object[] { path, defaultFlags, authKeyId, null, null });
		Asn1Node x509 = AsnBuilder.build("X509CertificateAttributes", new Object[] { value, subjectName, issuer, cert.getSerialNumber() }).withExplicitTag(AsnBuilder.contextTag(1));

		return AsnBuilder.build("PKCS15Object", new Object[] { commonObject, commonCert, null, x509 });
	}

	private final Date creationDate;
	String name;
	ProviderContext params;
	final List<AlgorithmEntry> attributes;
}
