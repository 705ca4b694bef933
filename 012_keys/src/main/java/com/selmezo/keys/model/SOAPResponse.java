/*
 * Holds the same six text fields as the simple-order answer plus soapKey, each with a plain getter
 * and setter and no checks, so any field never set stays null.
 */
package com.selmezo.keys.model;

/**
 * One element of the key service's JSON answer to a soap_toolkit_api create or deactivate; soapKey is the key the service generated.
 */
public class SOAPResponse {

	private String merchantId;
	private String referenceNumber;
	private String serialNumber;
	private String status;
	private String message;
	private String expirationDate;
	/**
	 * The one field the simple-order answer lacks; it stays null when the entry carries no key.
	 */
	private String soapKey;

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getReferenceNumber() {
		return referenceNumber;
	}

	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(String expirationDate) {
		this.expirationDate = expirationDate;
	}

	public String getSoapKey() {
		return soapKey;
	}

	public void setSoapKey(String soapKey) {
		this.soapKey = soapKey;
	}
}
