package com.rsa.jsafe.cert.cmp;

/** A CMP server reached over TCP. */
public interface TcpCMPServerConfig extends CMPServerConfig {
}
