package com.rsa.cryptoj.provider;

/**
 * The encoding parameters handed to a KeyDerivation with its digest and mask function (the tree
 * lacks this type; AbstractKeyAgreementSetup hands the OAEP padding its defaults, DefaultParameters).
 * No caller reads a member of it, so it declares none.
 */
public interface EngineOptions {
}
