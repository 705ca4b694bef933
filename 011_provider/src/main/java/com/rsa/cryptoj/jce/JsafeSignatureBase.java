/*
 * Adapts the JCA Signature engine calls onto a signature object created by a crypto module, which
 * is either given directly or chosen from algorithm entries. Init calls convert JCA keys through
 * KeyFactoryBase, using the subclass's algorithm name and the current module, and clear any
 * previous key first. Update, sign and verify calls go to that object and translate its
 * exceptions. Subclasses customize the flow through getAlgorithmName, applyParameterSpec,
 * getAlgInputParams, onKeySet and the two convert methods.
 */
package com.rsa.cryptoj.jce;

import com.rsa.crypto.AlgInputParams;
import com.rsa.crypto.CryptoException;
import com.rsa.crypto.CryptoModule;
import com.rsa.crypto.Key;
import com.rsa.cryptoj.keyfactory.KeyFactoryBase;
import com.rsa.cryptoj.provider.ArrayWiper;
import com.rsa.jsafe.provider.PKCS11CloseSessionParameterSpec;
import com.rsa.jsafe.provider.PKCS11SessionParameterSpec;

import java.io.Serializable;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.List;

/**
 * Base class for JSAFE provider signatures.
 */
public abstract class JsafeSignatureBase extends Signature implements Serializable, Cloneable
{
	private static final String NULL_KEY_MESSAGE = "Key is null.";
	private static final String DEPRECATED_MESSAGE = "JSAFE provider does not support deprecated methods.";

	CryptoModule module;
	com.rsa.crypto.Signature signature;
	final ProviderContext scheme;
	final String algorithmName;

	/** The currently-set key for this instance. */
	private Key currentKey;

	/**
	 * Creates a signature for the given algorithm, using the given module or else
	 * one chosen from the given entries.
	 * @param algorithm The name of the algorithm
	 * @param scheme The {@link ProviderContext}
	 */
	public JsafeSignatureBase (String algorithm, String providerName, ProviderContext scheme, List<AlgorithmEntry> entries, CryptoModule module)
	{
		super (providerName);

		this.algorithmName = algorithm;
		this.scheme = scheme;

		// When neither a module nor entries are given, module and signature stay null, and both
		// init methods throw IllegalStateException until a PKCS11SessionParameterSpec supplies a
		// session module.
		if (module != null)
		{
			this.module = module;
			this.signature = this.module.newSignature (algorithm);
		}
		else if (entries != null)
		{
			this.module = ModuleLoader.getModule (entries);
			signature = this.module.newSignature (algorithm);
		}
	}

	@Override
	protected void engineSetParameter (AlgorithmParameterSpec params)
		throws InvalidAlgorithmParameterException
	{
		// Three spec types are handled here and never reach applyParameterSpec: a CustomParamSpec
		// wipes the signature and current key, a PKCS11SessionParameterSpec replaces the module
		// and rebuilds the signature for algorithmName, and a PKCS11CloseSessionParameterSpec is
		// acted on only when the module has the matching native type.
		if (params instanceof CustomParamSpec)
		{
			clearState ();
		}
        else if (params instanceof PKCS11SessionParameterSpec)
        {
            module = NativeKeyFactory.newSessionModule ((PKCS11SessionParameterSpec) params);
            signature = module.newSignature (algorithmName);
        }
        else if (params instanceof PKCS11CloseSessionParameterSpec)
        {
        	if (module instanceof com.rsa.crypto.ncm.b)
        	{
        		((com.rsa.crypto.ncm.b) module).f ();
        	}
        }
		else
		{
			applyParameterSpec (params);
		}
	}

	/** Template method for applying a parameter spec. */
	protected void applyParameterSpec (AlgorithmParameterSpec params)
		throws InvalidAlgorithmParameterException
	{
		// do nothing
	}

	@Override
	public void engineInitSign (PrivateKey privateKey, SecureRandom random)
		throws InvalidKeyException
	{
		if (privateKey == null)
			throw new InvalidKeyException (NULL_KEY_MESSAGE);

		if (signature == null)
			throw new IllegalStateException ("setParameter(AlgorithmParameterSpec) has not been called beforehand.");

		// The previous key's sensitive data is cleared before the new key is converted, so this
		// happens even if conversion or initialization then fails.
		if (currentKey != null)
		{
			currentKey.clearSensitiveData ();
		}

		try
		{
			com.rsa.crypto.PrivateKey key = convertPrivateKey (privateKey);
			// onKeySet runs before currentKey is replaced, so a subclass sees the new key first;
			// the default implementation does nothing.
			onKeySet (key);
			currentKey = key;
			// The one-argument engineInitSign arrives here with a null random, which is passed to
			// SecureRandomAdapter.wrapWithFallback together with the provider context.
			signature.initSign (key, getAlgInputParams (),
				SecureRandomAdapter.wrapWithFallback (random, scheme));
		}
		catch (CryptoException e) { throw new InvalidKeyException ("Invalid key: " + e.getMessage ()); }
	}

