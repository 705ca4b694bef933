package com.rsa.jsafe.cert.cmp;

/**
 * How to reach a CMP server (RFC 4210), handed in by the caller (the tree lacks this type; written from
 * its one caller, 011's CmpServerFactory, which names no member of it).
 */
public interface CMPServerConfig {
}
