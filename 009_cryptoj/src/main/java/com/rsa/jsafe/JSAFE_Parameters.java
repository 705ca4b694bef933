package com.rsa.jsafe;

/**
 * Algorithm parameters handed to a key pair generator. RSA key generation takes its key size and
 * public exponent as ints and no parameter object, so callers pass null.
 */
public abstract class JSAFE_Parameters {
}
