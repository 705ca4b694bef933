package com.rsa.cryptoj.provider;

/**
 * The signature without padding: its transform is BlowfishTransform (PadScheme2 names it, and
 * Mode2's forMode asks the scheme for its transform's factory).
 */
final class CbcModeEntry extends PadScheme2 {

    CbcModeEntry(String name) {
        super(name);
    }

    Mode2 newPadder() {
        return Mode2.NO_PAD;
    }
}
