package com.rsa.cryptoj.jce;

import com.rsa.jsafe.cert.cmp.CMPServerConfig;

/**
 * A CMP client for one server configuration, made by CmpServerFactory: a client keeps its
 * configuration and exchanges nothing with a certificate authority's server.
 */
abstract class CmpClient {

    private final CMPServerConfig config;

    CmpClient(CMPServerConfig config) {
        this.config = config;
    }
}
