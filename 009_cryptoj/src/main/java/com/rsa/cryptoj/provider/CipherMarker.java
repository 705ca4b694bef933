/*
 * Adds no members of its own and only extends TokenStore.
 */
package com.rsa.cryptoj.provider;

public interface CipherMarker extends TokenStore {
}
