package com.rsa.jsafe.cert.cmp;

/** A CMP server reached over HTTP. */
public interface HttpCMPServerConfig extends CMPServerConfig {
}
