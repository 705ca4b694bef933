package com.rsa.crypto;

/** Told of a crypto module's self-test results. */
public interface SelfTestEventListener {
}
