package com.rsa.crypto;

/** Prime, subprime and base of a discrete-log group. */
public interface PQGParams extends DomainParams {

    byte[] getP();

    byte[] getQ();

    byte[] getG();
}
