package com.rsa.jsafe.cert.cmp;

/** A CMP server reached over TCP (the tree lacks this type; written from CmpServerFactory). */
public interface TcpCMPServerConfig extends CMPServerConfig {
}
