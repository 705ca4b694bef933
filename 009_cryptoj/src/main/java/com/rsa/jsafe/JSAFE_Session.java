package com.rsa.jsafe;

/**
 * A session on a hardware device (PKCS #11 token). The Java device has none; callers pass null or an
 * empty array.
 */
public interface JSAFE_Session {
}
