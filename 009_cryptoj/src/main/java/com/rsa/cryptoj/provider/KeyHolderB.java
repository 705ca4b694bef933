package com.rsa.cryptoj.provider;

public class KeyHolderB extends Rc4Cipher2
{
    public KeyHolderB() {
        // Fixed to HashAlgorithms.DEFAULT; callers cannot choose another setting through this
        // constructor.
        super(HashAlgorithms.DEFAULT);
    }
}
