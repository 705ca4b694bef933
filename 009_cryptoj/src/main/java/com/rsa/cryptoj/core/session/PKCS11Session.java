package com.rsa.cryptoj.core.session;

import com.rsa.cryptoj.provider.AlgorithmState;
import com.rsa.cryptoj.provider.ImplementationType;
import com.rsa.cryptoj.provider.PrecomputeCallback;
import com.rsa.cryptoj.provider.ProviderException2;

/**
 * A PKCS #11 session, as Pkcs11Factory.newSession opens one; 008's PKCS #11 engines, Pkcs11DsaSignature,
 * DsaKeyPair and j/Pkcs11RsaKeyPair take the sessions of this class and ask each its id. No PKCS #11 token or library
 * is present, so opening a session reports PKCS #11 not available, as the library's other PKCS #11 paths do.
 */
public final class PKCS11Session implements AlgorithmState {

    private static final String NOT_AVAILABLE = "PKCS #11 not available.";

    public PKCS11Session() {
        throw new ProviderException2(NOT_AVAILABLE);
    }

    public void initialize() {
        throw new ProviderException2(NOT_AVAILABLE);
    }

    public byte[] getSessionId() {
        throw new ProviderException2(NOT_AVAILABLE);
    }

    public ImplementationType getType() {
        return ImplementationType.PKCS11;
    }

    public Object getAttribute(String attributeName) {
        return null;
    }

    public void close() {
    }

    public void setKey(PrecomputeCallback key) {
        throw new ProviderException2(NOT_AVAILABLE);
    }

    public PrecomputeCallback getKey() {
        return null;
    }

    public boolean checkKey(PrecomputeCallback keyMaterial) {
        return false;
    }
}
