package com.rsa.cryptoj.provider;

/**
 * The encoding parameters handed to a KeyDerivation with its digest and mask function
 * (AbstractKeyAgreementSetup hands the OAEP padding its defaults, DefaultParameters): the label L
 * that OAEP hashes into each block.
 */
public interface EngineOptions {

    byte[] getLabel();
}
