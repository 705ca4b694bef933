package com.rsa.jsafe.cert.cmp;

/**
 * How to reach a CMP server (RFC 4210), handed in by the caller to 011's CmpServerFactory.
 */
public interface CMPServerConfig {
}
