package com.rsa.cryptoj.jce;

import com.rsa.jsafe.cert.cmp.CMPServerConfig;
import com.rsa.jsafe.cert.cmp.HttpCMPServerConfig;
import com.rsa.jsafe.cert.cmp.TcpCMPServerConfig;

/**
 * Creates CMP client objects given a server configuration.
 */
class CmpServerFactory {
    /**
     * Creates a CMP client object using the given server configuration.
     * @param config The parameters used for when connecting to the server.
     * @return The client object
     */
    public static CmpClient create(CMPServerConfig config) {
        // The TCP test comes first, so a configuration of both types gets a TCP client. Any other
        // type, including null, fails because instanceof is false for null.
        if (config instanceof TcpCMPServerConfig) {
            return new TcpCmpClient((TcpCMPServerConfig) config);
        } else if (config instanceof HttpCMPServerConfig) {
            return new HttpCmpClient((HttpCMPServerConfig) config);
        } else {
            throw new IllegalArgumentException("Unsupported server configuration");
        }
    }
}
