package com.rsa.jsafe.cert.cmp;

/** A CMP server reached over HTTP (the tree lacks this type; written from CmpServerFactory). */
public interface HttpCMPServerConfig extends CMPServerConfig {
}
