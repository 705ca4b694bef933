package com.rsa.cryptoj.jce;

import com.rsa.crypto.AlgInputParams;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;
import java.util.List;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.RC2ParameterSpec;

/**
 *  Provides an implementation of the RC2 Cipher.
 *  
 */
public final class RC2Cipher extends BlockCipher {
	
	/* The value of the block size of RC2 is 8 bytes. */
	private static final int blockSize = 8;
	
	/**
	 * Constructs a new RC2 implementation using the specified
	 * provider context and algorithm entries.
	 */
	public RC2Cipher(ProviderContext providerContext,
			List<AlgorithmEntry> factories) {
		super("RC2", providerContext, factories, null);
	}
	
	/**
	 * Called during initialization to build the algorithm input parameters
	 * (IV and effective key bits) from the given spec. Returns null in
	 * ECB mode.
	 */
	@Override
	AlgInputParams createAlgInputParams(Key key, 
			AlgorithmParameterSpec keySpec, com.rsa.crypto.SecureRandom random) 
			throws InvalidAlgorithmParameterException {
		if (mode.equals("ECB")) {
			return null;
		}
		byte[] iv = null;
		int effectiveKeyBits = 128;
		if (keySpec == null) {
			if (operationMode == 1) {
				iv = generateIv(random);
			} else {
				throw new InvalidAlgorithmParameterException("Invalid " +
						"Algorithm Parameters.");
			}
		} else if (keySpec instanceof IvParameterSpec) {
			iv = ((IvParameterSpec) keySpec).getIV();
		} else if (keySpec instanceof RC2ParameterSpec) {
			RC2ParameterSpec rc2Spec = (RC2ParameterSpec)keySpec;
			iv = rc2Spec.getIV();
			effectiveKeyBits = rc2Spec.getEffectiveKeyBits();
		} else {
			throw new InvalidAlgorithmParameterException(
					"Unsupported parameter spec: " +
					keySpec.getClass().getName());
		}
		AlgInputParams iparams = cryptoModule.newAlgInputParams();
		iparams.set("iv", iv);
		iparams.set("effectiveKeyBits", effectiveKeyBits);
		return iparams;				
	}

	/**
	 * Returns an AlgorithmParameters implementation that can be used
	 * by a client to retrieve the parameters used by this Cipher.
	 */
	@Override
	public AlgorithmParameters engineGetParameters() {
		try {
			byte[] iv = engineGetIV();
			if (iv == null) {
				return null;
			}
			Provider provider = com.rsa.jsafe.provider.ProviderSelector.select(
					providerContext, ModuleLoader.getEntries(cryptoModule));
			AlgorithmParameters params = AlgorithmParameters.getInstance(
					algorithmName, provider);
			AlgInputParams nativeParams =
				(AlgInputParams) symmetricCipher.getAlgorithmParams();
			int effectiveKeyBits =
				(Integer) nativeParams.get("effectiveKeyBits");
			params.init(new RC2ParameterSpec(effectiveKeyBits, iv));
			return params;
		} catch (NoSuchAlgorithmException e) {
			return null;
		} catch (InvalidParameterSpecException e) {
			return null;
		}
	}
	
	/**
	 * Initializes the Cipher and sets the parameter used by the Cipher to
	 * the ones provided by 'params'.
	 */
	@Override
	public void engineInit(int opmode, Key key, 
			AlgorithmParameters params, SecureRandom random) 
			throws InvalidKeyException, InvalidAlgorithmParameterException {
		try {
			AlgorithmParameterSpec spec = null;
			if (params != null) {
				if (params.getAlgorithm().equalsIgnoreCase(algorithmName)) {
					spec = params.getParameterSpec(RC2ParameterSpec.class);
				} else if (params.getAlgorithm().equalsIgnoreCase("IV")) {
					spec = params.getParameterSpec(IvParameterSpec.class);
				} else {
					throw new InvalidAlgorithmParameterException(
							"Unsupported Algorithm Parameters " +
							params.getAlgorithm() + ", RC2 or IV expected.");
				}
			}
			engineInit(opmode, key, spec, random);
		} catch (InvalidParameterSpecException e) {
			throw new InvalidAlgorithmParameterException(
				"Invalid Algorithm Parameters.");
		}
	}
	
	/**
	 * Returns the blocksize used by RC2, in bytes.
	 */
	@Override
	protected int engineGetBlockSize() {
		return blockSize;
	}
}
