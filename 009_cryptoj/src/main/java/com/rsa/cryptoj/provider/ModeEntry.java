package com.rsa.cryptoj.provider;

/**
 * ANSI X9.31 signature padding: its transform is FinalDefaultAlgorithm (PadScheme2 names it, and
 * Mode2's forMode asks the scheme for its transform's factory).
 */
final class ModeEntry extends PadScheme2 {

    ModeEntry(String name) {
        super(name);
    }

    Mode2 newPadder() {
        return Mode2.X931;
    }
}
