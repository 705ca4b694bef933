/*
 * Generates elliptic curve parameters by trial. Each attempt asks the subclass's createCandidate
 * for a curve, then has the PointFactory build a value, from seed bytes on the cofactor path or at
 * random otherwise. It derives or generates a point through pointCodec, wraps everything with
 * EngineFactory2 and lets the KeyFilter decide. BigNum objects made fresh each attempt serve as
 * output slots that the generator, point handler and verifyOrder fill for later steps. The
 * collaborators are fixed in the constructor and shared by all attempts.
 */
package com.rsa.cryptoj.provider;

/**
 * Base class for generators of elliptic curve parameters.
 * <p>
 * Candidate curves are produced until one passes validation. Generation gives
 * up after a fixed number of attempts.
 */
abstract class AbstractEcKeyGenerator implements EngineProvider
{

    /** Curve parameter resolution or generation scheme. */
    PointFactory generator;

    /** Produces the point used for the generated parameters. */
    AlgorithmFactory3 pointCodec;

    PointHandler pointConverter;

    CurveOperations curveOps;

    // overall pass/fail criteria
    /** Validates the generated parameters. */
    KeyFilter validator;

    // high level primitives used
    /** Creates the big numbers used during generation. */
    KeyFactoryBase numberFactory;

    CryptoProvider secureRandom;

    /** FIPS context of this generator. */
    FipsContext configuration;

    /**
     * Checked with a pre-increment and >=, so at most 99 candidates run before the exception is
     * thrown.
     */
    private static final int maxAttempts = 100;

    /**
     * The number factory (JAVA implementation) and the random source are fixed choices, not taken
     * from the caller.
     */
    AbstractEcKeyGenerator(TxFactory generator,
            AlgorithmFactory3 pointCodec, PointHandler pointConverter,
            CurveOperations curveOps, KeyFilter validator,
            FipsContext configuration)
    {
        this.numberFactory = KeyFactoryBase
                .forCurve(ImplementationType.JAVA);
        this.secureRandom = CryptoProvider.getInstance();
        this.generator = generator;
        this.pointCodec = pointCodec;
        this.pointConverter = pointConverter;
        this.curveOps = curveOps;
        this.validator = validator;
        this.configuration = configuration;
    }

    public AlgorithmSpec generate(int keyLength, boolean isCofactorDh,
            boolean byteMaterialKeys, int keySize, int availableBits,
            ValueBuffer curveParams)
    {
        return generateWithParams(keyLength, isCofactorDh, byteMaterialKeys,
                keySize, availableBits, null, curveParams, null);
    }

