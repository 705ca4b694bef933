package com.rsa.cryptoj.registry.j;

import com.rsa.cryptoj.core.session.PKCS11Session;
import com.rsa.cryptoj.provider.AlgorithmState;
import com.rsa.cryptoj.provider.ArrayClearer;
import com.rsa.cryptoj.provider.ArrayWiper;
import com.rsa.cryptoj.provider.CipherMarker;
import com.rsa.cryptoj.provider.CryptoException;
import com.rsa.cryptoj.provider.DefaultService;
import com.rsa.cryptoj.provider.ECParamSet;
import com.rsa.cryptoj.provider.ImplementationType;
import com.rsa.cryptoj.provider.KeyFactoryLoader;
import com.rsa.cryptoj.provider.KeyFormatException;
import com.rsa.cryptoj.provider.KeyType;
import com.rsa.cryptoj.provider.KeyType2;
import com.rsa.cryptoj.provider.ProviderException2;
import com.rsa.cryptoj.provider.PublicKeyParams;
import com.rsa.cryptoj.provider.RsaPrivateKeyData;
import com.rsa.cryptoj.provider.SecurityFactory;
import com.rsa.cryptoj.provider.SecurityParamException;
import com.rsa.cryptoj.provider.ValueBuffer;
import com.rsa.cryptoj.registry.KeyHandle;
import com.rsa.cryptoj.registry.KeyPairGeneratorBase;
import com.rsa.cryptoj.registry.NativeLoader;
import com.rsa.cryptoj.registry.ResultCodes;
import com.rsa.cryptoj.registry.SessionKeyPairGenerator;
import com.rsa.cryptoj.registry.TokenTemplates;

/**
   RSA key pair that is generated through a session.
*/
public class Pkcs11RsaKeyPair extends KeyPairGeneratorBase implements SessionKeyPairGenerator
{
    protected KeyHandle publicToken, privateToken;

    /**
       Key data returned by the generator.
    */
    protected byte[] encodedKey;
    
    private static Pkcs11RsaEngine engine;

    protected static final int SLOT_PUBLIC = 0;
    protected static final int SLOT_PRIVATE = 1;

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
        // NativeLoader.load() runs before Ko is loaded by name. If Ko cannot be created, engine stays null, and
        // every method that delegates to engine then throws NullPointerException.
        NativeLoader.load();
  
