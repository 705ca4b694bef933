package com.selmezo.keys.business;

import com.selmezo.keys.client.HttpClientUtil;
import com.selmezo.keys.exception.MassKeyException;
import com.selmezo.keys.model.Identity;
import com.selmezo.keys.model.MerchantConfig;
import com.selmezo.keys.model.MerchantInfo;
import com.selmezo.keys.model.Request;
import com.selmezo.keys.model.Response;
import com.selmezo.keys.util.CSVReader;
import com.selmezo.keys.util.Common;
import com.selmezo.keys.util.KeyUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Picks the key manager for the configured API key type and hands it the merchant list.
 */
public class KeyFactory {

	private static final Logger LOGGER = LoggerFactory.getLogger(KeyFactory.class);

	/**
	 * @return the manager for apiKeyType, or null when there is none for it (e.g. scmp_api)
	 */
	public static KeyManager getAPIKey(MerchantConfig merchantConfig, String apiKeyType) throws MassKeyException {
		if (Common.SIMPLE_ORDER_API.equalsIgnoreCase(apiKeyType)) {
			List<MerchantInfo> merchantInfoList = CSVReader.getMerchantInfo(merchantConfig.getMerchantListFile());
			// Only create signs new certificates, with the CA identity the service hands out.
			List<Identity> identities = null;
			if (Common.ACTION_CREATE.equalsIgnoreCase(merchantConfig.getAction())) {
				identities = getServerIdentities(merchantConfig);
			}
			return new SimpleOrderAPIKey(merchantConfig, identities, merchantInfoList);
		}
		if (Common.SOAP_TOOLKIT_API.equalsIgnoreCase(apiKeyType)) {
			List<MerchantInfo> merchantInfoList = CSVReader.getMerchantInfo(merchantConfig.getMerchantListFile());
			return new SoapToolKitAPIKey(merchantConfig, merchantInfoList);
		}
		return null;
	}

	/**
	 * Requests the CA identity (certificate and private key) and the server certificate from the
	 * key service, in that order.
	 */
	private static List<Identity> getServerIdentities(MerchantConfig merchantConfig) throws MassKeyException {
		Common.publishMessage("Requesting server certificates.", LOGGER);
		String body = "";
		Request request = new Request();
		request.setUrl(merchantConfig.getServerCertURL());
		request.setBody(body);
		request.setJwt(TokenManager.generateJWT(body));
		request.setKeyType(merchantConfig.getApiKeyType());
		Response response = HttpClientUtil.send(request);
		LOGGER.info(" Correlation ID =" + response.getCorrelationId());
		if (response.getStatusCode() != 200) {
			throw new MassKeyException("Server certificates could not be fetched. Server returned:" + response.getResponse());
		}
		return KeyUtil.getIdentities(response.getResponse());
	}
}
