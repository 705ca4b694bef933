/*
 * Marker subtype of KeyInterfaceBase that declares no members of its own.
 */
package com.rsa.cryptoj.registry;

public interface ExtendedKeyInterface extends KeyInterfaceBase {
}
