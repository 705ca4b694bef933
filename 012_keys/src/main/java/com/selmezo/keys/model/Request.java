package com.selmezo.keys.model;

/**
 * One call to the key service: target URL, JSON body and the JWT signed over that body.
 */
public class Request {

	private String url;
	private String jwt;
	private String body;
	private String keyType;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getJwt() {
		return jwt;
	}

	public void setJwt(String jwt) {
		this.jwt = jwt;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setKeyType(String keyType) {
		this.keyType = keyType;
	}
}
