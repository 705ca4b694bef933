package com.rsa.cryptoj.provider;

/**
 * PKCS #1 v2.1 PSS signature padding: its transform is SerpentTransform (the tree lacks this
 * class; written from PadScheme2, which names it, and Mode2, whose forMode asks the scheme for its
 * transform's factory).
 */
final class PssModeEntry extends PadScheme2 {

    PssModeEntry(String name) {
        super(name);
    }

    Mode2 newPadder() {
        return Mode2.PSS;
    }
}
