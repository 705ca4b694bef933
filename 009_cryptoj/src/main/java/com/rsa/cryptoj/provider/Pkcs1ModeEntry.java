package com.rsa.cryptoj.provider;

/**
 * PKCS #1 v1.5 signature padding (block type 01): its transform is CamelliaTransform (PadScheme2
 * names it, and Mode2's forMode asks the scheme for its transform's factory).
 */
final class Pkcs1ModeEntry extends PadScheme2 {

    Pkcs1ModeEntry(String name) {
        super(name);
    }

    Mode2 newPadder() {
        return Mode2.PKCS1_BLOCK01;
    }
}
