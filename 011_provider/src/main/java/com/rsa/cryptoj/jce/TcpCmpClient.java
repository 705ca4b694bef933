package com.rsa.cryptoj.jce;

import com.rsa.jsafe.cert.cmp.TcpCMPServerConfig;

/** The CMP client of a server reached over TCP, made by CmpServerFactory. */
final class TcpCmpClient extends CmpClient {

    TcpCmpClient(TcpCMPServerConfig config) {
        super(config);
    }
}
