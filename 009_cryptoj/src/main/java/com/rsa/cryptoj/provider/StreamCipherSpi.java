package com.rsa.cryptoj.provider;

/**
 * Stream cipher SPI bound to AlgorithmId2.STREAM; behaviour comes from StreamCipherBase.
 */
public class StreamCipherSpi extends StreamCipherBase {

    public StreamCipherSpi() {
        super( AlgorithmId2.STREAM );
    }
}
