package com.rsa.cryptoj.registry.j;

import com.rsa.cryptoj.provider.ArrayWiper;
import com.rsa.cryptoj.provider.ImplementationType;
import com.rsa.cryptoj.provider.InvalidStateException;
import com.rsa.cryptoj.provider.ProviderException2;
import com.rsa.cryptoj.registry.CloneRefusedException;
import com.rsa.cryptoj.registry.NativeBridge;
import com.rsa.cryptoj.registry.NativeLoader;

public class rV extends Sha1DigestEngine
{
    private static NativeBridge j;

    // Loads the native implementation; it stays null if unavailable.
    static
    {
        // NativeLoader.load() runs before the lookup. Only the three caught exceptions leave j null; any other
        // failure aborts class initialisation.
        NativeLoader.load();
        try
        {
            j = (NativeBridge)Class.forName("com.rsa.cryptoj.registry.j.gp").newInstance();
        }
        catch (InstantiationException e)
        {
            j = null;
        }
        catch (IllegalAccessException e)
        {
            j = null;
        }
        catch (ClassNotFoundException e)
        {
            j = null;
        }
    }


    /** Native context to use when calling into native implementation. */
    protected byte[] a;

    public byte[] a(byte[] context)
    {
        // Returns null if the native class could not be loaded.
        if (null == j) {
            return null;
        }
        return j.nativeTransform(context);
    }

    public void m_()
    {
        // A null native context falls back to the Java implementation in the superclass.
        this.a = a(this.a);
        if (null == this.a) {
            super.m_();
        }
    }

	public void a(byte[] context, byte[] message, int offset, int length)
		throws InvalidStateException
	{
		// Throws NullPointerException if the native class could not be loaded.
		j.nativeProcess(context, message, offset, length);
	}

    /**
     * Updates a digest state with a chunk of data.
     */
    public void a(byte[] message, int offset, int length)
        throws ProviderException2
    {
        // Uses the native path only while a native context exists; otherwise the superclass
        // digests.
        if (null != a)
        {
            try{
                        a(this.a, message, offset, length);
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
    public byte[] b(byte[] context)
        throws InvalidStateException
    {
            return j.nativeFinish(context);
    }

    public byte[] l()
        throws ProviderException2
    {
        try
        {
            return b(a);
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
        if (null != a)
        {
           byte[] temp = l();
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
        ArrayWiper.wipe(a);
        a = null;
    }

    /**
     * Returns the implementation kind of this digest.
     */
    public ImplementationType g()
    {
        return ImplementationType.NATIVE;
    }
}
