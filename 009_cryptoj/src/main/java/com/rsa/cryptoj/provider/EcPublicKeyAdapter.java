/*
 * Presents a JDK java.security.interfaces.ECPublicKey as the jsafe ECPublicKey. Algorithm,
 * encoding and format are read straight from the wrapped key, while the public point and curve
 * parameters are wrapped in new PointAdapter and EcParameterSpecAdapter objects on every call.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.ec.ECParameterSpec;
import com.rsa.jsafe.provider.ec.ECPoint;
import com.rsa.jsafe.provider.ec.ECPublicKey;

import java.security.Key;

class EcPublicKeyAdapter implements ECPublicKey, Key {
    private java.security.interfaces.ECPublicKey jdkKey;

    public EcPublicKeyAdapter(java.security.interfaces.ECPublicKey jdkKey) {
        this.jdkKey = jdkKey;
    }

    public String getAlgorithm() {
        return this.jdkKey.getAlgorithm();
    }

    public byte[] getEncoded() {
        return this.jdkKey.getEncoded();
    }

    public String getFormat() {
        return this.jdkKey.getFormat();
    }

    public ECPoint getJsafeJCEW() {
        return new PointAdapter(this.jdkKey.getW());
    }

    public ECParameterSpec getJsafeJCEParams() {
        return new EcParameterSpecAdapter(this.jdkKey.getParams());
    }
}
