package com.rsa.cryptoj.provider;

/**
 *  Implements DSA Key Pair generation. A public and a private key are
 *  generated and loaded into this key pair.
 *
 */
public class DsaKeyPairGenerator2
extends KeyPairEngineBase
{
	private static final int STATE_UNINIT = 1;
	protected static final int STATE_READY = 2;

	private static final String ERR_KEYGEN =
	    "Could not generate the key pair at this time.";


	/**
	 * the state of the object
	 */
	protected int state;

	/**
	 * the DSA parameters p, q and g
	 */
	protected byte[][] params;

	/**
	 * the random source
	 */
	protected ValueBuffer random;


	/**
	 * Constructor.
	 *
	 */
	public DsaKeyPairGenerator2()
	{
		state = STATE_UNINIT;
	}

	/**
	 * Constructor.
	 */
	public DsaKeyPairGenerator2(DefaultPublicKeyParams pub,
		DsaPrivateKeyData pri)
		throws CryptoException3
	{
		initKeyPair(pub, pri);
		// The state stays uninitialized even after keys are set, so initialize must run before
		// generating.
		state = STATE_UNINIT;
	}

	/**
	 * Returns the name of the algorithm.
	 */
	public String getName()
	{
		return "DSA";
	}

	/**
	 * Gets the version.
	 */
	public long getCapabilities()
	{
		return 1L;
	}

	public AlgorithmBase getType()
	{
		return Algorithms.DSA;
	}


	/**
	 * Initialize DSAPublicKey and DSAPrivateKey.
	 * @param pub the public key
	 * @param pri the private key
	 * @exception CryptoException3
	 *
	 */
	public void initKeyPair(PublicKeyParams pub,
		CipherMarker pri)
		throws CryptoException3
	{
    	// Only a DSA public key object paired with a DSA private key object is accepted.
    	if ((pub instanceof DefaultPublicKeyParams) &&
    	    (pri instanceof DsaPrivateKeyData))
    	{
    		super.initKeyPair(pub, pri);
    	}
    	else
    		throw new CryptoException3("Invalid key type for DSA key pair.");
	}


	/**
	 * Initialize DSAKeyPairGenerator
	 * @param spec the DSAParameters
	 * @param param the generation parameters
	 * @param rv the random source
	 * @param rws unused
	 * @exception ProviderException2
	 * @exception SecurityParamException
	 *
	 */
	public void init(ECParamSet spec, int[] param,
		ValueBuffer rv, AlgorithmState[] rws)
		throws ProviderException2,
		SecurityParamException
	{
		// The old state and parameters are cleared before any check runs.
		clearState();
		clearParams();
		state = STATE_UNINIT;

		// A null rv keeps the random source from an earlier call.
		if (rv != null)
			random = rv;

		// fail if the AlgorithmParameterSpec is unacceptable
		if (spec == null)
			throw new SecurityParamException(
				"Parameters must be specified for DSAKeyPairs.");

		if (!(spec instanceof CipherParamSet))
		{
			throw new SecurityParamException(
				"Parameters must be DSAParameters for DSAKeyPairs.");
		}

		// Fail if any generation parameters are given.
		if (param != null && param.length != 0)
		{
			throw new SecurityParamException(
				"Generation parameters must be specified for DSAKeyPairs.");
		}

		// Fail if the random source is unacceptable.
		if (random == null)
			throw new ProviderException2(
				"A random object must be specified for DSAKeyPairs.");

		try
		{
			params = spec.getParts("DSAParameters");
		}
		catch(KeyFormatException e)
		{
			throw new ProviderException2(e.getMessage());
		}

		// Reached only after every check passes and the parameters have been read.
		state = STATE_READY;
	}


	/**
	 * Clears the intermediate state and checks that the engine is
	 * initialized.
	 * @exception ProviderException2
	 *
    */
    protected void checkInitialized()
		throws ProviderException2
	{
		// Runs before the check, so the state is cleared even when the check throws.
		clearState();
		if (state != STATE_READY)
			throw new ProviderException2(
				"Cannot reInit, object not initialized.");
	}


	/**
	 * Generates a new key pair based on the parameters passed
	 * to the initialize method.
	 * @exception ProviderException2
	 *
	 */
	public void prepare()
		throws ProviderException2
	{
		if (state == STATE_READY)
		{
			PublicKeyParams pub  = null;
			CipherMarker pri  = null;

			BigNum p = null;
			BigNum q = null;
			BigNum g = null;
			BigNum tmp = null;
			BigNum y = null;

			byte[] t = null;
			byte[] xB = null;
			// 20 bytes give the 160-bit seed.
			byte[] frac160 = new byte[20];

			// The object encapsulating the computation.
			ValueBuffer comp = null;


			try
			{
				// Extract concrete values.
				p = KeyFactoryBase.forCurve(ImplementationType.JAVA).createPoint();
				// params holds p, q and g at indices 0, 1 and 2.
				p.setBytes(params[0], 0, params[0].length);
				q = KeyFactoryBase.forCurve(ImplementationType.JAVA).createPoint();
				q.setBytes(params[1], 0, params[1].length);
				g = KeyFactoryBase.forCurve(ImplementationType.JAVA).createPoint();
				g.setBytes(params[2], 0, params[2].length);

				// The private value x has the same byte length as q.
				t = new byte[params[1].length];

				// 160-bit random seed
				random.writeBytes(frac160);
                                                
                                comp = EngineFactory.getInstance(RandomAlgorithm.FIPS186_RANDOM,  ImplementationType.JAVA).create(context);
				// The generator is seeded with q before the random seed is added.
				((ResettableCipher) comp).setIv(q.toBytes());
				// seed
				comp.setBytes(frac160);
				// private value x
				comp.writeBytes(t);

				tmp = KeyFactoryBase.forCurve(ImplementationType.JAVA).createPoint();
				y = KeyFactoryBase.forCurve(ImplementationType.JAVA).createPoint();
				tmp.setBytes(t, 0, t.length);

				// y = g^x mod p
				g.modPow(tmp, p, y);
				xB = tmp.toBytes();
				byte[] yB = y.toBytes();

				pub = SecurityFactory.forAlgorithm(
						    KeyType.DSA, getImplementation()).create(context);
				pri = KeyFactoryLoader.forKeyType(
						    KeyType2.DSA, getImplementation()).newInstance(context);
				// Both keys carry p, q and g; the fourth component is y for the public key and x
				// for the private key.
				pub.setComponents("DSAPublicKey",
					    new byte[][] { params[0], params[1], params[2], yB });
				pri.setComponents("DSAPrivateKey",
					    new byte[][] { params[0], params[1], params[2], xB });


				initKeyPair(pub, pri);

			}
			catch (CryptoException e)
			{
				// Causes are not passed on; every failure gives the same message.
				throw new ProviderException2(ERR_KEYGEN);
			}
			catch (CryptoException3 e)
			{
				throw new ProviderException2(ERR_KEYGEN);
			}
			catch (KeyFormatException e)
			{
				throw new ProviderException2(ERR_KEYGEN);
			}
			finally
			{
				// Secret and temporary values are wiped whether or not generation succeeded.
				ArrayClearer.clear(t);
				ArrayClearer.clear(xB);

				// Wipe all keys and algorithms.
				ArrayWiper.wipe(tmp);
				ArrayWiper.wipe(y);
				ArrayWiper.wipe(p);
				ArrayWiper.wipe(q);
				ArrayWiper.wipe(g);
				ArrayWiper.wipe(pub);
				ArrayWiper.wipe(pri);

				if (comp != null)
					((ResettableCipher) comp).reinitialize();
				ArrayWiper.wipe(comp);
			}
		}
		else
			throw new ProviderException2(
				"Cannot generate, object not initialized.");
	}


	/**
	 * Duplicates a DSAKeyPairGenerator
	 * @return DsaKeyPairGenerator2
	 *
	 */
	public Object clone()
	{
		DsaKeyPairGenerator2 t =
		    (DsaKeyPairGenerator2) super.clone();

		if (params != null)
		{
			// A new outer array is built so the clone does not share the original's params array.
			byte[][] fva = new byte[params.length][];
			for (int i = 0; i < params.length; ++i)
				fva[i] = IntArrays.cloneOf(params[i]);


			t.params = fva;
		}

		return t;
	}


	/**
	 * Clears intermediate state data.
	 *
	 */
	protected void clearState()
	{
		super.clearState();
	}

	/**
	 * Clears the parameter data.
	 *
	 */
	protected void clearParams()
	{
		ArrayClearer.clearAll(params);
		params = null;
	}


	/**
	 * Resets to an uninitialized, cleared state.
	 *
	 */
	public void reset()
	{
		super.reset();
		clearState();
		clearParams();
		// After reset, initialize must run again before generateKeyPair.
		state = STATE_UNINIT;
	}
}
