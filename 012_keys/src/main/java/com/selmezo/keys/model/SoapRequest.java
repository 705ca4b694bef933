package com.selmezo.keys.model;

/**
 * One element of the JSON body of a soap_toolkit_api create or deactivate request.
 */
public class SoapRequest {

	private String referenceNumber;
	private String merchantId;
	private String serialNumber;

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

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}
}
