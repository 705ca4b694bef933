package com.rsa.cryptoj.provider;

/**
 * An object bound to a key and its context (the tree lacks this type; written from the interfaces
 * that extend it, ValueBuffer and RsaKeyEngine). The code built so far calls none of its members.
 */
public interface KeyHolder {
}
