package com.rsa.cryptoj.registry;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.MacSpi;

import com.rsa.cryptoj.provider.BigNumber;
import com.rsa.cryptoj.provider.CipherEngine7;
import com.rsa.cryptoj.provider.CurveId;
import com.rsa.cryptoj.provider.EngineFactory3;
import com.rsa.cryptoj.provider.FipsContext;
import com.rsa.cryptoj.provider.ImplementationType;

/**
 * The PBE-HMAC Mac SPI, the base of PbeHmacKeyGenerator (on the
 * engines 009's PBE cipher PbeCipherEngine stands on): init turns the key into a password key state
 * (deriveKey) and hands the parameters to the KDF (initParams), then keys the HMAC that initMac made
 * with the key the KDF derives from the password. keyType is the digest, signatureContext its engine
 * (the derived key is as long as its output), provider the context.
 */
public abstract class PbeHmacKeyGeneratorBase extends MacSpi {

    protected CurveId keyType;
    protected FipsContext provider;
    protected CipherEngine7 signatureContext;
    protected HmacFactory mac;

    protected PbeHmacKeyGeneratorBase(CurveId keyType, FipsContext context) {
        this.keyType = keyType;
        this.provider = context;
        this.signatureContext = EngineFactory3.resolveFactory(keyType, ImplementationType.JAVA).createWithContext(context);
    }

    protected abstract void initMac();

    protected abstract BigNumber deriveKey(Key key) throws InvalidKeyException;

    protected abstract void initParams(AlgorithmParameterSpec params) throws InvalidAlgorithmParameterException;

    protected void engineInit(Key key, AlgorithmParameterSpec params)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        BigNumber password = deriveKey(key);
        initParams(params);
        mac.init(password, provider);
    }

    protected int engineGetMacLength() {
        return mac.getMacLength();
    }

    protected void engineUpdate(byte input) {
        engineUpdate(new byte[] { input }, 0, 1);
    }

    protected void engineUpdate(byte[] input, int offset, int length) {
        mac.update(input, offset, length);
    }

    protected byte[] engineDoFinal() {
        return mac.doFinal();
    }

    protected void engineReset() {
        mac.reset();
    }
}
