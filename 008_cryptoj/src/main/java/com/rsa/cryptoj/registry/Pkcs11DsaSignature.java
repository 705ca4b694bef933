/*
 * Runs DSA signing and verification through a PKCS#11 session by handing each step to a native
 * bridge object created by reflection. Init picks the first PKCS11Session among the given states
 * that accepts the key, fixes the digest mode (SHA1 or no digest), and has the native side return
 * an opaque state buffer kept in signatureBuffer. Every later update, finish and reinit call
 * passes that buffer back, so an init must come first. The key token values are kept alongside it
 * and wiped on the next init, while resetState releases the native state.
 */
package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.core.session.PKCS11Session;
import com.rsa.cryptoj.provider.AlgorithmState;
import com.rsa.cryptoj.provider.ArrayWiper;
import com.rsa.cryptoj.provider.BlockTransform3;
import com.rsa.cryptoj.provider.CipherEngine7;
import com.rsa.cryptoj.provider.CipherMarker;
import com.rsa.cryptoj.provider.CryptoException;
import com.rsa.cryptoj.provider.CurveId;
import com.rsa.cryptoj.provider.ImplementationType;
import com.rsa.cryptoj.provider.KeyLookup;
import com.rsa.cryptoj.provider.KeyType;
import com.rsa.cryptoj.provider.KeyType2;
import com.rsa.cryptoj.provider.ProviderException2;
import com.rsa.cryptoj.provider.PublicKeyParams;
import com.rsa.cryptoj.provider.ValueBuffer;

