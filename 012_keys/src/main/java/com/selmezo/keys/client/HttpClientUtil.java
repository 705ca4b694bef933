/*
 * Sends one JSON POST per call to the request's URL, with the request's JWT as a bearer token, and
 * wraps the outcome in a Response. A new default HTTP client is created for each call and closed
 * in the finally block. Every status code is recorded rather than treated as an error, so callers
 * must inspect it; only failures while sending or reading become MassKeyException.
 */
package com.selmezo.keys.client;

import com.selmezo.keys.exception.MassKeyException;
import com.selmezo.keys.model.MerchantConfig;
import com.selmezo.keys.model.Request;
import com.selmezo.keys.model.Response;
import com.selmezo.keys.util.KeyUtil;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpClientUtil {
    private static final Logger LOGGER = LoggerFactory
            .getLogger(HttpClientUtil.class);

    public static Response send(Request request) throws MassKeyException {

        CloseableHttpClient client = null;
        Response response = null;
        String responseString = null;
        response = new Response();

        try {

            // Read from the shared context only to supply the User-Agent header.
            MerchantConfig merchantConfig = ServiceContext.getServiceContext().getMerchantConfig();


            client = HttpClients.createDefault();
            HttpPost httpPost = new HttpPost(request.getUrl());

            httpPost.addHeader("Content-Type",
                    "application/json");
            httpPost.addHeader("Authorization",
                    "Bearer " + request.getJwt());

            StringEntity entity = new StringEntity(request.getBody());

            httpPost.setEntity(entity);
            httpPost.addHeader("User-Agent", merchantConfig
                    .getUserAgent());

            CloseableHttpResponse httpResponse = client.execute(httpPost);
            int statusCode = httpResponse.getStatusLine().getStatusCode();
            HttpEntity httpEntity = httpResponse.getEntity();
            // The correlation id is copied only when the server sends that header; otherwise it
            // stays unset on the response.
            if (httpResponse.getFirstHeader(KeyUtil.CORRELATION_ID) != null) {
                response.setCorrelationId(httpResponse.getFirstHeader(KeyUtil.CORRELATION_ID).getValue());
            }
            // The body is read fully whatever the status, so error payloads also reach the caller.
            responseString = EntityUtils.toString(httpEntity, "UTF-8");


            response.setStatusCode(statusCode);
            response.setResponse(responseString);


        } catch (Exception e) {

            // Every failure, including ServiceContext's IllegalStateException, is rewrapped with
            // its message and cause.
            throw new MassKeyException(e.getMessage(), e);
        } finally {
            if (client != null) {
                try {
                    // An exception from close is thrown out of finally and replaces any exception
                    // already leaving the try block.
                    client.close();
                } catch (Exception e) {
                    throw new MassKeyException(e.getMessage(), e);
                }
            }

        }
        return response;

    }
}
