package com.rsa.crypto;

/** Told of a crypto module's self-test results (the tree lacks this type; written from its callers). */
public interface SelfTestEventListener {
}
