/*
 * Runs a self-test over a table of encoded key vectors. a_ runs the subclass's two steps for one
 * index, turns any failure into a SecurityException, and calls the cleanup hook a() either way.
 */
package com.rsa.cryptoj.registry.j;

/* Base class for a self-test that runs over a set of key vectors. */
public abstract class rI extends by
{
    protected static final int h = 0;
    protected static final int i = 1;
    //-----------------------------------------------------
    private static final byte[][] a =
    {
        nx.b("3049301306072a8648ce3d020106082a8648ce3d030101033200043d3fbea4fdf0cb8db220d7538e08f230c6ce6dd22c245146106130a49651891b70a536f37c40b7bce4b1106795a79b52"),
        nx.b("3039020100301306072a8648ce3d020106082a8648ce3d030101041f301d0201010418f2ee37b02f258b8cf0815d2dfc8ba38070e0ec2a1e00d530"),
    };
    /**
     * Its length sets the test count passed to the by constructor; it holds one entry.
     */
    protected static final byte[][][] j =
    {
            rI.a,
    };

    public rI()
    {
        super(GY.f, j.length);
    }

    public boolean a_(int testCaseIndex)
    {

        try
        {
            a(testCaseIndex);
            b(testCaseIndex);
        }
        catch (Throwable e)
        {
            // Any Throwable becomes a SecurityException carrying only its toString, so a_ returns
            // true or throws, never false.
            throw new SecurityException(e.toString());
        }
        finally
        {
            // Runs after success and after a thrown exception alike.
            a();
        }

        return true;
    }

    protected abstract void a(int testCaseIndex)
        throws Exception;

    protected abstract void a();

    protected abstract void b(int testCaseIndex)
        throws Exception;

}
