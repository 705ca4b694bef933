package com.rsa.cryptoj.jce;

import com.rsa.jsafe.cert.cmp.HttpCMPServerConfig;

/** The CMP client of a server reached over HTTP, made by CmpServerFactory. */
final class HttpCmpClient extends CmpClient {

    HttpCmpClient(HttpCMPServerConfig config) {
        super(config);
    }
}
