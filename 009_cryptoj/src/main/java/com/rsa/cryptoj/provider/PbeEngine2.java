package com.rsa.cryptoj.provider;

/**
 * The sink a key's material is handed to (the tree lacks this type; written from BigNumber, which
 * sets and returns it). The code built so far calls none of its members.
 */
public interface PbeEngine2 {
}
