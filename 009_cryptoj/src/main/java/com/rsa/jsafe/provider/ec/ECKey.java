package com.rsa.jsafe.provider.ec;

/**
 * An EC key of the library; its domain parameters.
 */
public interface ECKey {

    ECParameterSpec getJsafeJCEParams();
}
