package com.rsa.jsafe.provider.ec;

/**
 * An EC public key of the library: its point W.
 */
public interface ECPublicKey extends ECKey {

    ECPoint getJsafeJCEW();
}
