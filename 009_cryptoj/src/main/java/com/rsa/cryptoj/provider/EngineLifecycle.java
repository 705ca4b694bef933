package com.rsa.cryptoj.provider;

/**
 * The life cycle side of the RSA engine API CipherEngineApi (the tree lacks this interface; its one
 * implementation is RsaEngine, whose copy and reset CipherState2 already declares). No caller
 * calls a member through this type, so it declares none.
 */
public interface EngineLifecycle {
}
