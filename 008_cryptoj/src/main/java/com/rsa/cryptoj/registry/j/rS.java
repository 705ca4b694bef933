package com.rsa.cryptoj.registry.j;

import java.io.Serializable;

/**
 * Holds the fixed numbers d and e, plus b and c, which may be unset. a starts as the Eo.a factory.
 */
final class rS implements fh, kN, mG, Serializable
{
    le a = le.a(Eo.a);
    private JW d;
    private JW e;
    JW b;
    JW c;

    private static final JW f = JW.f;

    /**
     * Creates the pair from two numbers.
     *
     * @param x The first number
     * @param y The second number
     */
    rS(JW x, JW y)
    {
        // Stores the references without copying, so later changes to x or y show here.
        this.d = x;
        this.e = y;
    }

    /**
     * Set the factory to use for number operations.
     *
     * @param factory the factory to use; ignored if null.
     */
    public void a(le factory)
    {
        if (null != factory)
        {
            this.a = factory;
        }
    }

    /**
     * @return The first number
     */
    public JW a()
    {
        return d;
    }

    /**
     * @return The second number
     */
    public JW b()
    {
        return e;
    }

    public JW c()
    {
        return b;
    }

    public JW e()
    {
        return c;
    }

    public void a(JW value)
    {
        b = value;
    }

    public void b(JW value)
    {
        c = value;
    }

    /**
     * Recomputes b and c against the second number into new numbers
     * from the factory.
     */
    public void f()
        throws zy
    {
        JW resultB = a.b();
        JW resultC = a.b();

        // Results go into fresh numbers first. If either call throws, b and c keep their old
        // values. Both must be set beforehand, see g().
        b.e(f, e, resultB);
        c.e(f, e, resultC);

        b = resultB;
        c = resultC;
    }

    /**
     * Checks the stored numbers against the supplied ones.
     */
    public boolean a(JW x, JW y)
    {
        // Throws NullPointerException if d or e is null.
        return d.equals(x) && e.equals(y);

    }

    /**
     * @return True if b and c are both set, false otherwise.
     */
    public boolean g()
    {
        return b != null && c != null;
    }

    public void d()
    {
        // Clears b and c first, then wipes d and e, which are left non-null.
        h();
        bR.a(d);
        bR.a(e);
    }

    public void h()
    {
        // Nulls each field after wiping it, so g() returns false afterwards.
        bR.a(b);
        b = null;
        bR.a(c);
        c = null;
    }

    /**
     * Returns a deep clone of this instance.
     */
    public Object clone()
    {
        rS duplicate;

        try
        {
            duplicate = (rS)super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            // Should never happen
            throw new bl(
                "Object.clone() unexpectedly threw CloneNotSupportedException.",
                ex);
        }
        // Each number is copied through Lj.a. The factory a stays shared with the original.
        duplicate.b = (JW)Lj.a(b);
        duplicate.c = (JW)Lj.a(c);
        duplicate.d = (JW)Lj.a(d);
        duplicate.e = (JW)Lj.a(this.e);
        return duplicate;
    }
}
