package com.rsa.cryptoj.jce;

import com.rsa.crypto.ModuleConfig;

/** The native crypto module's configuration (the tree lacks this type; written from its callers). */
public interface NativeModuleConfig extends ModuleConfig {
}
