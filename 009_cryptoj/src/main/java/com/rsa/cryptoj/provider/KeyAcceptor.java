package com.rsa.cryptoj.provider;

/**
 * The supertype of the CM curve generation's filter TxFilter (the tree lacks it; written from that
 * one use): no caller asks it for a member of its own.
 */
interface KeyAcceptor {
}
