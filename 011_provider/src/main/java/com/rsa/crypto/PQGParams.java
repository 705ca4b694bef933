package com.rsa.crypto;

/** Prime, subprime and base of a discrete-log group (the tree lacks this type; written from its callers). */
public interface PQGParams extends DomainParams {

    byte[] getP();

    byte[] getQ();

    byte[] getG();
}
