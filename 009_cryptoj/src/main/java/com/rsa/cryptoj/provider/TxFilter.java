/*
 * Adds two separate tests on a KeyInfo, accepted and rejected, to KeyAcceptor.
 */
package com.rsa.cryptoj.provider;

interface TxFilter extends KeyAcceptor
{
    public boolean isAccepted(KeyInfo traceInfo);

    public boolean isRejected(KeyInfo traceInfo);
}
