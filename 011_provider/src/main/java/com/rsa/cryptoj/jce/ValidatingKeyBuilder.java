/*
 * Enforces a key policy on key and parameter creation by wrapping another KeyBuilder. Each factory
 * method first calls one of the KeyPolicy checks for secret, public or private keys or for
 * parameters. It passes that check only a fixed family name or the caller's algorithm name, never
 * the key material. Only then does it forward its arguments unchanged to the delegate and return
 * the delegate's result. Rules reach the policy through setPolicy and apply to the calls that
 * follow.
 */
package com.rsa.cryptoj.jce;

import com.rsa.crypto.DHParams;
import com.rsa.crypto.DHPrivateKey;
import com.rsa.crypto.DHPublicKey;
import com.rsa.crypto.DSAParams;
import com.rsa.crypto.DSAPrivateKey;
import com.rsa.crypto.DSAPublicKey;
import com.rsa.crypto.ECParams;
import com.rsa.crypto.ECPrivateKey;
import com.rsa.crypto.ECPublicKey;
import com.rsa.crypto.KeyBuilder;
import com.rsa.crypto.PQGParams;
import com.rsa.crypto.PasswordKey;
import com.rsa.crypto.RSAPrivateKey;
import com.rsa.crypto.RSAPublicKey;
import com.rsa.crypto.SecretKey;

/**
 * Wraps another KeyBuilder; every factory method runs a KeyPolicy check first, so the delegate is
 * reached only if the check returns normally.
 */
class ValidatingKeyBuilder implements com.rsa.crypto.KeyBuilder
{
    /**
     * Every object this builder returns comes from this delegate, exactly as the delegate returns
     * it.
     */
    private final KeyBuilder delegate;
    /**
     * One policy per builder; its rules build up through setPolicy.
     */
    private final KeyPolicy validator = new KeyPolicy();

    /**
     * The policy is per instance, so two builders wrapping the same delegate keep separate rule
     * sets; rules must be added through setPolicy before the calls they should govern.
     */
    ValidatingKeyBuilder (KeyBuilder delegate)
    {
        this.delegate = delegate;
    }

    /**
     * Rules are only added, never replaced or removed.
     */
    public void setPolicy (PolicyRule p)
    {
        validator.addRule (p);
    }

    /**
     * The check sees only the caller's algorithm name, not the bytes, offset or length, which go
     * to the delegate untouched.
     */
    public SecretKey newSecretKey (byte[] rawBytes, int offset, int length, String algorithm)
    {
        validator.checkSecretKey (algorithm);
        return delegate.newSecretKey (rawBytes, offset, length, algorithm);
    }

    public com.rsa.crypto.SecretKey newSecretKey (byte[] rawBytes, int offset, int length)
    {
        // This overload has no algorithm name, so it is checked under an empty name.
        validator.checkSecretKey ("");
        return delegate.newSecretKey (rawBytes, offset, length);
    }

    public PasswordKey newPasswordKey (char[] rawBytes, int length, int length2)
    {
        // Password keys go through the secret-key check under the name "password".
        validator.checkSecretKey ("password");
        return delegate.newPasswordKey (rawBytes, length, length2);
    }

    public RSAPublicKey newRSAPublicKey (byte[] arg0, byte[] arg1)
    {
        // Public and private key factories go through separate checks, each under the algorithm
        // family name.
        validator.checkPublicKey ("RSA");
        return delegate.newRSAPublicKey (arg0, arg1);
    }

    /**
     * Both RSA private-key overloads use the same "RSA" private check, whether given two
     * components or the full set.
     */
    public RSAPrivateKey newRSAPrivateKey (byte[] arg0, byte[] arg1)
    {
        validator.checkPrivateKey ("RSA");
        return delegate.newRSAPrivateKey (arg0, arg1);
    }

