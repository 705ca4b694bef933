package com.selmezo.keys.model;

/**
 * Answer of the key service: HTTP status, body and the correlation id header.
 */
public class Response {

	private int statusCode;
	private String response;
	private String correlationId;

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public String getResponse() {
		return response;
	}

	public void setResponse(String response) {
		this.response = response;
	}

	public String getCorrelationId() {
		return correlationId;
	}

	public void setCorrelationId(String correlationId) {
		this.correlationId = correlationId;
	}
}
