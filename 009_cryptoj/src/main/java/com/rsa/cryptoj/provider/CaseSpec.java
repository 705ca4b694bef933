package com.rsa.cryptoj.provider;

/**
 * One case of AesModeKat: the mode's name, the direction (AesModeKat.ENCRYPT or DECRYPT), the mode
 * code and the key size in bits.
 */
final class CaseSpec {

    final String name;
    final int direction;
    final int mode;
    final int keySize;

    CaseSpec(String name, int direction, int mode, int keySize) {
        this.name = name;
        this.direction = direction;
        this.mode = mode;
        this.keySize = keySize;
    }
}
