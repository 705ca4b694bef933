package com.rsa.cryptoj.registry.j;

public class rV extends yO
{
    private static HW j;

    // Loads the native implementation; it stays null if unavailable.
    static
    {
        // sQ.a() runs before the lookup. Only the three caught exceptions leave j null; any other
        // failure aborts class initialisation.
        sQ.a();
        try
        {
            j = (HW)Class.forName("com.rsa.cryptoj.registry.j.gp").newInstance();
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
        // Throws NullPointerException if the native class could not be loaded.
        return j.a(context);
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
		throws mj
	{
		// Throws NullPointerException if the native class could not be loaded.
		j.a(context, message, offset, length);
	}

    /**
     * Updates a digest state with a chunk of data.
     */
    public void a(byte[] message, int offset, int length)
        throws IN
    {
        // Uses the native path only while a native context exists; otherwise the superclass
        // digests.
        if (null != a)
        {
            try{
                        a(this.a, message, offset, length);
                        return;
            }
            catch (mj ex)
            {
                // Only the message of mj is kept; the cause is not chained.
                throw new IN("Native Exception: " + ex.getMessage());
            }
        }
        super.a(message, offset, length);
    }

    /**
     * Completes a digest computation, and returns the digest value as a byte
     * array.
     */
    public byte[] b(byte[] context)
        throws mj
    {
            return j.b(context);
    }

    public byte[] l()
        throws IN
    {
        try
        {
            return b(a);
        }
        catch (mj ex)
        {
            throw new IN("Native Exception: " + ex.getMessage());
        }
    }

    /**
     * Completes a digest computation, and stores the 20-byte digest in
     * a specified buffer.
     */
    public int a(byte[] buffer, int offset)
        throws IN
    {
        // The buffer needs offset + 20 bytes. The temporary copy is wiped after it is written.
        if (null != a)
        {
           byte[] temp = l();
           System.arraycopy(temp, 0, buffer, offset, 20);
           bR.a(temp);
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
        throw new bl();
    }

    /**
     * Releases sensitive state.
     */
    public void d()
    {
        // After the superclass releases its state, the native context is wiped and nulled. Later
        // calls then take the Java paths.
        super.d();
        yD.a(a);
        a = null;
    }

    /**
     * Returns the implementation kind of this digest.
     */
    public Eo g()
    {
        return Eo.b;
    }
}
