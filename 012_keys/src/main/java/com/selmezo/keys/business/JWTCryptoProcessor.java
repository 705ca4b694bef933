package com.selmezo.keys.business;

import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.JWSSigner;
import com.nimbusds.jose.Payload;
import com.nimbusds.jose.crypto.MACSigner;
import com.nimbusds.jose.crypto.RSASSASigner;
import com.nimbusds.jose.util.Base64;

import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateKey;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Signs the JWT payload that authorizes a request: RS256 with the partner's private key (its
 * certificate goes in the x5c header), or HS256 with the partner's shared secret. The custom
 * headers (e.g. v-c-merchant-id) are added to the JWS header. Returns the compact serialization.
 */
public class JWTCryptoProcessor {

	public static String sign(String payload, RSAPrivateKey privateKey, X509Certificate certificate, HashMap customHeaders) {
		try {
			JWSHeader.Builder header = new JWSHeader.Builder(JWSAlgorithm.RS256)
					.x509CertChain(Collections.singletonList(Base64.encode(certificate.getEncoded())));
			return sign(header, customHeaders, payload, new RSASSASigner(privateKey));
		} catch (Exception e) {
			throw new IllegalStateException("Could not sign the JWT: " + e.getMessage(), e);
		}
	}

	public static String sign(String payload, String sharedSecret, HashMap customHeaders) {
		try {
			return sign(new JWSHeader.Builder(JWSAlgorithm.HS256), customHeaders, payload, new MACSigner(sharedSecret));
		} catch (Exception e) {
			throw new IllegalStateException("Could not sign the JWT: " + e.getMessage(), e);
		}
	}

	private static String sign(JWSHeader.Builder header, Map<?, ?> customHeaders, String payload,
			JWSSigner signer) throws Exception {
		for (Map.Entry<?, ?> entry : customHeaders.entrySet()) {
			header.customParam(String.valueOf(entry.getKey()), entry.getValue());
		}
		JWSObject jws = new JWSObject(header.build(), new Payload(payload));
		jws.sign(signer);
		return jws.serialize();
	}
}