    public RSAPrivateKey newRSAPrivateKey (byte[] arg0, byte[] arg1, byte[] arg2, byte[] arg3,
    			byte[] arg4, byte[] arg5, byte[] arg6, byte[] arg7, byte[][] arg8)
    {
        validator.checkPrivateKey ("RSA");
        return delegate.newRSAPrivateKey (arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
    }

    /**
     * DSA and DH keys are checked by family name only; the PQGParams argument is not checked again
     * here, although newPQGParams has its own check.
     */
    public DSAPrivateKey newDSAPrivateKey (byte[] arg0, PQGParams arg1)
    {
        validator.checkPrivateKey ("DSA");
        return delegate.newDSAPrivateKey (arg0, arg1);
    }

    public DSAPublicKey newDSAPublicKey (byte[] arg0, PQGParams arg1)
    {
        validator.checkPublicKey ("DSA");
        return delegate.newDSAPublicKey (arg0, arg1);
    }

    /**
     * DH keys use the same public/private split as RSA and DSA, each under "DH".
     */
    public DHPrivateKey newDHPrivateKey (byte[] arg0, PQGParams arg1)
    {
        validator.checkPrivateKey ("DH");
        return delegate.newDHPrivateKey (arg0, arg1);
    }

    public DHPublicKey newDHPublicKey (byte[] arg0, PQGParams arg1)
    {
        validator.checkPublicKey ("DH");
        return delegate.newDHPublicKey (arg0, arg1);
    }

    /**
     * EC keys are checked under "EC"; the ECParams passed in are not checked again.
     */
    public ECPublicKey newECPublicKey (byte[] arg0, byte[] arg1, ECParams arg2)
    {
        validator.checkPublicKey ("EC");
        return delegate.newECPublicKey (arg0, arg1, arg2);
    }

    public ECPrivateKey newECPrivateKey (byte[] arg0, ECParams arg1)
    {
        validator.checkPrivateKey ("EC");
        return delegate.newECPrivateKey (arg0, arg1);
    }

    public PQGParams newPQGParams (byte[] arg0, byte[] arg1, byte[] arg2)
    {
        // PQG parameters are checked under "PQG", apart from the "DSA" and "DH" parameter checks.
        validator.checkParams ("PQG");
        return delegate.newPQGParams (arg0, arg1, arg2);
    }

    /**
     * The name "DSA" is used here with checkParams, separate from the "DSA" public and private key
     * checks, so a rule can allow DSA keys but not DSA parameters, or the reverse.
     */
    public DSAParams newDSAParams (byte[] p, byte[] q, byte[] g,  byte[] seed, int counter, String hash)
    {
        validator.checkParams ("DSA");
        return delegate.newDSAParams (p, q, g, seed, counter, hash );
    }

    public DHParams newDHParams (byte[] arg0, byte[] arg1, byte[] arg2, int arg3)
    {
        validator.checkParams ("DH");
        return delegate.newDHParams (arg0, arg1, arg2, arg3);
    }

	public DHParams newDHParams( byte[] prime, byte[] base, byte[] exponentBase,
	byte[] seed, byte[] hash,
	int counter )
	{
        // Both DH parameter overloads use the same "DH" check, and all EC overloads use "EC".
        validator.checkParams ("DH");
        return delegate.newDHParams( prime, base, exponentBase, seed, hash, counter );
	}

    /**
     * For a named curve, the curve name is not handed to the policy; only "EC" is checked, so
     * every curve name is judged alike.
     */
    public ECParams newECParams (String name)
    {
        validator.checkParams ("EC");
        return delegate.newECParams( name  );
    }

    public ECParams newECParams (byte[] arg0, byte[] arg1, byte[] arg2, byte[] arg3, byte[] arg4,
                 byte[] arg5, int arg6, byte[] arg7, String arg8, int arg9)
    {
        validator.checkParams ("EC");
        return delegate.newECParams (arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9);
    }

	/**
	 * Whatever the field type, the check and delegation match the other EC overloads.
	 */
	public ECParams newECParams(
			int baseFieldType, int[] baseField,
			byte[] equationA, byte[] equationB, byte[] generatorX, byte[] generatorY,
			byte[] order, int coFactor, byte[] seed,
			String seedType, int seedLength )
	{
        validator.checkParams ("EC");
        return delegate.newECParams( baseFieldType, baseField, equationA, equationB,
         							generatorX, generatorY, order, coFactor, seed, seedType, seedLength );
	}

    public ECParams newECParams (byte[] arg0, byte[] arg1, byte[] arg2, byte[] arg3, byte[] arg4,
                 byte[] arg5, int arg6, byte[] arg7, String arg8, int arg9, byte[] arg10,String str)
    {
        validator.checkParams ("EC");
        return delegate.newECParams (arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, str);
    }


	/**
	 * The seedInfo and curveId arguments are also forwarded without being seen by the policy.
	 */
	public ECParams newECParams(
			int baseFieldType, int[] baseField,
			byte[] equationA, byte[] equationB, byte[] generatorX, byte[] generatorY,
			byte[] order, int coFactor, byte[] seed,
			String seedType, int seedLength, byte[] seedInfo,String curveId)
	{
        validator.checkParams ("EC");
        return delegate.newECParams( baseFieldType, baseField, equationA, equationB,
         						generatorX, generatorY, order, coFactor, seed, seedType, seedLength, seedInfo,curveId);
	}


}
