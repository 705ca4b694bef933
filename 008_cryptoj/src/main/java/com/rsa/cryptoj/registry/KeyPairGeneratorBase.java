package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.ArrayClearer;
import com.rsa.cryptoj.provider.ArrayWiper;
import com.rsa.cryptoj.provider.CipherMarker;
import com.rsa.cryptoj.provider.KeyFormatException;
import com.rsa.cryptoj.provider.MacCore;
import com.rsa.cryptoj.provider.PublicKeyParams;
import com.rsa.cryptoj.provider.ValueBuffer;

/**
 * The base of the key pair engines that generate in a PKCS #11 session (its
 * subclasses DsaKeyPair and j/Pkcs11RsaKeyPair call these members; 009's engines, on
 * KeyPairEngineBase, keep their random and state themselves): the context (MacCore's), the random,
 * the domain parameters, the state (ready once a session's init succeeds, as DsaKeyPairGenerator2's
 * STATE_READY) and a copy of the generated pair.
 */
public abstract class KeyPairGeneratorBase extends MacCore
{
    private static final int STATE_UNINIT = 1;
    private static final int STATE_READY = 2;

    protected ValueBuffer random;
    protected byte[][] parameterData;
    private int state = STATE_UNINIT;
    private PublicKeyParams publicKey;
    private CipherMarker privateKey;

    protected void markInitialized()
    {
        state = STATE_READY;
    }

    protected boolean isNotInitialized()
    {
        return state != STATE_READY;
    }

    /** Drops the generated pair; generating needs a session's init again. The random stays. */
    protected void resetState()
    {
        ArrayWiper.wipe(publicKey);
        ArrayWiper.wipe(privateKey);
        publicKey = null;
        privateKey = null;
        state = STATE_UNINIT;
    }

    protected void clearParameters()
    {
        ArrayClearer.clearAll(parameterData);
        parameterData = null;
    }

    /** Keeps copies of the pair: the subclass wipes its own objects afterwards. */
    public void setKeyPair(PublicKeyParams publicKey, CipherMarker privateKey)
        throws KeyFormatException
    {
        this.publicKey = (PublicKeyParams) publicKey.clone();
        this.privateKey = (CipherMarker) privateKey.clone();
    }

    public void destroy()
    {
        resetState();
        clearParameters();
        random = null;
    }
}
