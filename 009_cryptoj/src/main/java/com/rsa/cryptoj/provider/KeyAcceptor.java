package com.rsa.cryptoj.provider;

/**
 * The supertype of the CM curve generation's filter TxFilter: no caller asks it for a member of
 * its own.
 */
interface KeyAcceptor {
}