    @SuppressWarnings("unused")
	void onKeySet (Key key)
	{
	}

	@Override
	protected void engineInitSign (PrivateKey privateKey)
		throws InvalidKeyException
	{
		engineInitSign (privateKey, null);
	}

	@Override
	public void engineInitVerify (PublicKey publicKey)
		throws InvalidKeyException
	{
		if (publicKey == null)
			throw new InvalidKeyException (NULL_KEY_MESSAGE);

		if (signature == null)
			throw new IllegalStateException ("setParameter(AlgorithmParameterSpec) has not been called beforehand.");

		if (currentKey != null)
		{
			currentKey.clearSensitiveData ();
		}

		try
		{
			com.rsa.crypto.PublicKey key = convertPublicKey (publicKey);
			onKeySet (key);
			currentKey = key;
			signature.initVerify (key, getAlgInputParams ());
		}
		catch (CryptoException e) { throw new InvalidKeyException ("Invalid key: " + e.getMessage ()); }
	}

	/** Subclasses should implement to return correct algorithm name. */
	abstract String getAlgorithmName();

	/**
	 * Returns null by default, so initSign and initVerify receive no algorithm parameters unless a
	 * subclass overrides this.
	 */
	AlgInputParams getAlgInputParams ()
	{
		return null;
	}

	com.rsa.crypto.PublicKey convertPublicKey (PublicKey publicKey)
		throws InvalidKeyException
	{
		// Conversion is bound to the current module, so a module swapped in by a session spec
		// affects every later init.
		return KeyFactoryBase.toCryptoPublicKey (publicKey, getAlgorithmName(), module);
	}

	com.rsa.crypto.PrivateKey convertPrivateKey (PrivateKey privateKey) throws InvalidKeyException
	{
		return KeyFactoryBase.toCryptoPrivateKey (privateKey, getAlgorithmName(), module);
	}

	@Override
	protected void engineUpdate (byte b)
		throws SignatureException
	{
		// A single byte is sent as a one-element array, for example 0x41 becomes update({0x41}, 0,
		// 1).
		engineUpdate (new byte [] {b}, 0, 1);
	}

	@Override
	public void engineUpdate (byte[] b, int off, int len)
		throws SignatureException
	{
		try
		{
			// Library signature exceptions are rethrown as JCA SignatureException and keep only
			// the message; sign and verify do the same.
			signature.update (b, off, len);
		}
		catch (com.rsa.crypto.SignatureException e) { throw new SignatureException (e.getMessage()); }
	}

	@Override
	public byte[] engineSign()
		throws SignatureException
	{
		try
		{
			return signature.sign();
		}
		catch (com.rsa.crypto.SignatureException e) { throw new SignatureException (e.getMessage()); }
	}

	@Override
	public boolean engineVerify (byte[] sigBytes)
		throws SignatureException
	{
		try
		{
			return signature.verify (sigBytes);
		}
		catch (com.rsa.crypto.SignatureException e) { throw new SignatureException (e.getMessage()); }
	}

	@Override
	protected Object engineGetParameter (String param)
		throws InvalidParameterException
	{
		throw new InvalidParameterException (DEPRECATED_MESSAGE);
	}

	@Override
	protected void engineSetParameter (String param, Object value)
		throws InvalidParameterException
	{
		throw new InvalidParameterException (DEPRECATED_MESSAGE);
	}

	@Override
	public Object clone()
		throws CloneNotSupportedException
	{
		try
		{
			JsafeSignatureBase cloned = (JsafeSignatureBase) super.clone();
			// The underlying signature is cloned so that updates to the copy do not reach the
			// original; module and currentKey references stay shared with the original.
			cloned.signature = (com.rsa.crypto.Signature) signature.clone();
			return cloned;
		}
		catch (CloneNotSupportedException e) { throw new Error ("Object.clone() unexpectedly threw CloneNotSupportedException."); }
	}

    /**
     * Called from engineSetParameter when a CustomParamSpec arrives.
     */
    public void clearState()
    {
    	ArrayWiper.INSTANCE.wipe (signature);
    	ArrayWiper.INSTANCE.wipe (currentKey);
    }
}
