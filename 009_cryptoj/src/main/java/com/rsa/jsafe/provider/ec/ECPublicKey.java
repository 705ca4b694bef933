package com.rsa.jsafe.provider.ec;

/**
 * An EC public key of the library (written from its callers): its point W.
 */
public interface ECPublicKey extends ECKey {

    ECPoint getJsafeJCEW();
}
