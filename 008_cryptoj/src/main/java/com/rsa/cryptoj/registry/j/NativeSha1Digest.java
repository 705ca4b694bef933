package com.rsa.cryptoj.registry.j;

import com.rsa.cryptoj.provider.ArrayWiper;
import com.rsa.cryptoj.provider.ImplementationType;
import com.rsa.cryptoj.provider.InvalidStateException;
import com.rsa.cryptoj.provider.ProviderException2;
import com.rsa.cryptoj.registry.CloneRefusedException;
import com.rsa.cryptoj.registry.NativeBridge;
import com.rsa.cryptoj.registry.NativeLoader;

public class NativeSha1Digest extends Sha1DigestEngine
{
    private static NativeBridge nativeImpl;

    // Loads the native implementation; it stays null if unavailable.
    static
    {
        // NativeLoader.load() runs before the lookup. Only the three caught exceptions leave nativeImpl null; any other
        // failure aborts class initialisation.
        NativeLoader.load();
        try
        {
            nativeImpl = (NativeBridge)Class.forName("com.rsa.cryptoj.registry.j.gp").newInstance();
        }
        catch (InstantiationException e)
        {
            nativeImpl = null;
        }
        catch (IllegalAccessException e)
        {
            nativeImpl = null;
        }
        catch (ClassNotFoundException e)
        {
            nativeImpl = null;
        }
    }


    /** Native context to use when calling into native implementation. */
    protected byte[] state;

    public byte[] nativeTransform(byte[] context)
    {
        // Returns null if the native class could not be loaded.
        if (null == nativeImpl) {
            return null;
        }
        return nativeImpl.nativeTransform(context);
    }

    public void m_()
    {
        // A null native context falls back to the Java implementation in the superclass.
        this.state = nativeTransform(this.state);
        if (null == this.state) {
            super.m_();
        }
    }

	public void nativeProcess(byte[] context, byte[] message, int offset, int length)
		throws InvalidStateException
	{
		// Throws NullPointerException if the native class could not be loaded.
		nativeImpl.nativeProcess(context, message, offset, length);
	}

    /**
     * Updates a digest state with a chunk of data.
     */
    public void a(byte[] message, int offset, int length)
        throws ProviderException2
    {
        // Uses the native path only while a native context exists; otherwise the superclass
        // digests.
        if (null != state)
        {
            try{
                        nativeProcess(this.state, message, offset, length);
                        return;
            }
            catch (InvalidStateException ex)
            {
                // Only the message of InvalidStateException is kept; the cause is not chained.
                throw new ProviderException2("Native Exception: " + ex.getMessage());
            }
        }
        super.a(message, offset, length);
    }

    /**
     * Completes a digest computation, and returns the digest value as a byte
     * array.
     */
    public byte[] nativeFinish(byte[] context)
        throws InvalidStateException
    {
            return nativeImpl.nativeFinish(context);
    }

    public byte[] digest()
        throws ProviderException2
    {
        try
        {
            return nativeFinish(state);
        }
        catch (InvalidStateException ex)
        {
            throw new ProviderException2("Native Exception: " + ex.getMessage());
        }
    }

    /**
     * Completes a digest computation, and stores the 20-byte digest in
     * a specified buffer.
     */
    public int a(byte[] buffer, int offset)
        throws ProviderException2
    {
        // The buffer needs offset + 20 bytes. The temporary copy is wiped after it is written.
        if (null != state)
        {
           byte[] temp = digest();
           System.arraycopy(temp, 0, buffer, offset, 20);
           ArrayWiper.wipe(temp);
           return 20;
        }
        else
        {
            return super.a(buffer, offset);
        }
    }

    /**
     * Cloning is not supported.
     */
    public Object clone()
    {
        // Always throws, whatever the state.
        throw new CloneRefusedException();
    }

    /**
     * Releases sensitive state.
     */
    public void d()
    {
        // After the superclass releases its state, the native context is wiped and nulled. Later
        // calls then take the Java paths.
        super.d();
        ArrayWiper.wipe(state);
        state = null;
    }

    /**
     * Returns the implementation kind of this digest.
     */
    public ImplementationType getMode()
    {
        return ImplementationType.NATIVE;
    }
}
