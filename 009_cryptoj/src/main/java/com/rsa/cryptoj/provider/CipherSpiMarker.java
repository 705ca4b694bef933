package com.rsa.cryptoj.provider;

/**
 * Marker interface extending CipherEngine7.
 */
public interface CipherSpiMarker extends CipherEngine7 {
}
