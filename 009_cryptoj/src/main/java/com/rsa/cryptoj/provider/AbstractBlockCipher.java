package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.AsymmetricCipherSpi;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.interfaces.ECKey;

import javax.crypto.Cipher;

import com.rsa.jsafe.provider.PKCS11Key;

/**
 * Common base for asymmetric cipher SPIs: block size, output size,
 * key size and initialization with private or public keys.
 */

public abstract class AbstractBlockCipher extends AsymmetricCipherSpi
{
	protected CipherEngine6 engine2;
	protected CipherEngine7 keyParams;
	protected CipherEngine7 ivParams;
	
	/**
	* Construct an instance passing the method parameters up to the
	* AsymmetricCipherSpi class (JsafeCipherSpi).  Used by derived classes.
	*/
	public AbstractBlockCipher(String op, EciesScheme feedbackSize, FipsContext context)
	{
		super(op, context);
		// engine2 always comes from the Java implementation, whatever the context.
		engine2 = ProviderSelector.getProvider(feedbackSize, ImplementationType.JAVA).createMac(context);
	}

	/**
	* Return the block size of this algorithm.
	* @return the block size in bytes for this cipher class.  A value of -1
	* means that an error has occured.
	*/
	protected int engineGetBlockSize()
	{
		// Any failure, including a missing engine, is reported as -1.
		try
		{
			ensureEngine();
			return engine.getBlockSize();
		}
		catch(Exception exception)
		{
			return -1;
		}
	}

	/**
	* Return the output size required to generate a given number of bytes
	* of input data.
	* @param len Number of bytes of input to check.
	* @return The output size required.
	*/
	public int engineGetOutputSize(int len)
		throws IllegalStateException
	{
		// Unlike engineGetBlockSize, this does not call ensureEngine and throws
		// IllegalStateException if no engine exists.
		if(engine != null)
			return engine.getOutputSize(len);
		else
			throw new IllegalStateException("Cipher has not been initialized.");
	}

	/**
	* Does the init with a PrivateKey, for use with Asymmetric ciphers
	* such as RSA PKCS #1.
	* @param key The PrivateKey
	*/
	protected void initPrivate(CipherMarker key, ValueBuffer param)
		throws InvalidKeyException
	{
		try
		{
			// Private keys are allowed only for decrypt and unwrap. Every other mode throws.
			switch(opMode)
			{
		         case Cipher.DECRYPT_MODE:
		         case Cipher.UNWRAP_MODE:
		         	engine.initWithKey(key, null);
		 		break;

		         default:
		 		throw new InvalidKeyException("Encryption init with private key not allowed.");
			}
		}
		catch(CryptoRuntimeException clre)
		{
			// Only the message is kept when the runtime failure is rethrown.
			throw new InvalidKeyException(clre.getMessage());
		}
	}

	/**
	* Initialize with a public key, for use with Asymmetric ciphers
	* such as RSA PKCS #1.
	* @param key The PublicKey
	*/
	protected void initPublic(PublicKeyParams key, ValueBuffer param)
		throws InvalidKeyException
	{
		try
		{
			// Public keys are refused for decrypt and unwrap. Every other mode, including wrap,
			// proceeds.
			switch(opMode)
			{
		         case Cipher.DECRYPT_MODE:
		         case Cipher.UNWRAP_MODE:
		 		throw new InvalidKeyException("Decryption init with public key not allowed.");

		         default:
		         	engine.initWithSpecAndRandom(key, param, null);
		 		break;
			}
		}
		catch(CryptoRuntimeException clre)
		{
			throw new InvalidKeyException(clre.getMessage());
		}
	}

	public int engineGetKeySize(Key key)
		throws InvalidKeyException
	{
		if(key == null)
			throw new InvalidKeyException("Invalid key, was null.");

		// A key held on a token reports a size of 0.
		if(key instanceof PKCS11Key)
			return 0;
		// An EC key's size is its curve's field size, so a P-256 key gives 256.
		if(key instanceof ECKey)
			return ((ECKey) key).getParams().getCurve().getField().getFieldSize();

		byte[] keyData = key.getEncoded();
		// Bits equal encoded bytes times 8, so 16 bytes gives 128. A null encoding throws
		// NullPointerException.
		return keyData.length * 8;
	}
}
