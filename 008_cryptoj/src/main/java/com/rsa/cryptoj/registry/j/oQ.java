package com.rsa.cryptoj.registry.j;

/**
   RSA key pair that is generated through a session.
*/
public class oQ extends FK implements tB
{
    protected Au a, b;

    /**
       Key data returned by the generator.
    */
    protected byte[] c;
    
    private static Ja E;

    protected static final int d = 0;
    protected static final int e = 1;

    protected static final int f = 0;
    protected static final int g = 1;
    protected static final int h = 2;
    protected static final int i = 3;
    protected static final int j = 4;
    protected static final int k = 5;
    protected static final int l = 6;
    protected static final int m = 7;
    protected static final int n = 8;

    /**
     * Static ctor.
     */
    static
    {
        // Jf.a() runs before Ko is loaded by name. If Ko cannot be created, E stays null, and
        // every method that delegates to E then throws NullPointerException.
        Jf.a();
  
        try 
        {
            E = (Ja) Class.forName("com.rsa.cryptoj.registry.j.Ko").newInstance();
        } catch (InstantiationException ie){
            E = null;      // Not available
        }  catch (IllegalAccessException iae){
            E = null;      // Not available
        }  catch (ClassNotFoundException cnfe){
            E = null;      // Not available
        }
    }


    /**
    * Set the specified key component.
    *
    * @param index Index of key component.
    * @param key Key material
    */
    protected void a(int index, Au key)
    {
        // Index 0 sets a and index 1 sets b; any other index is ignored.
        if(index == 0)
        {
            a = key;
        }
        if(index == 1)
        {
            b = key;
        }
    }

    /**
       Sets the keys of this KeyPair.

       @param publicKey   The public key.
       @param privateKey  The private key.
       @exception bp when either of the keys is not of the expected type.
    */
    public void a(fl publicKey,
                  tD privateKey)
        throws bp
    {
        // Only a Gs public key paired with an oL private key is accepted.
        if(publicKey instanceof Gs &&
           privateKey instanceof oL)
        {
            super.a(publicKey,privateKey);
        }
        else
            throw new bp("Invalid key type for RSA key pair.");
    }

    /**
       Initializes the key pair with the first given session that
       can generate it.

       @param p Parameters; must be null.
       @param algoSpecific Key size, optionally followed by further values.
       @param r Optional value, stored when not null.
       @param s Sessions.
    */
    public void a(GM p,
                  int[] algoSpecific,
                  hQ r,
                  zl[] s)
    {
        // r is stored before the checks below, so it is kept even if this method throws.
        if(r != null)
        {
            x = r;
        }
        if(s == null)
        {
            throw new IN("Could not instantiate, no sessions given.");
        }
        if(p != null)
        {
            throw new oj
                ("Parameters can not be specified for RSAKeyPairs.");
        }
        // Only zP sessions are tried, in array order. The first that yields key data wins; if none
        // does, IN is thrown.
        for(int i=0;i<s.length;i++)
        {
            if(s[i] instanceof zP)
            {
                if(a(algoSpecific, (zP) s[i]))
                {
                    return;
                }
            }
        }
        throw new IN("Could not instantiate an RSA Key Pair for the given parameters and session.");
    }

   /**
       Not supported; always throws.

       @param p The parameters used to generate the key.
       @param a The integer array of algorithm specific values
       @param r Optional value.
    */
    public void a(GM p,
                  int[] a,
                  hQ r)
        throws oj,IN
    {
        throw new IN("Hardware may not be FIPS140-compliant.");
    }

    private boolean a(int[] algoSpecific, zP s)
    {
        // Accepts one to three values: {size}, {size, filler} or {size, e, filler}. Example:
        // {2048} uses e=2 and filler=17; {2048, 9} keeps e=2 and sets filler=9.
        if(algoSpecific == null ||
           algoSpecific.length < 1 ||
           algoSpecific.length > 3)
        {
            return false;
        }
        int keySize = algoSpecific[0];
        int e = 2, filler = 17;
        if(algoSpecific.length == 3)
        {
            e = algoSpecific[1];
            filler = algoSpecific[2];
        }
        if(algoSpecific.length == 2)
        {
            filler = algoSpecific[1];
        }
        byte[] sessionData = s.f();
        int [] tagValues = new int[4];
        byte[] tagTypes = ur.a(this, tagValues);

        byte[] ret = a(keySize,
                       e,
                       filler,
                       tagValues[0],
                       tagValues[1],
                       tagValues[2],
                       tagValues[3],
                       tagTypes,
                       sessionData);
        
        // A null result rejects this session, and the caller moves on to the next one.
        if(ret == null)
        {
            return false;
        }
        // The previous key data is released before the new data replaces it. y=2 together with a
        // non-null c is exactly what b() requires.
        l();
        i();
        c = ret;
        z = false;
        y = 2;
        return true;
    }

    protected byte[] a(int keySize,
                       int e,
                       int filler,
                       int tagValue0,
                       int tagValue1,
                       int tagValue2,
                       int tagValue3,
                       byte[] tagTypes,
                       byte[] sessionData)
    {
        return E.a(keySize,
                   e,
                   filler,
                   tagValue0,
                   tagValue1,
                   tagValue2,
                   tagValue3,
                   tagTypes,
                   sessionData);
    }

