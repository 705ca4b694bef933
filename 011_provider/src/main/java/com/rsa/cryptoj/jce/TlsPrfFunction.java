package com.rsa.cryptoj.jce;

import java.util.List;

import com.rsa.cryptoj.provider.DefaultRandom;

/**
 * The TLS 1.0 pseudo-random function. It is
 * 009's own PRF (com.rsa.cryptoj.provider.TlsPrfKeyGenerator.tlsPrf: P_MD5 XOR P_SHA-1 over
 * 009's HMACs), run in the toolkit's default context, as JsafeJCE's TlsPrf generator runs it.
 */
final class TlsPrfFunction {

    private TlsPrfFunction() {
    }

    static byte[] compute(byte[] secret, byte[] label, byte[] seed, int outputLength,
            ProviderContext context, List<AlgorithmEntry> entries) {
        return com.rsa.cryptoj.provider.TlsPrfKeyGenerator.tlsPrf(secret, label, seed, outputLength,
                DefaultRandom.getDefault());
    }
}
