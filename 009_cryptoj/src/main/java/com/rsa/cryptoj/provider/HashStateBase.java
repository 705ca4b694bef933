package com.rsa.cryptoj.provider;

/**
 * The running state of a SHA-1 computation: its five chaining words and its count (its one
 * subclass, HashStateDefault, the SHA-1 DSA signature variant, loads the initial words). SHA-1's
 * block function is BouncyCastle's (BcDigestEngine); nothing
 * asks this state for it, and the variant's factory, KeyDerivationHelper, makes no engine.
 */
abstract class HashStateBase {
    /** SHA-1's initial chaining value H0 to H4 (FIPS 180-4, 5.3.1). */
    static final int[] INITIAL_STATE = { 0x67452301, 0xEFCDAB89, 0x98BADCFE, 0x10325476, 0xC3D2E1F0 };

    long counter;

    int state0;
    int state1;
    int state2;
    int state3;
    int state4;
}
