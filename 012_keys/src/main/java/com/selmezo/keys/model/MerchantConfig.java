/*
 * Holds the settings as twelve strings fixed when the object is built: the constructor copies each
 * one out of the Properties through get, and the getters only hand them back, with no setters.
 * Changes made to the Properties afterwards therefore do not reach an existing instance.
 */
package com.selmezo.keys.model;

import java.util.Properties;

/**
 * The tool's settings, read from configuration.properties. Each property key is the name of the
 * field it fills; values are trimmed, and a missing key gives null.
 */
public class MerchantConfig {

	private String apiKeyType;
	private String action;
	private String merchantListFile;
	private String resultDirectory;
	private String partnerId;
	private String partnerKeyFile;
	private String partnerKeyAlias;
	private String partnerKeyPassword;
	private String serverCertURL;
	private String createURL;
	private String deActiveURL;
	private String userAgent;

	/**
	 * Reads every key in one pass and checks no value, so a setting that is missing or wrong only
	 * shows up when a caller uses its getter.
	 */
	public MerchantConfig(Properties properties) {
		apiKeyType = get(properties, "apiKeyType");
		action = get(properties, "action");
		merchantListFile = get(properties, "merchantListFile");
		resultDirectory = get(properties, "resultDirectory");
		partnerId = get(properties, "partnerId");
		partnerKeyFile = get(properties, "partnerKeyFile");
		partnerKeyAlias = get(properties, "partnerKeyAlias");
		partnerKeyPassword = get(properties, "partnerKeyPassword");
		serverCertURL = get(properties, "serverCertURL");
		createURL = get(properties, "createURL");
		deActiveURL = get(properties, "deActiveURL");
		userAgent = get(properties, "userAgent");
	}

	private static String get(Properties properties, String key) {
		String value = properties.getProperty(key);
		// Only surrounding whitespace goes: "  create " gives "create", and a key present with a
		// blank value gives an empty string rather than null, so a null check alone does not catch
		// it.
		return value == null ? null : value.trim();
	}

	public String getApiKeyType() {
		return apiKeyType;
	}

	public String getAction() {
		return action;
	}

	public String getMerchantListFile() {
		return merchantListFile;
	}

	public String getResultDirectory() {
		return resultDirectory;
	}

	public String getPartnerId() {
		return partnerId;
	}

	public String getPartnerKeyFile() {
		return partnerKeyFile;
	}

	public String getPartnerKeyAlias() {
		return partnerKeyAlias;
	}

	public String getPartnerKeyPassword() {
		return partnerKeyPassword;
	}

	public String getServerCertURL() {
		return serverCertURL;
	}

	public String getCreateURL() {
		return createURL;
	}

	public String getDeActiveURL() {
		return deActiveURL;
	}

	public String getUserAgent() {
		return userAgent;
	}
}
