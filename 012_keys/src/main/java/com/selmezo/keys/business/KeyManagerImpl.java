package com.selmezo.keys.business;

import com.selmezo.keys.client.HttpClientUtil;
import com.selmezo.keys.exception.MassKeyException;
import com.selmezo.keys.model.Request;
import com.selmezo.keys.model.Response;

/**
 * What every key manager shares: signing a request body and posting it to the key service.
 */
public abstract class KeyManagerImpl implements KeyManager {

	protected String getJWT(String body) throws MassKeyException {
		return TokenManager.generateJWT(body);
	}

	protected Response post(Request request) throws MassKeyException {
		return HttpClientUtil.send(request);
	}
}