    /**
       Loads the generated key data and sets the public and private keys
       from its attributes.

       @exception IN if the object is not initialized or the keys cannot be set
    */

    public void b()
        throws IN
    {
        // Valid only after a successful session initialization. A ue thrown while loading the data
        // becomes IN.
        if(y != 2 ||
           c == null)
        {
            throw new IN("Cannot generate, object not initialized.");
        }
        try{
            a(c);
        }
        catch(ue p11e)
        {
            throw new IN
                ("PKCS11 error: " + p11e.getMessage());
        }
        fl key = null;
        tD pk = null;
        byte[][] derFragments = null;
        try
        {
            key = zn.a(mo.a, e()).a(H);
            pk = dr.a(qi.a, e()).a(H);
            byte[][] derFragment = new byte[2][];   // 0 & 1 for 2 BIGNUMs of the public key

            // The public parts are properties 1 and 2 of type 0. The public key is set only when
            // both exist.
            derFragment[0] = a(c,
                               0,
                               1,
                               -1);
            if(null != derFragment[0]) 
                derFragment[1] = a(c,
                                   0,
                                   2,
                                   -1);
            if(null != derFragment[1]) key.a("RSAPublicKey", derFragment);

            byte[] prime = a(c,
                             1,
                             0,
                             -1);
            if(prime != null)
            {
                // prime[0] is the prime count n, and 3n+3 slots are used. Example for n=2: 9
                // slots, where 0-2 hold properties 1-3, 3 holds the count array, 4-5 property 4,
                // 6-7 property 5 and 8 property 6.
                int primeCount = prime[0];

                int numItems = (primeCount * 3) + 3;

                derFragments = new byte[numItems][];
                    
                derFragments[0] = a(c,
                                    1,
                                    1,
                                    -1);
                derFragments[1] = a(c,
                                    1,
                                    2,
                                    -1);
                derFragments[2] = a(c,
                                    1,
                                    3,
                                    -1);

                derFragments[3] = prime;

                for(int i=0;i<primeCount;i++)
                {
                    derFragments[i+4] = a(c,
                                          1,
                                          4,
                                          i);
                    derFragments[i+primeCount+4] = E.a(c,
                                                       1,
                                                       5,
                                                       i);
                    // The last prime has no property 6, which is why 3n+3 slots are used rather
                    // than 3n+4.
                    if(i == primeCount - 1)
                    {
                        break;
                    }
                    derFragments[i+(2*primeCount)+4] = E.a(c,
                                                           1,
                                                           6,
                                                           i);
                }
                // The private key is set only when every slot was filled; otherwise it is silently
                // left unset.
                int checkNull = 0;
                for(checkNull = 0;checkNull < derFragments.length;checkNull++)
                {
                    if(derFragments[checkNull] == null)
                    {
                        break;
                    }
                }
                if(checkNull >= derFragments.length)
                {
                    pk.a("RSAMultiPrimePrivateKeyCRT", derFragments);
                }
            }

            // Properties 7 and 8 form a token pair for each key. The pair is attached only when
            // both are present.
            byte[][] publicToken = new byte[2][];
            publicToken[0] = a(c,
                               0,
                               7,
                               -1);
            if(null != publicToken[0]) {
                publicToken[1] = a(c,
                                   0,
                                   8,
                                   -1);
            }
            if(null != publicToken[1]) {
                key.a("KeyToken", publicToken);
            }

            byte[][] privateToken = new byte[2][];
            privateToken[0] = a(c,
                                1,
                                7,
                                -1);
            if(null != privateToken[0]) {
                privateToken[1] = a(c,
                                    1,
                                    8,
                                    -1);
            }
            if(null != privateToken[1]) {
                pk.a("KeyToken", privateToken);
            }

            // This goes through this class's own a(fl, tD), so a key type mismatch surfaces as bp
            // and then as IN.
            a(key, pk);
        }
        catch ( go iee )
        {
            throw new IN
                ("Key error: " + iee.getMessage());
        } catch (bp kde){
            throw new IN
                ("Key error: " + kde.getMessage());
        } finally
        {
            // Runs on every exit path. Fragment slots from index 2 onward are wiped.
            if(key != null)
            {
                key.d();
            }
            if(pk != null)
            {
                pk.d();
            }
            if (derFragments != null){
                for(int i = 2; i< derFragments.length; i++){
                    if(derFragments[i] != null)
                        eM.a(derFragments[i]);
                }
            }
        }
    }

    protected byte[] a(byte[] keyData,
                       int type,
                       int propertyId,
                       int index)
    {
        return E.a(keyData, type, propertyId, index);
    }

    protected void a(byte[] keyData)
        throws ue 
    {
        E.a(keyData);
    }


    /**
       Clear the native key.
    */
    protected void i()
    {
        // Passes c to xl.a before dropping the reference.
        xl.a(c);
        c = null;
    }

    /**
       Sensitive data destructor.
    */
    public void d()
    {
        // Clears the superclass state first, then the key data and both components.
        super.d();
        i();
        c = null;
        a = null;
        b = null;
    }

    public Eo e()
    {
        return Eo.c;
    }

    public Au g()
    {
        return b;
    }

    public Au h()
    {
        return a;
    }
}
