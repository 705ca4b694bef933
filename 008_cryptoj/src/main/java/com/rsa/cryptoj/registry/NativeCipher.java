/*
 * Runs an engine through a native bridge when one is loaded and falls back to the inherited
 * software code otherwise. The static initializer loads the native library and creates the bridge
 * class reflectively, leaving nativeImpl null if that fails. initialize chooses the path: a
 * non-null state after nativeTransform means native. update, digestInto and release all branch on
 * state.
 */
package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.ArrayWiper;
import com.rsa.cryptoj.provider.ImplementationType;
import com.rsa.cryptoj.provider.InvalidStateException;
import com.rsa.cryptoj.provider.ProviderException2;

public class NativeCipher extends AbstractNativeEngine {
    private static NativeBridge nativeImpl;
    protected byte[] state;

    static
    {
        NativeLoader.load();
        try {
            nativeImpl = (NativeBridge)Class.forName("com.rsa.cryptoj.registry.j.lt").newInstance();
        } catch (InstantiationException e) {
            nativeImpl = null;
        } catch (IllegalAccessException e) {
            nativeImpl = null;
        } catch (ClassNotFoundException e) {
            nativeImpl = null;
        }
    }

    public byte[] nativeTransform(byte[] opaque) {
        // Returning null with no bridge is the signal that makes initialize use the software path.
        if (nativeImpl == null)
            return null;
        return nativeImpl.nativeTransform(opaque);
    }

    public void initialize()
    {
        // state is replaced by the bridge's result, so a null here selects super.initialize.
        state = nativeTransform(state);
        if (state == null)
            super.initialize();
    }

    public void nativeProcess(byte[] state, byte[] inBuf, int inLen, int outLen)
            throws InvalidStateException {
        nativeImpl.nativeProcess(state, inBuf, inLen, outLen);
    }

    public void update(byte[] b, int off, int len)
            throws ProviderException2
    {
        if (state != null) {
            try {
                // Native path: state, the input array, off and len go to the bridge, and
                // InvalidStateException becomes ProviderException2.
                nativeProcess(state, b, off, len);
            } catch (InvalidStateException e) {
                throw new ProviderException2("Native Exception: " + e.getMessage());
            }
            return;
        }
        super.update(b, off, len);
    }

    public byte[] nativeFinish(byte[] buf) throws InvalidStateException
    {
        return nativeImpl.nativeFinish(buf);
    }

    public byte[] digest() throws ProviderException2
    {
        byte[] retVal;
        try {
            retVal = nativeFinish(state);
        } catch (InvalidStateException e) {
            throw new ProviderException2("Native Exception: " + e.getMessage());
        }
        return retVal;
    }

    public int digestInto(byte[] buf, int off) throws ProviderException2 {
        if (state != null) {
            byte[] t = digest();
            // Copies exactly 16 bytes of the native result into buf at off, so buf needs 16 free
            // bytes there; the temporary array is then wiped.
            System.arraycopy(t, 0, buf, off, 16);
            ArrayWiper.wipe(t);
            return 16;
        }
        return super.digestInto(buf, off);
    }
    public Object clone() {
        // Cloning fails on both the native and the software path.
        throw new CloneRefusedException();
    }

    public void release() {
        super.release();
        // Wipes and drops the native state, so any later update or digestInto takes the inherited
        // path.
        ArrayWiper.wipe(state);
        state = null;
    }

    public ImplementationType getMode() { return ImplementationType.NATIVE; }
}
