/*
 * Each call gives CmpServerFactory an empty anonymous implementation of a configuration interface,
 * so only the runtime type decides which client comes back. Both implements the TCP and HTTP
 * interfaces at once, to show TCP wins when both match.
 */
package com.rsa.cryptoj.jce;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rsa.jsafe.cert.cmp.CMPServerConfig;
import com.rsa.jsafe.cert.cmp.HttpCMPServerConfig;
import com.rsa.jsafe.cert.cmp.TcpCMPServerConfig;

import org.junit.jupiter.api.Test;

/** CmpServerFactory picks the client by the configuration's type: TCP first, then HTTP, else it refuses. */
class CmpServerFactoryTest {

    interface Both extends TcpCMPServerConfig, HttpCMPServerConfig {
    }

    @Test
    void picksTheClientByConfigurationType() {
        assertTrue(CmpServerFactory.create(new HttpCMPServerConfig() { }) instanceof HttpCmpClient);
        assertTrue(CmpServerFactory.create(new Both() { }) instanceof TcpCmpClient);
        assertThrows(IllegalArgumentException.class, () -> CmpServerFactory.create(new CMPServerConfig() { }));
        // null is refused with the same exception as an unknown type.
        assertThrows(IllegalArgumentException.class, () -> CmpServerFactory.create(null));
    }
}
