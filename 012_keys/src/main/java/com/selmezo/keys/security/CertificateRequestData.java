package com.selmezo.keys.security;

import com.selmezo.keys.model.Identity;

/**
 * The Class CertificateRequestData.
 */
public class CertificateRequestData {

	/** The certificate request. */
	private byte[] certificateRequest = null;
	
	/** The new identity. */
	private Identity newIdentity = null;

	/**
	 * Instantiates a new certificate request data.
	 *
	 * @param request the request
	 * @param privateKeyData the private key data
	 */
	public CertificateRequestData(byte[] request, byte[] privateKeyData) {
		super();
		this.newIdentity = new Identity();
		this.newIdentity.setPrivateCert(privateKeyData, null);
		
		this.certificateRequest = request;
	}

	/**
	 * Gets the certificate request.
	 *
	 * @return the certificate request
	 */
	public byte[] getCertificateRequest() {
		return certificateRequest;
	}

	/**
	 * Gets the identity.
	 *
	 * @return the identity
	 */
	public Identity getIdentity() {
		return newIdentity;
	}
}