        try 
        {
            engine = (Pkcs11RsaEngine) Class.forName("com.rsa.cryptoj.registry.j.Ko").newInstance();
        } catch (InstantiationException ie){
            engine = null;      // Not available
        }  catch (IllegalAccessException iae){
            engine = null;      // Not available
        }  catch (ClassNotFoundException cnfe){
            engine = null;      // Not available
        }
    }


    /**
    * Set the specified key component.
    *
    * @param index Index of key component.
    * @param key Key material
    */
    protected void setToken(int index, KeyHandle key)
    {
        // Index 0 sets publicToken and index 1 sets privateToken; any other index is ignored.
        if(index == 0)
        {
            publicToken = key;
        }
        if(index == 1)
        {
            privateToken = key;
        }
    }

    /**
       Sets the keys of this KeyPair.

       @param publicKey   The public key.
       @param privateKey  The private key.
       @exception KeyFormatException when either of the keys is not of the expected type.
    */
    public void setKeyPair(PublicKeyParams publicKey,
                  CipherMarker privateKey)
        throws KeyFormatException
    {
        // Only an RSA public key object paired with an RSA private key object is accepted.
        if(publicKey instanceof DefaultService &&
           privateKey instanceof RsaPrivateKeyData)
        {
            super.setKeyPair(publicKey,privateKey);
        }
        else
            throw new KeyFormatException("Invalid key type for RSA key pair.");
    }

    /**
       Initializes the key pair with the first given session that
       can generate it.

       @param params Parameters; must be null.
       @param algoSpecific Key size, optionally followed by further values.
       @param randomValue Optional value, stored when not null.
       @param sessions Sessions.
    */
    public void initialize(ECParamSet params,
                  int[] algoSpecific,
                  ValueBuffer randomValue,
                  AlgorithmState[] sessions)
    {
        // randomValue is stored before the checks below, so it is kept even if this method throws.
        if(randomValue != null)
        {
            random = randomValue;
        }
        if(sessions == null)
        {
            throw new ProviderException2("Could not instantiate, no sessions given.");
        }
        if(params != null)
        {
            throw new SecurityParamException
                ("Parameters can not be specified for RSAKeyPairs.");
        }
        // Only PKCS11Session sessions are tried, in array order. The first that yields key data wins;
        // if none does, ProviderException2 is thrown.
        for(int i=0;i<sessions.length;i++)
        {
            if(sessions[i] instanceof PKCS11Session)
            {
                if(initWithSession(algoSpecific, (PKCS11Session) sessions[i]))
                {
                    return;
                }
            }
        }
        throw new ProviderException2("Could not instantiate an RSA Key Pair for the given parameters and session.");
    }

   /**
       Not supported; always throws.

       @param params The parameters used to generate the key.
       @param algoSpecific The integer array of algorithm specific values
       @param randomValue Optional value.
    */
    public void initialize(ECParamSet params,
                  int[] algoSpecific,
                  ValueBuffer randomValue)
        throws SecurityParamException,ProviderException2
    {
        throw new ProviderException2("Hardware may not be FIPS140-compliant.");
    }

    private boolean initWithSession(int[] algoSpecific, PKCS11Session session)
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
        byte[] sessionData = session.getSessionId();
        int [] tagValues = new int[4];
        byte[] tagTypes = TokenTemplates.build(this, tagValues);

        byte[] ret = generateKeyPair(keySize,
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
        // The previous key data is released before the new data replaces it. The ready state together
        // with a non-null encodedKey is exactly what generate() requires.
        resetState();
        clearEncodedKey();
        encodedKey = ret;
        markInitialized();
        return true;
    }

    protected byte[] generateKeyPair(int keySize,
                       int e,
                       int filler,
                       int tagValue0,
                       int tagValue1,
                       int tagValue2,
                       int tagValue3,
                       byte[] tagTypes,
                       byte[] sessionData)
    {
        return engine.generateKeyPair(keySize,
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

       @exception ProviderException2 if the object is not initialized or the keys cannot be set
    */

    public void generate()
        throws ProviderException2
    {
        // Valid only after a successful session initialization. A ResultCodes thrown while loading
        // the data becomes ProviderException2.
        if(isNotInitialized() ||
           encodedKey == null)
        {
            throw new ProviderException2("Cannot generate, object not initialized.");
        }
        try{
            loadToken(encodedKey);
        }
        catch(ResultCodes p11e)
        {
            throw new ProviderException2
                ("PKCS11 error: " + p11e.getMessage());
        }
        PublicKeyParams key = null;
        CipherMarker pk = null;
        byte[][] derFragments = null;
        try
        {
            key = SecurityFactory.forAlgorithm(KeyType.RSA, getProvider()).create(context);
            pk = KeyFactoryLoader.forKeyType(KeyType2.RSA, getProvider()).create(context);
            byte[][] derFragment = new byte[2][];   // 0 & 1 for 2 BIGNUMs of the public key

            // The public parts are properties 1 and 2 of type 0. The public key is set only when
            // both exist.
            derFragment[0] = extractField(encodedKey,
                               0,
                               1,
                               -1);
            if(null != derFragment[0]) 
                derFragment[1] = extractField(encodedKey,
                                   0,
                                   2,
                                   -1);
            if(null != derFragment[1]) key.setComponents("RSAPublicKey", derFragment);

            byte[] prime = extractField(encodedKey,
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
                    
                derFragments[0] = extractField(encodedKey,
                                    1,
                                    1,
                                    -1);
                derFragments[1] = extractField(encodedKey,
                                    1,
                                    2,
                                    -1);
                derFragments[2] = extractField(encodedKey,
                                    1,
                                    3,
                                    -1);

                derFragments[3] = prime;

                for(int i=0;i<primeCount;i++)
                {
                    derFragments[i+4] = extractField(encodedKey,
                                          1,
                                          4,
                                          i);
                    derFragments[i+primeCount+4] = engine.extractField(encodedKey,
                                                       1,
                                                       5,
                                                       i);
                    // The last prime has no property 6, which is why 3n+3 slots are used rather
                    // than 3n+4.
                    if(i == primeCount - 1)
                    {
                        break;
                    }
                    derFragments[i+(2*primeCount)+4] = engine.extractField(encodedKey,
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
                    pk.setComponents("RSAMultiPrimePrivateKeyCRT", derFragments);
                }
            }

            // Properties 7 and 8 form a token pair for each key. The pair is attached only when
            // both are present.
            byte[][] publicToken = new byte[2][];
            publicToken[0] = extractField(encodedKey,
                               0,
                               7,
                               -1);
            if(null != publicToken[0]) {
                publicToken[1] = extractField(encodedKey,
                                   0,
                                   8,
                                   -1);
            }
            if(null != publicToken[1]) {
                key.setComponents("KeyToken", publicToken);
            }

            byte[][] privateToken = new byte[2][];
            privateToken[0] = extractField(encodedKey,
                                1,
                                7,
                                -1);
            if(null != privateToken[0]) {
                privateToken[1] = extractField(encodedKey,
                                    1,
                                    8,
                                    -1);
            }
            if(null != privateToken[1]) {
                pk.setComponents("KeyToken", privateToken);
            }

            // This goes through this class's own setKeyPair, so a key type mismatch surfaces as
            // KeyFormatException and then as ProviderException2.
            setKeyPair(key, pk);
        }
        catch ( CryptoException iee )
        {
            throw new ProviderException2
                ("Key error: " + iee.getMessage());
        } catch (KeyFormatException kde){
            throw new ProviderException2
                ("Key error: " + kde.getMessage());
        } finally
        {
            // Runs on every exit path. Fragment slots from index 2 onward are wiped.
            if(key != null)
            {
                key.reset();
            }
            if(pk != null)
            {
                pk.reset();
            }
            if (derFragments != null){
                for(int i = 2; i< derFragments.length; i++){
                    if(derFragments[i] != null)
                        ArrayWiper.wipe(derFragments[i]);
                }
            }
        }
    }

    protected byte[] extractField(byte[] keyData,
                       int type,
                       int propertyId,
                       int index)
    {
        return engine.extractField(keyData, type, propertyId, index);
    }

    protected void loadToken(byte[] keyData)
        throws ResultCodes 
    {
        engine.loadToken(keyData);
    }


    /**
       Clear the native key.
    */
    protected void clearEncodedKey()
    {
        // Passes encodedKey to ArrayClearer.clear before dropping the reference.
        ArrayClearer.clear(encodedKey);
        encodedKey = null;
    }

    /**
       Sensitive data destructor.
    */
    public void destroy()
    {
        // Clears the superclass state first, then the key data and both components.
        super.destroy();
        clearEncodedKey();
        encodedKey = null;
        publicToken = null;
        privateToken = null;
    }

    public ImplementationType getProvider()
    {
        return ImplementationType.PKCS11;
    }

    public KeyHandle getPrivateKey()
    {
        return privateToken;
    }

    public KeyHandle getPublicKey()
    {
        return publicToken;
    }
}
