package com.rsa.jsafe.provider.ec;

import java.math.BigInteger;

/**
 * An EC private key of the library (written from its callers): its value S.
 */
public interface ECPrivateKey extends ECKey {

    BigInteger getJsafeJCES();
}
