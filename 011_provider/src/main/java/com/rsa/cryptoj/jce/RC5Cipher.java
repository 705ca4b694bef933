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
import javax.crypto.spec.RC5ParameterSpec;

/**
 *  Provides an implementation of the RC5 Cipher.
 *  
 */
public final class RC5Cipher extends BlockCipher {
	
	/* The value of the block size of RC5 is 8 bytes. */
	private static final int blockSize = 8;
	
	/**
	 * Constructs a new RC5 implementation using the specified
	 * provider context and algorithm entries.
	 */	
	public RC5Cipher(ProviderContext providerContext,
			List<AlgorithmEntry> factories) {
		super("RC5", providerContext, factories, null);
	}

	/**
	 * Called during initialization to build the algorithm input parameters.
	 * RC5 uses auxiliary parameters (version, rounds, word size) in
	 * addition to an Initialization Vector. Returns null in ECB mode.
	 */
	@Override
	AlgInputParams createAlgInputParams(Key key,
			AlgorithmParameterSpec keySpec, com.rsa.crypto.SecureRandom random) 
			throws InvalidAlgorithmParameterException {
		if (mode.equals("ECB")) {
			return null;
		}
		byte[] iv = null;
		int version = 16;
		int rounds = 12;
		int wordSize = 32;
		if (keySpec == null) {
			if (operationMode == 1) {
				iv = generateIv(random);
			} else {
				throw new InvalidAlgorithmParameterException("Invalid " +
						"Algorithm Parameters.");
			}
		} else if (keySpec instanceof IvParameterSpec) {
			iv = ((IvParameterSpec) keySpec).getIV();
		} else if (keySpec instanceof RC5ParameterSpec) {
			RC5ParameterSpec rc5Spec = (RC5ParameterSpec)keySpec;
			iv = rc5Spec.getIV();
			version = rc5Spec.getVersion();
			rounds = rc5Spec.getRounds();
			wordSize = rc5Spec.getWordSize();
		} else {
			throw new InvalidAlgorithmParameterException(
					"Unsupported parameter spec: " +
					keySpec.getClass().getName());
		} 
		AlgInputParams iparams = cryptoModule.newAlgInputParams();
		if (iv != null) {
			iparams.set("iv", iv);
		}
		if (version != -1) {
			iparams.set("version", version);
			iparams.set("rounds", rounds);
			iparams.set("wordSize", wordSize);
		}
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
			AlgInputParams nativeParams = (AlgInputParams)
				symmetricCipher.getAlgorithmParams();
			int version = (Integer) nativeParams.get("version");
			int rounds = (Integer) nativeParams.get("rounds");
			int wordSize = (Integer) nativeParams.get("wordSize");
			params.init(new RC5ParameterSpec(version, rounds, wordSize, iv));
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
			if (params == null) {
				engineInit(opmode, key, (AlgorithmParameterSpec) null, random);
			} else if (params.getAlgorithm().equalsIgnoreCase(algorithmName)) {
				AlgorithmParameterSpec spec = params.getParameterSpec(
						RC5ParameterSpec.class);
				engineInit(opmode, key, (RC5ParameterSpec)spec, random);
			} else if (params.getAlgorithm().equalsIgnoreCase("IV")) {
				AlgorithmParameterSpec spec = params.getParameterSpec(
						IvParameterSpec.class);
				engineInit(opmode, key, (IvParameterSpec)spec, random);
			} else {
				throw new InvalidAlgorithmParameterException(
						"Unsupported Algorithm Parameters " +
						params.getAlgorithm() + ", RC5 or IV expected.");
			} 
		} catch (InvalidParameterSpecException e) {
			throw new InvalidAlgorithmParameterException(
			"Invalid Algorithm Parameters.");
		}
	}

	/**
	 * Returns the blocksize used by RC5, in bytes.
	 */
	@Override
	protected int engineGetBlockSize() {
		return blockSize;
	}
}
