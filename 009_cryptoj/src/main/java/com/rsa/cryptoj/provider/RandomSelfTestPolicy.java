/*
 * Decides whether an algorithm must run its self test. A policy string from
 * SecurityConfig.getRuntimeTestFail() is parsed once, when the class loads, and only if test mode
 * is on. Each token either switches on a whole group (all, crng, pairwise) or adds one algorithm
 * to a map used as a set. isSelfTestRequired combines these with the test-mode and FIPS 140
 * alternate checks, which it re-reads on every call.
 */
package com.rsa.cryptoj.provider;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

class RandomSelfTestPolicy
{
    private static final String ALL = "all";
    private static final String CRNG = "crng";
    private static final String PAIRWISE = "pairwise";
    private static final String EC = "ec";
    private static final String DSA = "dsa";
    private static final String RSA = "rsa";
    private static final String FIPS186_PRNG_XCHANGE_NOTICE_GENERAL = "fips186prngxchangenoticegeneral";
    private static final String FIPS186_PRNG_XCHANGE_NOTICE = "fips186prngxchangenotice";
    private static final String X931_RANDOM = "x931random";
    private static final String HMAC_DRBG = "hmacdrbg";
    private static final String EC_DRBG = "ecdrbg";
    private static final String SECURE_RANDOM = "securerandom";
    /** Contains the algorithms to run the ST against. */
    private static final Map selfTestedAlgorithms = new HashMap();
    /** Indicates that ST should happen for all algorithms. */
    private static boolean allEnabled = false;
    /** Indicates that ST should happen for all random algorithms. */
    private static boolean crngEnabled = false;
    /** Indicates that ST should happen for all pairwise-tested algorithms. */
    private static boolean pairwiseEnabled = false;
    /**
     * This block must follow the field initializers. Placed earlier, the explicit false and new
     * HashMap() assignments would run after loadPolicy and wipe out its results.
     */
    static
    {
        if (SecurityConfig.isTestMode())
        {
            loadPolicy();
        }
    }

    /**
     * Test mode and the FIPS 140 alternate state are both required. After that, any one group flag
     * or an entry in the map suffices, checked from broadest to narrowest.
     */
    static boolean isSelfTestRequired(AlgorithmBase algID)
    {
        if (!SecurityConfig.isTestMode())
        {
            return false;
        }

        if (!FipsStateManager.isFips140Alternate())
        {
            return false;
        }

        if (allEnabled)
        {
            return true;
        }

        if (crngEnabled && algID instanceof RandomAlgorithm)
        {
            return true;
        }

        if (pairwiseEnabled && algID instanceof Algorithms)
        {
            return true;
        }

        return selfTestedAlgorithms.containsKey(algID);
    }

    private static void loadPolicy()
    {
        String policy = SecurityConfig.getRuntimeTestFail();

        if (policy == null)
        {
            return;
        }

        // Lowercasing and trimming make " CRNG " and "crng" match alike; empty or unrecognized
        // tokens are ignored.
        StringTokenizer tok = new StringTokenizer(policy.toLowerCase(), ",");

        while (tok.hasMoreTokens())
        {
            String token = tok.nextToken().trim();

            // Exact group names are tested before the prefix forms. Plain "crng" therefore sets
            // the flag, while "crng-ecdrbg" registers only ECDRBG_RANDOM.
            if (token.equals(ALL))
            {
                allEnabled = true;
            }
            else
                if (token.equals(CRNG))
                {
                    crngEnabled = true;
                }
                else
                    if (token.equals(PAIRWISE))
                    {
                        pairwiseEnabled = true;
                    }
                    else
                        if (token.startsWith(CRNG))
                        {
                            registerCrng(token);
                        }
                        else
                            if (token.startsWith(PAIRWISE))
                            {
                                registerPairwise(token);
                            }
        }
    }

    /**
     * Matches on the token's ending in the order rsa, dsa, ec, so "pairwise-ecdsa" maps to DSA. A
     * token with none of these endings adds nothing.
     */
    private static void registerPairwise(String token)
    {
        Algorithms alg = null;

        if (token.endsWith(RSA))
        {
            alg = Algorithms.RSA;
        }
        else
            if (token.endsWith(DSA))
            {
                alg = Algorithms.DSA;
            }
            else
                if (token.endsWith(EC))
                {
                    alg = Algorithms.EC;
                }

        if (alg != null)
        {
            // Only the keys are consulted; the null value is never read.
            selfTestedAlgorithms.put(alg, null);
        }

    }

    /**
     * "fips186prngxchangenoticegeneral" ends in "general", so it fails the shorter notice test and
     * reaches the last branch, which gives FIPS186_GENERAL_RANDOM.
     */
    private static void registerCrng(String token)
    {
        RandomAlgorithm alg = null;
        if (token.endsWith(SECURE_RANDOM))
        {
            alg = RandomAlgorithm.SECURE_RANDOM;
        }
        else
            if (token.endsWith(EC_DRBG))
            {
                alg = RandomAlgorithm.ECDRBG_RANDOM;
            }
            else
                if (token.endsWith(HMAC_DRBG))
                {
                    alg = RandomAlgorithm.HMAC_DRBG_RANDOM;
                }
                else
                    if (token.endsWith(X931_RANDOM))
                    {
                        alg = RandomAlgorithm.X931_RANDOM;
                    }
                    else
                        if (token.endsWith(FIPS186_PRNG_XCHANGE_NOTICE))
                        {
                            alg = RandomAlgorithm.FIPS186_RANDOM;
                        }
                        else
                            if (token.endsWith(FIPS186_PRNG_XCHANGE_NOTICE_GENERAL))
                            {
                                alg = RandomAlgorithm.FIPS186_GENERAL_RANDOM;
                            }

        selfTestedAlgorithms.put(alg, null);
    }
}
