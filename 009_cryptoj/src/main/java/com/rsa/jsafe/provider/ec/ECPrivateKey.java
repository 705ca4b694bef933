package com.rsa.jsafe.provider.ec;

import java.math.BigInteger;

/**
 * An EC private key of the library: its value S.
 */
public interface ECPrivateKey extends ECKey {

    BigInteger getJsafeJCES();
}
