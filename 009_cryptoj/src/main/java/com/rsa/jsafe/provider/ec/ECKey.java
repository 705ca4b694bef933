package com.rsa.jsafe.provider.ec;

/**
 * An EC key of the library (written from its callers); its domain parameters.
 */
public interface ECKey {

    ECParameterSpec getJsafeJCEParams();
}
