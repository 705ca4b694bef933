/*
 * Digest engine that uses a native bridge when one is available and the inherited software digest
 * otherwise. Loading the native library and reflectively creating the bridge happens once per
 * class load, and any reflection failure leaves nativeImpl null. The state chosen in initialize
 * decides the path for update and digestInto, and release returns the engine to the software path.
 */
package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.ArrayWiper;
import com.rsa.cryptoj.provider.ImplementationType;
import com.rsa.cryptoj.provider.InvalidStateException;
import com.rsa.cryptoj.provider.ProviderException2;

public class NativeDigest extends AbstractDigestEngine {

    private static NativeBridge nativeImpl;
    protected byte[] state;

    static
    {
        NativeLoader.load();
        try {
            nativeImpl = (NativeBridge)Class.forName("com.rsa.cryptoj.registry.j.aP").newInstance();
        } catch (InstantiationException e) {
            nativeImpl = null;
        } catch (IllegalAccessException e) {
            nativeImpl = null;
        } catch (ClassNotFoundException e) {
            nativeImpl = null;
        }
    }

    /**
     * With no bridge this yields null, which initialize treats as the cue to use software.
     */
    public byte[] nativeTransform(byte[] opaque) { return nativeImpl == null ? null : nativeImpl.nativeTransform(opaque); }

    public void initialize()
    {
        // The returned bytes replace state; null means no native state, so the software
        // initialization runs.
        state = nativeTransform(state);
        if (state == null)
            super.initialize();
    }

    public void nativeProcess(byte[] state, byte[] inBuf, int inLen, int outLen)
            throws InvalidStateException
    {
        nativeImpl.nativeProcess(state, inBuf, inLen, outLen);
    }

    public void update(byte[] b, int off, int len)
            throws ProviderException2
    {
        if (state != null) {
            try {
                // Native path: state, b, off and len go to the bridge, and bridge errors are
                // rethrown as ProviderException2 with the message kept.
                nativeProcess(state, b, off, len);
            } catch (InvalidStateException e) {
                throw new ProviderException2("Native Exception: " + e.getMessage());
            }
            return;
        }
        super.update(b, off, len);
    }

    public byte[] nativeFinish(byte[] buf)
            throws InvalidStateException
    {
        return nativeImpl.nativeFinish(buf);
    }

    public byte[] digest()
            throws ProviderException2
    {
        byte[] retVal;
        try {
            retVal = nativeFinish(state);
        } catch (InvalidStateException e) {
            throw new ProviderException2("Native Exception: " + e.getMessage());
        }

        return retVal;
    }

    public int digestInto(byte[] buf, int off)
            throws ProviderException2
    {
        if (state != null) {
            byte[] t = digest();
            // Always writes 16 bytes at buf[off] and returns 16, then wipes the temporary result
            // array.
            System.arraycopy(t, 0, buf, off, 16);
            ArrayWiper.wipe(t);
            return 16;
        }
        return super.digestInto(buf, off);
    }

    public Object clone() {
        // Cloning is refused outright, whichever path is active.
        throw new CloneRefusedException();
    }

    public void release() {
        super.release();
        // The native buffer is wiped before being dropped, so none of its bytes stay in memory
        // through this field.
        ArrayWiper.wipe(state);
        state = null;
    }

    public ImplementationType getMode() {
        return ImplementationType.NATIVE;
    }
}
