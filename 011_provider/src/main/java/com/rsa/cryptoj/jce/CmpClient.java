package com.rsa.cryptoj.jce;

import com.rsa.jsafe.cert.cmp.CMPServerConfig;

/**
 * A CMP client for one server configuration (the tree lacks this type; written from CmpServerFactory,
 * its one caller, which calls no member of a client beyond its constructor: a client keeps its
 * configuration; the exchange with a certificate authority's server is named nowhere in the tree).
 */
abstract class CmpClient {

    private final CMPServerConfig config;

    CmpClient(CMPServerConfig config) {
        this.config = config;
    }
}
