package com.rsa.cryptoj.provider;

/**
 * Raised where a mask generation function or a
 * padding check meets data it cannot use; RsaEngine's signature check reads it as "does not
 * verify". A runtime exception, as all the library's exceptions are.
 */
public class InvalidDataException extends InvalidStateException {
}
