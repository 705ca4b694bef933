/*
 * Carries the six text fields of one answered entry, each with a getter and setter and no checks
 * or conversion, so a field the answer lacks stays null.
 */
package com.selmezo.keys.model;

/**
 * One element of the key service's JSON answer to a simple_order_api create or deactivate.
 */
public class SCMPResponse {

	private String merchantId;
	private String referenceNumber;
	private String serialNumber;
	private String status;
	private String message;
	/**
	 * Text in whatever form it was set; nothing here parses or validates it.
	 */
	private String expirationDate;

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
}
