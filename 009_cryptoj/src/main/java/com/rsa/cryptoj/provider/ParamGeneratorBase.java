package com.rsa.cryptoj.provider;

import com.rsa.jsafe.crypto.CryptoJ;

import java.io.Serializable;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

/**
 * Base class for algorithm parameter generators backed by a
 * parameter engine.
 */
public abstract class ParamGeneratorBase
    extends AlgorithmParameterGeneratorSpi
    implements Serializable
{

    ECParamSet engine;
    SecureRandom random;
    String algorithm;
    protected FipsContext context;


    /**
     * Creates a new parameter generator.
     * @param algorithm the name of the generated parameters' algorithm.
     * @param fipsContext the FIPS context for specification
     * verification.
     */
    public ParamGeneratorBase(String algorithm, FipsContext fipsContext)
    {
        // Fields are set before the abstract calls below, because subclass overrides run from this
        // constructor before the subclass's own fields are initialized.
        this.algorithm = algorithm;
        this.context = fipsContext;
        this.engine = createEngine();
        initEngine();
    }

    /**
     * Gets a EC paramModules engine
     *
     * @return EC paramModules engine
     */
    protected abstract ECParamSet createEngine();


    /**
     * Initilizes an EC paramModules engine
     */
    protected abstract void initEngine();


    /**
     * Returns a default instance of the AlgorithmParameterSpec
     *
     * @return AlgorithmParameterSpec
     */
    protected abstract AlgorithmParameterSpec defaultSpec();

    /**
     * Generates domain parameters for the specified AlgorithmParameterSpec
     * instance
     *
     * @param params AlgorithmParameterSpec to generate
     * @param keySize the size (in bits) for the parameters to be generated
     * @param random SecureRandom
     * @return int array representation of parameters
     * @throws InvalidAlgorithmParameterException if params is null or is
     * not a supported AlgorithmParameterSpec
     */
    protected abstract int[] generateParams(
        AlgorithmParameterSpec params, int keySize, SecureRandom random)
        throws InvalidAlgorithmParameterException;

    /**
     * Initializes the engine for the given key size, using the given
     * random, a previously set one or the default random.
     *
     * @param keySize the size (in bits) for the parameters to be generated
     * @param random a secure random bit generator
     */
    protected void engineInit(int keySize, SecureRandom random)
    {
        // A given random replaces the stored one; without one, the stored random is kept and the
        // CryptoJ default is used only if none was ever set.
        try
        {
            if (random != null)
            {
                this.random = random;
            }

            if (this.random == null)
            {
                this.random = CryptoJ.getDefaultRandom();
            }

            // No spec is passed, so parameters are chosen from keySize alone.
            int[] dp = generateParams(null, keySize, this.random);

            // This overload cannot declare checked exceptions, so the failures caught below are
            // rethrown unchecked.
            engine.initParams(dp, EngineFactory.wrapRandom(this.random, context));
        }
        catch (InvalidAlgorithmParameterException ex)
        {
            throw new InvalidParameterException(ex.getMessage());
        }
        catch (InvalidStateException iex)
        {
            throw new InvalidParameterException("Could not initialize with the given key size."
                                                + " (" + iex.getMessage() + ")");
        }
    }

    /**
     * Unlike the key-size overload, a null random here creates a new FIPS186PRNG instance instead
     * of reusing the stored one.
     */
    protected void engineInit(AlgorithmParameterSpec
            genParamSpec, SecureRandom random)
            throws InvalidAlgorithmParameterException
    {
        // If an EmptySpec is received, we just wipe our own internal ECParamSet
        // and return with no parameter specification.
        if (genParamSpec instanceof EmptySpec)
        {
            wipeEngine();
            return;
        }

        try
        {
            if (random != null)
            {
                this.random = random;
            }
            else
            {
                this.random = SecureRandom.getInstance("FIPS186PRNG");
            }

            // -1 means the size comes from the spec.
            int[] dp = generateParams(genParamSpec, -1, this.random);
            engine.initParams(dp, EngineFactory.wrapRandom(this.random, context));
        }
        catch (NoSuchAlgorithmException naex)
        {
            // A missing FIPS186PRNG is reported as an invalid parameter.
            throw new InvalidAlgorithmParameterException(naex.getMessage());
        }
        catch (InvalidStateException iex)
        {
            throw new InvalidAlgorithmParameterException("Could not initialize with the given generating parameters."
                                                         + " (" + iex.getMessage() + ")");
        }
    }

    /**
     * Any failure yields null rather than an exception.
     */
    protected AlgorithmParameters engineGenerateParameters()
    {
        try
        {
            //generate, but don't actually retrieve
            engine.generate();

            // Now return the (default) params generated.
            AlgorithmParameterSpec spec = defaultSpec();
            // Parameters come from the provider matching this generator's FIPS context.
            AlgorithmParameters params =
                AlgorithmParameters.getInstance(algorithm, ProviderFactory2.getProvider(context));

            // Initialized from defaultSpec(), not from values read back from the engine.
            params.init(spec);
            return params;
        }
        catch (InvalidStateException ise)
        {
            return null;
        }
        catch (InvalidParameterSpecException ipse)
        {
            return null;
        }
        catch (NoSuchAlgorithmException nsaex)
        {
            return null;
        }
    }





    void wipeEngine()
    {
        ArrayWiper.wipe(engine);
    }
}
