package com.rsa.cryptoj.jce;

import com.rsa.crypto.ModuleConfig;

/** The native crypto module's configuration. */
public interface NativeModuleConfig extends ModuleConfig {
}
