package com.rsa.cryptoj.provider;

/**
 * PKCS #1 v2.1 PSS signature padding: its transform is SerpentTransform (PadScheme2 names it, and
 * Mode2's forMode asks the scheme for its transform's factory).
 */
final class PssModeEntry extends PadScheme2 {

    PssModeEntry(String name) {
        super(name);
    }

    Mode2 newPadder() {
        return Mode2.PSS;
    }
}
