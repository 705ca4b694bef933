package com.rsa.cryptoj.provider;

/**
 * The common type of the library's key objects, private (CipherMarker) and public
 * (PublicKeyParams) (the tree lacks it; 008's KeyInterfaceBase is the same interface). Its callers
 * name the keys' members per file (getComponents, getParts, getEncodings, getValue, getAttribute
 * for one getter); the key classes of wave 5 declare the members they share.
 */
public interface TokenStore {
}
