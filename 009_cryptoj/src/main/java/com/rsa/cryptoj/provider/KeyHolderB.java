package com.rsa.cryptoj.provider;

public class KeyHolderB extends Rc4Cipher2
{
    public KeyHolderB() {
        // Fixed to the default context (DefaultRandom.getDefault()); callers cannot choose another setting through this
        // constructor.
        super(DefaultRandom.getDefault());
    }
}
