package com.selmezo.keys.model;

/**
 * One row of the merchant list CSV: reference number, merchant id and serial number (empty for
 * create).
 */
public class MerchantInfo {

	private String referenceNumber;
	private String merchantId;
	private String serialNumbers;

	public MerchantInfo(String referenceNumber, String merchantId, String serialNumbers) {
		this.referenceNumber = referenceNumber;
		this.merchantId = merchantId;
		this.serialNumbers = serialNumbers;
	}

	public String getReferenceNumber() {
		return referenceNumber;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public String getSerialNumbers() {
		return serialNumbers;
	}
}