public class Pkcs11DsaSignature
    extends Pkcs11SignatureBase
{
    /**
     * Set once when the class loads; every native step below calls through it, and it stays null
     * if DsaEngine could not be created.
     */
    private static NativeDsaOperations nativeBridge;
    public static final int MODE_SHA1 = 1;
    public static final int MODE_SHA224 = 2;
    public static final int MODE_NONE = 3;
    
    static {
        // Loads the native library first, then creates the bridge by class name; each of the three
        // reflection failures leaves nativeBridge null rather than failing class loading.
        NativeLoader.load();
        try {
            nativeBridge = 
                (NativeDsaOperations) Class.forName("com.rsa.cryptoj.registry.DsaEngine").newInstance();
        } catch (InstantiationException ie) {
            nativeBridge = null;
        } catch (IllegalAccessException iae) {
            nativeBridge = null;
        } catch (ClassNotFoundException e) {
            nativeBridge = null;
        }
    }
    
    /**
     * Opaque native state returned by the last successful init; passed to every update, finish and
     * reinit call and freed by releaseKeyToken.
     */
    protected byte[] signatureBuffer;
    /**
     * First and second values of the key's KeyToken entry from the last init, or null; wiped by
     * releaseBuffers.
     */
    protected byte[] keyTokenBuffer;
    protected byte[] keyTokenSecond;
    protected static final int PADDING_NONE = 0;
    protected static final int PADDING_SHA1 = 1;
    /**
     * PADDING_SHA1 or PADDING_NONE as set by the last init; sent to the native init as the
     * mechanism value and used by finishSign to pick the output length.
     */
    int digestMode;
    
    private static final String INIT_FAILURE_MESSAGE =
        "Could not initialize with the given key and sessions.";
    private static final String DSA_PRIVATE_KEY_NAME =
        "DSAPrivateKey";
    private static final String KEY_TOKEN_NAME =
        "KeyToken";
    
    public boolean isFinal()
    { return false; }

    public void initSign(
        CipherMarker key, 
        CipherEngine7 digester, 
        BlockTransform3 padder, 
        ValueBuffer rnd, 
        AlgorithmState[] session)
    {
        // A null array is rejected at once. An array with no usable PKCS11Session ends in the
        // generic failure below.
        if (session == null)
            throw new ProviderException2("Could not initialize, no PKCS11 sessions.");
        
        // Entries that are not PKCS11Session are skipped; sessions are tried in array order and
        // the first that initializes ends the call.
        for (int i = 0; i < session.length; i++) {
            if (session[i] instanceof PKCS11Session) {
                PKCS11Session pkcs11Session = 
                    (PKCS11Session)session[i];
                
                try {
                    initSignWithSession(key, digester, padder, pkcs11Session);
                    return;
                } catch (ProviderException2 excep) {
                    // A ProviderException2 from one session moves on to the next one; exceptions
                    // of other types propagate out.
                    continue;
                }
            }
        }
        
        throw new ProviderException2(INIT_FAILURE_MESSAGE);
    }
    
    public void initSignWithSession(
        CipherMarker key,
        CipherEngine7 digester, 
        BlockTransform3 padder, 
        PKCS11Session session)
    {
        // Only DSA private keys are accepted; a wrong type fails this session, and the loop in
        // initSign then meets the same check for each remaining session.
        if (key.getKeyType() != KeyType2.DSA)
            throw new ProviderException2(INIT_FAILURE_MESSAGE);

        // The digester's name selects the mode: SHA1 gives PADDING_SHA1 and NO_DIGEST gives
        // PADDING_NONE; any other digest fails this session.
        CurveId digestId = CurveId.byName(digester.getName());
        if (digestId == CurveId.SHA1)
            digestMode = PADDING_SHA1;
        else if (digestId == CurveId.NO_DIGEST)
            digestMode = PADDING_NONE;
        else
            throw new ProviderException2("Invalid digest algorithm, only SHA1 or NoDigest " +
            		"are supported");
        
        byte[] sessionID = session.getSessionId();
        
        byte[][] ownEncodedKey = null;
        // A KeyToken entry takes priority; the encoded DSAPrivateKey values are looked up only
        // when there is none.
        byte[][] keyToken = KeyLookup.findEntry(key, KEY_TOKEN_NAME);
        if (keyToken == null) {
            ownEncodedKey = 
                KeyLookup.findEntry(key, DSA_PRIVATE_KEY_NAME);
        }
        
        byte[] ownEncodedKeyFirst = null;
        byte[] ownEncodedKeySecond = null;
        
        // Only the first two token values are used. A KeyToken entry with fewer than two values
        // leaves all three key arguments of the native call null.
        if (keyToken != null && keyToken.length > 1) {
            ownEncodedKeyFirst = keyToken[0];
            ownEncodedKeySecond = keyToken[1];
        }
            
        // The native init returns the new state buffer, or null on failure.
        byte[] signatureKey = signNative(sessionID, digestMode, ownEncodedKey, 
            ownEncodedKeyFirst, ownEncodedKeySecond);
        
        // Failure is detected before any existing state is released, so a failed init leaves the
        // previous signatureBuffer and token buffers in place.
        if(signatureKey == null)
            throw new ProviderException2(INIT_FAILURE_MESSAGE);
        
        // The old token copies are wiped and the old native state released only now, right before
        // the new values replace them.
        releaseBuffers();
        releaseKeyToken();
        
        signatureBuffer = signatureKey;
        keyTokenBuffer = ownEncodedKeyFirst;
        keyTokenSecond = ownEncodedKeySecond;
        
        initDigestAndPadder(digester, padder);
    }
    
    public byte[] signNative(
        byte[] sessionId, 
        int mechId, 
        byte[][] privateKey, 
        byte[] keyToken, 
        byte[] secondKeyToken) 
    {
        return nativeBridge.initSign
            (sessionId, mechId, privateKey, keyToken, secondKeyToken);
    }
    
    /**
     * Resets the existing native signing state in signatureBuffer for a new message; needs a prior
     * successful initSign, and a false result from the bridge becomes ProviderException2.
     */
    public void reinitSign()
        throws ProviderException2
    {
        boolean result = reinitNative(signatureBuffer);
        if (!result) 
            throw new ProviderException2("Could not reInit PKCS11 object.");
    }
    
    protected boolean reinitNative(byte[] key) 
    {
        return nativeBridge.reinitSign(key);
    }
    
    /**
     * Feeds buf from offset for length bytes into the native signing state; a ResultCodes failure
     * is rethrown as ProviderException2 carrying its message.
     */
    public void updateSign(
            byte[] buf, 
            int offset, 
            int length) 
        throws ProviderException2, CryptoException
    {
        try {
            updateNative(signatureBuffer, buf, offset, length);
        } catch (ResultCodes pkcs11Exception) {
            throw new ProviderException2("PKCS11 error:" + pkcs11Exception.getMessage());
        }
    }
    
    public void updateNative(
        byte[] state, 
        byte[] input, 
        int inOffset, 
        int inLength) throws ResultCodes
    {
        nativeBridge.updateSign(state, input, inOffset, inLength);
    }
    
    /**
     * Writes the signature into outBuf2 starting at outOffset and returns the byte count reported
     * by the native side.
     */
    public int finishSign(
        byte[] outBuf, 
        int inOffset, 
        int inLength, 
        CipherEngine7 digester, 
        BlockTransform3 padder, 
        byte[] outBuf2, 
        int outOffset)
    {
        int importedOutLen = 0;
        
        try {
            int expectedLen;
            // The output length requested from the native side is 48 bytes in SHA1 mode and 40 in
            // no-digest mode.
            if (digestMode == PADDING_SHA1)
                expectedLen = 48;
            else 
                expectedLen = 40;
                
            importedOutLen = finishNative(signatureBuffer, outBuf2, outOffset, expectedLen);
        } catch (ResultCodes pkcs11Exception) {
            // A native failure is reported as a return value of 0 rather than an exception, so
            // callers must treat 0 as failure.
            importedOutLen = 0;
        }
        
        return importedOutLen;
    }

    public int finishNative(
        byte[] signState, 
        byte[] outBuff, 
        int outOffset, 
        int outLength) throws ResultCodes
    {
        return nativeBridge.sign(signState, outBuff, outOffset, outLength);
    }
            
    /**
     * Same session search as initSign, calling initVerifyWithSession for each PKCS11Session in
     * turn.
     */
    public void initVerify(
        PublicKeyParams key, 
        CipherEngine7 digester, 
        BlockTransform3 padder, 
        ValueBuffer rnd, 
        AlgorithmState[] session)
    {
        if (session == null)
            throw new ProviderException2("Could not initialize, no PKCS11 sessions.");
        
        for (int i = 0; i < session.length; i++) {
            if (session[i] instanceof PKCS11Session) {
                PKCS11Session pkcs11Session = 
                    (PKCS11Session)session[i];
                
                try {
                    initVerifyWithSession(key, digester, padder, pkcs11Session);
                    return;
                } catch (ProviderException2 excep) {
                    continue;
                }
            }
        }
        
        throw new ProviderException2(INIT_FAILURE_MESSAGE);
    }
    
    public void initVerifyWithSession(
        PublicKeyParams key, 
        CipherEngine7 digester, 
        BlockTransform3 padder, 
        PKCS11Session session)
    {
        // Verification requires a public key whose type is KeyType.DSA, while the signing side
        // checks KeyType2.DSA.
        if (key.getKeyType() != KeyType.DSA)
            throw new ProviderException2(INIT_FAILURE_MESSAGE);

        CurveId digestId = CurveId.byName(digester.getName());
        if (digestId == CurveId.SHA1)
            digestMode = PADDING_SHA1;
        else if (digestId == CurveId.NO_DIGEST)
            digestMode = PADDING_NONE;
        else
            throw new ProviderException2("Invalid digest algorithm, only SHA1 or NoDigest " +
                 "are supported");
        
        byte[] sessionID = session.getSessionId();
        
        byte[][] ownEncodedKey = null;
        // As in signing, a KeyToken entry wins; the DSAPublicKey values are fetched only when
        // there is none.
        byte[][] keyToken = KeyLookup.findEntry(key, KEY_TOKEN_NAME);
        if (keyToken == null) {
            ownEncodedKey = 
                KeyLookup.findEntry(key, "DSAPublicKey");
        }
        
        byte[] ownEncodedKeyFirst = null;
        byte[] ownEncodedKeySecond = null;
        
        if (keyToken != null && keyToken.length > 1) {
            ownEncodedKeyFirst = keyToken[0];
            ownEncodedKeySecond = keyToken[1];
        }
            
        byte[] signatureKey = verifyNative(sessionID, digestMode, ownEncodedKey, 
            ownEncodedKeyFirst, ownEncodedKeySecond);
        
        // As in signing, a null result is caught before the previous state is released.
        if(signatureKey == null)
            throw new ProviderException2(INIT_FAILURE_MESSAGE);
            
        releaseBuffers();
        releaseKeyToken();
        
        this.signatureBuffer = signatureKey;
        keyTokenBuffer = ownEncodedKeyFirst;
        keyTokenSecond = ownEncodedKeySecond;
        
        initDigestAndPadder(digester, padder);
    }
    
    public byte[] verifyNative(
        byte[] sessionId, 
        int mechId, 
        byte[][] publicKey, 
        byte[] keyToken, 
        byte[] secondKeyToken) 
    {
        return nativeBridge.initVerify(sessionId, mechId, publicKey, keyToken, secondKeyToken);
    }
    
    /**
     * Resets the native verify state for another message; needs a prior successful initVerify.
     */
    public void reinitVerify()
        throws ProviderException2
    {
        boolean result = reinitVerifyNative(signatureBuffer);
        if (!result) 
            throw new ProviderException2("Could not reInit PKCS11 object.");
    }
    
    protected boolean reinitVerifyNative(byte[] key) 
    {
        return nativeBridge.reinitVerify(key);
    }
    
    /**
     * Feeds data into the native verify state; a ResultCodes failure becomes ProviderException2
     * with its message.
     */
    public void updateVerify(
        byte[] buf, 
        int offset, 
        int length) 
    throws ProviderException2, CryptoException
    {
        try {
            updateVerifyNative(signatureBuffer, buf, offset, length);
        } catch (ResultCodes pkcs11Exception) {
            throw new ProviderException2("PKCS11 error:" + pkcs11Exception.getMessage());
        }
    }

    public void updateVerifyNative(
        byte[] verifyState, 
        byte[] buffer, 
        int offset, 
        int length) throws ResultCodes
    {
        nativeBridge.updateVerify(verifyState, buffer, offset, length);
    }
    
    /**
     * Passes the signature held in outBuf, from outOffset for outLength bytes, to the native
     * verify; a ResultCodes failure yields false, the same result as a signature that does not
     * match.
     */
    public boolean finishVerify(
        byte[] inBuf, 
        int inOffset, 
        int inLength, 
        CipherEngine7 digester, 
        BlockTransform3 padder,
        byte[] outBuf,
        int outOffset,
        int outLength)
    {
        boolean finishResult;
        try {
            finishResult = finishVerifyNative(
                    signatureBuffer, outBuf, outOffset, outLength);
        } catch (ResultCodes pkcs11Exception) {
            finishResult = false;
        }
        
        return finishResult;
    }
            
    public boolean finishVerifyNative(
            byte[] verifyState, 
            byte[] signature, 
            int offsetSignature, 
            int lengthSignature) throws ResultCodes
    {
        return nativeBridge.verify(verifyState, signature, offsetSignature, lengthSignature);
    }
    
    /**
     * Frees the native state through NativeHandles and clears the field, so later calls see null
     * until the next init.
     */
    protected void releaseKeyToken()
    {
        NativeHandles.release(this.signatureBuffer);
        signatureBuffer = null;
    }
    
    /**
     * Wipes both token copies and clears the fields.
     */
    protected void releaseBuffers()
    {
        ArrayWiper.wipe(keyTokenBuffer);
        keyTokenBuffer = null;
        ArrayWiper.wipe(keyTokenSecond);
        keyTokenSecond = null;
    }
    
    /**
     * Base reset first, then the native state is released; the token copies stay until the next
     * init wipes them.
     */
    public void resetState()
    {
        super.resetState();
        releaseKeyToken();
    }
    
    /**
     * Marks this engine as a PKCS11 implementation.
     */
    public ImplementationType getState()
    {
        return ImplementationType.PKCS11;
    }
    
}
