/*
 * A plain mutable holder with no checks or defaults: every String field starts null and statusCode
 * starts at 0 until a setter runs, so a reader sees null for any text field never set.
 */
package com.selmezo.keys.model;

/**
 * One row of the result CSV of a create run.
 */
public class Result {

	private String referenceNumber;
	private String merchantId;
	/**
	 * Kept as text exactly as set; nothing here parses or checks the date format.
	 */
	private String expirationDate;
	private String status;
	private String message;
	private String serialNumber;
	private String resultFolder;
	/**
	 * Being a primitive it cannot be null, so an unset status reads as 0.
	 */
	private int statusCode;

	public String getReferenceNumber() {
		return referenceNumber;
	}

	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(String expirationDate) {
		this.expirationDate = expirationDate;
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

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public void setResultFolder(String resultFolder) {
		this.resultFolder = resultFolder;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
}
