package com.rsa.cryptoj.provider;

/**
 * A known-answer test runner of a cipher (the base of its one subclass, AesCipherRunner): run
 * processes count blocks of input into output with the given operation (0 encrypt, else decrypt),
 * mode, key and IV, and reports a failure as a SecurityException.
 */
abstract class AbstractKatRunner {

    protected abstract boolean run(int op, String mode, int keySize, byte[] key, byte[] iv, int count,
            byte[] input, byte[] output);
}
