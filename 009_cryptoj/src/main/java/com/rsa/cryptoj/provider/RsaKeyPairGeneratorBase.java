package com.rsa.cryptoj.provider;

import com.rsa.jsafe.crypto.CryptoJ;
import com.rsa.jsafe.provider.RSAGenParameterSpec;
import com.rsa.jsafe.security.spec.RSAKeyGenTestParameterSpec;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.RSAKeyGenParameterSpec;

/**
 * Key pair generator for RSA keys.
 */
public class RsaKeyPairGeneratorBase 
	extends KeyPairGeneratorBase
{
	//
	// Members
	//
	
	/**
	 * Holder for the RSAKeyGenTestParameterSpec passed initialize method
	 */
	protected RSAKeyGenTestParameterSpec testSpec;
	
	/**
	 * Additional test vectors hidden in the algorithm spec.
	 * 
	 * This is listed in the order:
	 * 
	 * Xpya, Xpyb, 
	 * Xpa, Xpb,
	 * Xqa, Xqb
	 */
    byte[][] testVectors;
	
    
	//
	// Constants
	//
	
	/**
	 * The exception public exponent will be too big
	 */
	private static final String PUBLIC_EXPONENT_ERROR = "Public exponent too big.";
    
    
    //
    // Constructors
    //
    
    /**
     * Will instantiate a RsaKeyPairGeneratorBase 
     * with the default context.
     */
    public RsaKeyPairGeneratorBase () 
    {
    	//calls the overloaded constructor with the default context
		this(DefaultRandom.getDefault());
    }
    
	/**
     * The constructor.
     * @param ctx the context to bind to this instance
     */
    public RsaKeyPairGeneratorBase(FipsContext ctx) 
    {
    	//call the super constructor with ALGORITHM.
        super(Algorithms.RSA, ctx);
    }
   
	
	/**
     * No parameter set is created for RSA.
     * 
     * @return null.
     */
	protected ECParamSet generateParams(AlgorithmParameterSpec params, int keysize, SecureRandom random) 
		throws InvalidAlgorithmParameterException 
	{
		// Callers get null for every input, including an RSA spec; the spec is read by
		// createParamIndices instead.
		return null;
	}
	
	
	/**
	 * Method will create an array that holds the index values for the key gen parameters.
	 * 
	 * 0 is keysize
	 * 1 is exponent
	 * 
	 * @throws InvalidAlgorithmParameterException
	 */
	protected int[] createParamIndices (AlgorithmParameterSpec params, int keysize) 
		throws InvalidAlgorithmParameterException 
	{
		// The keysize argument survives only for a null spec, since each accepted spec replaces
		// it. The exponent defaults to 3.
		byte temp[];
		testVectors = null;
		
		//create the index array
		int index[] = new int[] { 
			keysize,	//use the keysize that was given to us 
			3 };		//default public exponent to 3
		
		//null spec equates to defaults
		if (params == null) {
			return index;
		}
		
		//if the given parameter spec is an RSAGenParameterSpec
		//pull out the keysize and exponent
		if (params instanceof RSAGenParameterSpec) {
			RSAGenParameterSpec rsaspec = (RSAGenParameterSpec) params;
			index[0] = rsaspec.getModulusSize();
			// toByteArray includes a sign bit, so four bytes or fewer means the value fits in an
			// int. For example, 65537 is 01 00 01 (three bytes), while 2^31 needs five.
			temp = rsaspec.getPublicExponent().toByteArray();
	      
			//check for public exponent size, at most four bytes are allowed.
			if (temp.length > 4) {
				throw new InvalidAlgorithmParameterException(PUBLIC_EXPONENT_ERROR);
			}
			// intValue cannot truncate here because of the length check above.
			index[1] = rsaspec.getPublicExponent().intValue();
			
		//if the given parameter spec is an RSAKeyGenTestParameterSpec
		//pull out the keysize and exponent and the test params
		} else if (params instanceof RSAKeyGenTestParameterSpec) {
			// This branch also captures the test vectors, which make generateKeyPair take the test
			// path. generateTestKeyPair reads six arrays in the order documented on the field.
			RSAKeyGenTestParameterSpec rsaspec = (RSAKeyGenTestParameterSpec) params;
			//define the keysize
			index[0] = rsaspec.getKeysize();
			
			//define the public exponent
			temp = rsaspec.getPublicExponent().toByteArray();
			//check for public exponent size, at most four bytes are allowed.
			if (temp.length > 4) {
				throw new InvalidAlgorithmParameterException(PUBLIC_EXPONENT_ERROR);
			}
			index[1] = rsaspec.getPublicExponent().intValue();

			//define the test params
			testVectors = rsaspec.toBytesArrays();
		
		//if the given parameter spec is an RSAKeyGenParamaterSpec (RI spec) then
		//pull out the keysize and exponent
		} else if (params instanceof RSAKeyGenParameterSpec) {
			RSAKeyGenParameterSpec rsaspec = (RSAKeyGenParameterSpec) params;
			index[0] = rsaspec.getKeysize();
			temp = rsaspec.getPublicExponent().toByteArray();
			
			//check for public exponent size, at most four bytes are allowed.
			if (temp.length > 4) {
				throw new InvalidAlgorithmParameterException(PUBLIC_EXPONENT_ERROR);
			}
			index[1] = rsaspec.getPublicExponent().intValue();
			
		//none of the above, throw exeption on unknown parameter spec
		} else {
			throw new InvalidAlgorithmParameterException(
				"Parameter spec is neither an instance of java.security.spec.RSAKeyGenParameterSpec " +
				"or of com.rsa.jsafe.provider.RSAGenParameterSpec");
		}
	
		//Return the array of key params
		return index;
	}
    

	//
	// Methods to init the key pair generator
	//
	
	/**
	 * Will initialize key pair generator with the given keysize and default random.
	 */
	public void initialize (int keysize) 
	{
		initialize (keysize, null);
	}
	
	
	/**
	 * Will initialize key pair generator with the given keysize and random.
	 */
    public void initialize (int keysize, SecureRandom random)  
    {	
    	//if the keyGenerator has not been set return
    	if (keyGenerator == null) {
    		// Returns without changing state; generateKeyPair also returns null while no generator
    		// is set.
    		return;
    	}
    	
    	//set to default keysize if not positive
    	if (keysize <= 0) {
    		// generateKeyPair relies on this, because its initialize(0, null) call yields 1024-bit
    		// keys.
    		keysize = 1024;
    	}

	    try {
	    	//no random, use our default.
	    	if (random == null) {
	    		// defaultRandom records whether the random came from the caller or from the default
	    		// FIPS186 general source.
	    		this.random = EngineFactory.getInstance (
	    		    RandomAlgorithm.FIPS186_GENERAL_RANDOM,
	    		    ImplementationType.JAVA).create (provider);
	    		defaultRandom = false;
	    		
	    	//if random passed in, use it
	    	} else {
	    		this.random = EngineFactory.wrapRandom (random, provider);
	    		defaultRandom = true;
	    	}
	    	
	    	//create the key pair parameter indexes
	    	int index[] = createParamIndices (null, keysize);
	    	
	    	//if the keysize is less then 1024 or is in a non-approved mode
	    	if (keysize < 1024 || ! CryptoJ.isInFIPS140Mode())
	    	{
	    		// Keys under 1024 bits, such as 512, take this path even in FIPS mode. Only 1024
	    		// and up in FIPS mode reach initializeFips.
	    		keyGenerator.init (null, index, this.random, null);
	    	}
	    	else
	    	{
	    		keyGenerator.init (null, index, this.random, null);
	    	}
			
			//set to ready state
			state = 2;
			
		} catch (InvalidStateException e) {
			// This overload declares no checked exceptions, so failures surface as an unchecked
			// SecurityException carrying the original message.
			throw new SecurityException (e.getMessage ());
		} catch (InvalidAlgorithmParameterException e) {
			throw new SecurityException (e.getMessage ());
		}
    }
    
    
    /**
     * Method will initialize and create the key pair generators by using
     * the given AlgorithmParameterSpec
     */
    public void initialize (AlgorithmParameterSpec params, SecureRandom random) 
    	throws InvalidAlgorithmParameterException 
    {
    	//param type is EmptySpec, clear the key generator
    	if (params instanceof EmptySpec) {
    		// EmptySpec resets the generator and returns before random or state are touched.
    		clearKeyGenerator ();
    		return;
    	}
    	
    	//nothing to do without a key generator
    	if (keyGenerator == null) {
    		return;
    	}
    	
    	try {    		
    		//no random, use our default.
	    	if (random == null) {
	    		this.random = EngineFactory.getInstance (
	    		    RandomAlgorithm.FIPS186_GENERAL_RANDOM,
	    		    ImplementationType.JAVA).create (provider);
	    		defaultRandom = false;
	    		
	    	//if random passed in, use it
	    	} else {
	    		this.random = EngineFactory.wrapRandom (random, provider);
	    		defaultRandom = true;
	    	}
	    	
	    	// check for approved state
	    	if (CryptoJ.isInFIPS140Mode ()) {
	    		// Unlike initialize(int, SecureRandom), FIPS mode here takes the FIPS path
	    		// whatever the spec's key size. The 1024 or -1 fallback applies only to a null
	    		// spec.
	    		int index[] = createParamIndices (params, 1024);
	    		keyGenerator.init (null, index, this.random, null);
	    		
	    	// approved mode off
	    	} else {
	    		int index[] = createParamIndices (params, -1);
	    		keyGenerator.init (null, index, this.random, null);
	    	}
	    	
	    	//set to ready state
			state = 2;
		
		} catch (InvalidStateException e) {
			// Only InvalidStateException is wrapped; InvalidAlgorithmParameterException from
			// createParamIndices passes through unchanged.
			throw new InvalidAlgorithmParameterException (
					  "Unknown algorithm parameter spec (" 
					+ e.getMessage () + ")"
			);
		}
	}
	
	
	/**
	 * Method will generate a KeyPair when in test mode.
	 */
	private KeyPair generateTestKeyPair ()
	{
	    PublicKey       publicKey = null;
	    PrivateKey      privateKey = null;
		KeyType         kt;
		PublicKeyParams   cs;
		AlgorithmFactory2 af;
		AsymmetricFactory af2;
		
		try {
	        //Resolve KeyGenerator to TestableKeyGenerator and pull out remaining test vectors
			if (keyGenerator instanceof TestableKeyGenerator) {
				// Needs at least six arrays in the order listed on testVectors, otherwise this
				// throws ArrayIndexOutOfBoundsException.
				byte[] xpya = testVectors[0];
				byte[] xpyb = testVectors[1];
				byte[] xpa  = testVectors[2];
				byte[] xpb  = testVectors[3];
				byte[] xqa  = testVectors[4];
				byte[] xqb  = testVectors[5];

				//generate the key pair and record the test result
				CryptoJ.setX931TestResult (((TestableKeyGenerator) keyGenerator).generateX931 (xpya, xpyb, xpa, xpb, xqa, xqb));
			} else {
				//if the key generator is not the correct instance
	            // something is wrong 
				return null;
			}
			
			//return parameters for the public key
			cs = keyGenerator.getPublicKey ();
			
			//return parameters for the private key
			CipherMarker ct = keyGenerator.getPrivateKey ();
			
			// create a public key class
			kt = (KeyType) cs.getKeyType ();
			af = AlgorithmFactory2.getInstance (kt);
			publicKey = af.create (cs);
			
			// create a private key class
			af2 = AsymmetricFactory.getFactory ((KeyType2)ct.getKeyType ());
			privateKey = af2.createKey (ct);
			
			//return the key pair
			return new KeyPair (publicKey, privateKey);
			
		//catch any invalid state exception thrown
		} catch (InvalidStateException e) { 
			// Failures yield null rather than an exception; generateKeyPair discards the result
			// either way.
			return null;
		}
	}
    
        
    
    //
    // Key pair generation from this point onwards
    //
	
	/**
	 * Regular ole keypair generation.
	 */
	public KeyPair generateKeyPair ()
	{
		PrivateKey privateKey = null;
		PublicKey  publicKey = null;
		KeyType    kt;
		PublicKeyParams   cs;
		AlgorithmFactory2 af;
		AsymmetricFactory af2;
		
	    //if keyGenerator has not been set, return null
	    if (keyGenerator == null) {
            return null;
        }

	    try {
	    	
	    	//if the keysize has not been initialized, call initialize
           	if (this.state == 1) {
           		// State 1 means never initialized, so this applies the 1024-bit default and the
           		// default random.
           		initialize (0, null);
           	}
                
            //generate keys using the test vectors 
            if (this.testVectors != null) {
            	// The returned pair is discarded and the keys are built below from the generator's
            	// params. What matters here is generating and recording the X9.31 result.
            	generateTestKeyPair ();

            //not test vectors, use normal code path    
    		} else {
    			keyGenerator.prepare ();
    		}
				
			// get the parameters for the public key
	        cs = keyGenerator.getPublicKey ();
	        
	        // get the parameters for the private key
	        CipherMarker ct = keyGenerator.getPrivateKey ();
	        
	        // Release any resources
	        keyGenerator.complete ();
	   
	        // create the corresponding public key
	        kt = (KeyType) cs.getKeyType ();
	        af = AlgorithmFactory2.getInstance (kt);
	        publicKey = af.create (cs);
	        
	        // create the corresponding private key
	        af2 = AsymmetricFactory.getFactory ((KeyType2)ct.getKeyType ());
	        privateKey = af2.createKey (ct);
	        
	        // create the keypair containing both public and private key
	        KeyPair pair = new KeyPair (publicKey, privateKey);
	        
			//return the keyPair
			return pair;
		
		//invalid state exception thrown, return null
		} catch (InvalidStateException e) {
			// Callers must handle null, because generator state errors never reach them as
			// exceptions.
			return null;
		}
	}

    void clearKeyGenerator ()
    {
    	// Adds nothing to the superclass; initialize calls it when given an EmptySpec.
    	super.clearKeyGenerator ();
    }
 }
