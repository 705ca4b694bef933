package com.selmezo.keys.model;

import com.selmezo.keys.exception.MassKeyException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A named certificate (DER), optionally with its RSA private key (PKCS#8 DER). As JSON it is both
 * the body sent for simple_order_api keys and the CA/server identities the key service returns;
 * cert and privateCert travel as Base64, expirationDate as epoch millis.
 */
public class Identity {

	private String name;
	private String serialNumber;
	private String referenceNumber;
	private byte[] cert;
	private byte[] privateCert;
	private String privateKeyName;
	private Date expirationDate;

	public Identity() {
	}

	public Identity(String name, byte[] cert, String serialNumber) {
		this.name = name;
		this.cert = cert;
		this.serialNumber = serialNumber;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getReferenceNumber() {
		return referenceNumber;
	}

	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}

	public byte[] getCert() {
		return cert;
	}

	public void setCert(byte[] cert) {
		this.cert = cert;
	}

	public byte[] getPrivateCert() {
		return privateCert;
	}

	public void setPrivateCert(byte[] privateCert) {
		this.privateCert = privateCert;
	}

	/**
	 * Sets the private key together with the name its key entry gets in an exported PKCS#12 file
	 * (null: the identity's name).
	 */
	public void setPrivateCert(byte[] privateCert, String privateKeyName) {
		this.privateCert = privateCert;
		this.privateKeyName = privateKeyName;
	}

	public Date getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}

	/**
	 * Exports ids[0] with its private key as a PKCS#12 file protected by the password name. The key
	 * entry's chain is ids[0] followed by those of the other certificates that issued it (e.g. the
	 * CA); every other identity is added as a trusted certificate under its own name.
	 */
	public static byte[] exportIdentityAsPKCS12(Identity[] ids, String name) throws MassKeyException {
		try {
			CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
			X509Certificate[] certs = new X509Certificate[ids.length];
			for (int i = 0; i < ids.length; i++) {
				certs[i] = (X509Certificate) certificateFactory.generateCertificate(new ByteArrayInputStream(ids[i].getCert()));
			}
			List<X509Certificate> chain = new ArrayList<X509Certificate>();
			chain.add(certs[0]);
			for (int i = 1; i < certs.length; i++) {
				X509Certificate last = chain.get(chain.size() - 1);
				if (!last.getIssuerX500Principal().equals(last.getSubjectX500Principal())
						&& certs[i].getSubjectX500Principal().equals(last.getIssuerX500Principal())) {
					chain.add(certs[i]);
				}
			}
			PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(ids[0].getPrivateCert()));
			char[] password = name.toCharArray();

			KeyStore keyStore = KeyStore.getInstance("PKCS12");
			keyStore.load(null, null);
			String keyAlias = ids[0].privateKeyName != null ? ids[0].privateKeyName : ids[0].getName();
			keyStore.setKeyEntry(keyAlias, privateKey, password, chain.toArray(new X509Certificate[0]));
			for (int i = 1; i < ids.length; i++) {
				keyStore.setCertificateEntry(ids[i].getName() != null ? ids[i].getName() : "certificate" + i, certs[i]);
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			keyStore.store(out, password);
			return out.toByteArray();
		} catch (Exception e) {
			throw new MassKeyException("Could not export " + name + " as PKCS#12: " + e.getMessage(), e);
		}
	}
}