    public AlgorithmSpec generateWithParams(int keyLength,
            boolean isCofactorDh, boolean byteMaterialKeys,
            int preferredLength, int availableBits, CipherEngine7 seedParams,
            ValueBuffer curveParams, byte[] seedMaterial)
    {
        // A caller-supplied seed digest is kept; otherwise the two seeded paths get one from
        // ParamSet for keyLength under this generator's FIPS context.
        if ((byteMaterialKeys || isCofactorDh) && (seedParams == null))
        {
            seedParams = createSeedDigest(keyLength);
        }

        AlgorithmSpec key = null;
        boolean keyGenerated = false;
        int attempts = 0;
        BigNum order = numberFactory.createPoint();

        // Lower bound for the order left once small factors are removed: bit max(2*keyLength-1,
        // 160) is set, so keyLength 128 gives 255 and keyLength 64 gives 160.
        order.setBit(Math.max(2 * keyLength - 1, 160));

        // verifyOrder trial-divides by every integer from 2 up to this value, so a value of 100 is
        // raised and divisors 2 to 255 are tried.
        if (availableBits < 255)
        {
            availableBits = 255;
        }

        // Try candidates until one passes validation.
        do
        {
            if (++attempts >= maxAttempts)
            {
                throw new ProviderException2(
                        "Could not generate an Elliptic Curve.");
            }

            // Caller seed material is reused on every attempt; without it the seeded paths
            // re-encode curveParams each attempt and the plain path passes null.
            byte[] paramBytes = seedMaterial;

            if ((byteMaterialKeys || isCofactorDh)
                    && (seedMaterial == null))
            {
                paramBytes = encodeParams(seedParams, curveParams);
            }

            // Candidate curve for this attempt.
            EcCurveParams p = createCandidate(keyLength, curveParams, attempts);

            Object seedBytes = null;
            BigNum b = numberFactory.createPoint();
            BigNum n = numberFactory.createPoint();
            BigNum seed = numberFactory.createPoint();
            BigNum s = numberFactory.createPointFromInt(availableBits);

            KeyInfo generatedValue;

            if (isCofactorDh)
            {
                generatedValue = generator.generateFromSeed(p, seedParams,
                        paramBytes);
                if (generatedValue == null)
                {
                    // continue in a do-while jumps to the loop test, and keyGenerated is still
                    // false, so another attempt starts.
                    continue;
                }

                // b is the number verifyOrder then factors, with order serving as its lower bound.
                pointConverter.handle(generatedValue, order,
                            s, seed, b);

                // Strip small factors from the order and check what remains.
                if (!verifyOrder(b, order, availableBits, seed, n))
                {
                    continue;
                }
            }
            else
            {
                generatedValue = generator.generateRandom(keyLength, p,
                        preferredLength, order, s, curveParams, seed, n);
                if (generatedValue == null)
                {
                    continue;
                }
            }

            // Derive or generate the point for the candidate curve.
            EcPoint generated = byteMaterialKeys
                    ? pointCodec.deriveKey(generatedValue, seed, n,
                            seedParams, paramBytes)
                    : pointCodec.generateKeyPair(generatedValue, seed, n);

            // A null point fails the attempt without an error and the loop retries.
            if (generated != null)
            {
                // On the cofactor path, seed now holds the product of the removed small factors
                // and n holds the order that remains.
                key = EngineFactory2.getInstance().createEngine(
                        generatedValue, generated.getX(), generated.getY(), n,
                        seed.intValue(), byteMaterialKeys);

                keyGenerated = validateKey(keyLength, key);
            }

        } while (!keyGenerated);

        return key;
    }

    private CipherEngine7 createSeedDigest(int keyLength)
    {
        return ParamSet.forSize(keyLength, configuration);
    }

    abstract EcCurveParams createCandidate(int keyLength,
            ValueBuffer curveParams, int attempts);

    byte[] encodeParams(CipherEngine7 seedParams,
            ValueBuffer curveParams)
    {
        return curveParams.getBytes(seedParams
                .getBlockSize());
    }

    private boolean validateKey(int keyLength, AlgorithmSpec key)
    {
        return validator.accept(keyLength, key);
    }

    /**
     * Moves every factor from 2 to s out of n and into seed, then requires the remainder to be a
     * probable prime. Composite divisors find nothing once their prime factors are gone. Example
     * with s at least 3 and order 12·q: 2 divides twice (n=3q, seed=4), 3 divides once (n=q,
     * seed=12), then q is tested. The bound is checked only after a division, so an order with no
     * small factor goes straight to the primality test.
     */
    private boolean verifyOrder(BigNum order, BigNum bHalf, int s,
            BigNum seed, BigNum n)
    {
        n.set(order);
        seed.setValue(1);

        BigNum i = numberFactory.createPoint();
        BigNum x = numberFactory.createPoint();
        BigNum y = numberFactory.createPoint();

        // Divide out every small factor up to s, collecting it in seed.
        for (int m = 2; m <= s; ++m)
        {
            i.setValue(m);
            n.divide(i, x, y);
            while (y.isZero())
            {
                n.set(x);
                // y holds the product only until the next divide overwrites it with a remainder,
                // so seed.set(y) must come first.
                seed.multiply(i, y);
                seed.set(y);

                // The remaining order fell below the bound.
                if (n.compareTo(bHalf) < 0)
                {
                    return false;
                }

                n.divide(i, x, y);
            }
        }

        if (n.isProbablePrime(configuration))
        {
            return true;
        }

        return false;
    }
}
