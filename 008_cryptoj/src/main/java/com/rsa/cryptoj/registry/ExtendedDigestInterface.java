/*
 * Marker subtype of DigestBaseInterface that declares no members of its own.
 */
package com.rsa.cryptoj.registry;

public interface ExtendedDigestInterface extends DigestBaseInterface {
}
