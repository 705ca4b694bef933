/*
 * Adapts the library's symmetric block ciphers to the JCE cipher SPI for AES and the DES family,
 * which differ only in name, block size and whether a crypto module is passed in. The JCE mode and
 * padding calls set the mode and padding fields, which form a transformation string such as
 * "AES/CFB-8/NoPad". engineSetPadding turns that string into the underlying cipher object, so the
 * mode must be set before the padding. At init, createAlgInputParams turns the given parameter
 * spec, or a generated IV, into the "iv" input for the engine. Update and final calls in GCM, CCM,
 * CTR and CFB modes go through a fresh buffer.
 */
package com.rsa.cryptoj.jce;

import com.rsa.crypto.AlgInputParams;
import com.rsa.crypto.CryptoModule;
import com.rsa.jsafe.provider.CCMParameterSpec;
import com.rsa.jsafe.provider.GCMParameterSpec;
import com.rsa.jsafe.provider.XTSParameterSpec;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;

public abstract class BlockCipher extends AbstractCipherEngine
{
	public static final class AesCipher extends BlockCipher
	{
		public AesCipher(ProviderContext providerContext, List<AlgorithmEntry> imp, CryptoModule crM)
		{
			super("AES", providerContext, imp, crM);
		}

		@Override
		public int engineGetBlockSize()
		{
			return aesBlockSize;
		}
	}


	/**
	 * The DES ciphers pass no module, so engineSetPadding later looks one up from the algorithm
	 * entries and keeps it in the field.
	 */
	public static final class DesCipher extends BlockCipher
	{
		public DesCipher(ProviderContext providerContext, List<AlgorithmEntry> imp)
		{
			super("DES", providerContext, imp, null);
		}

		@Override
		public int engineGetBlockSize()
		{
			return desBlockSize;
		}
	}


	public static final class DesedeCipher extends BlockCipher
	{
		public DesedeCipher(ProviderContext providerContext, List<AlgorithmEntry> imp)
		{
			super("DESede", providerContext, imp, null);
		}

		@Override
		public int engineGetBlockSize()
		{
			return desBlockSize;
		}
	}


	public static final class DesxCipher extends BlockCipher
	{
		public DesxCipher(ProviderContext providerContext, List<AlgorithmEntry> imp)
		{
			super("DESX", providerContext, imp, null);
		}

		@Override
		public int engineGetBlockSize()
		{
			return desBlockSize;
		}
	}

	private static final String defaultPadding = "PKCS5Pad";
	private static final String feedbackSizeError = "Illegal feedback size.";
	static final int desBlockSize = 8;
	private static final String invalidModeError = "Invalid mode.";
	private static final String NO_PAD = "NoPad";
	private final static int aesBlockSize = 16;
	/**
	 * Modes accepted by name alone; names longer than three characters without "_CS" never reach
	 * this set and are parsed as feedback modes instead.
	 */
	private static final Set<String> validModes = new HashSet<String>(Arrays.asList("CBC", "CBC_CS1", "CBC_CS2", "CBC_CS3", "CCM", "CFB", "CTR",
			"ECB", "GCM", "OFB", "XTS"));
	/**
	 * Current mode, default ECB; after engineSetMode it may hold a feedback form such as "CFB-8".
	 */
	String mode = "ECB";

	/**
	 * Internal padding name, one of "PKCS5Pad", "NoPad" or "ISO10126Pad", placed last in
	 * getTransformation.
	 */
	private String padding = defaultPadding;

	public BlockCipher(String cipher, ProviderContext providerContext, List<AlgorithmEntry> imp, CryptoModule crM)
	{
		super(cipher, providerContext, imp, crM);
	}

	@Override
	public AlgorithmParameters engineGetParameters()
	{
		byte[] iv;
		try
		{
			iv = engineGetIV();
			if (iv == null)
			{
				return null;
			}
			// The "IV" parameters object is fetched through the provider selector for this
			// cipher's entries; if that algorithm is missing or the spec is rejected, null is
			// returned instead of an exception.
			AlgorithmParameters params = AlgorithmParameters.getInstance("IV", com.rsa.jsafe.provider.ProviderSelector.select(providerContext, entries));
			params.init(new IvParameterSpec(iv));
			return params;
		} catch (NoSuchAlgorithmException e)
		{
			return null;
		} catch (InvalidParameterSpecException e)
		{
			return null;
		}

	}

	@Override
	public void engineSetMode(String ciphermode) throws NoSuchAlgorithmException
	{
		// The raw name is stored first because validateMode checks the field, not the argument.
		this.mode = ciphermode;
		// Longer names are feedback modes with a bit count, written "CFB8" or "CFB-8"; the "_CS"
		// check keeps names like "CBC_CS1" on the plain path.
		if (ciphermode.length() > 3 && ciphermode.indexOf("_CS") < 0)
		{
			String type;
			String size;
			String[] arr = ciphermode.split("-");

			if (arr.length > 1)
			{
				type = arr[0];
				size = arr[1];
			}
			else
			{
				// Without a dash the first three characters are the type and the rest the size, so
				// "CFB64" gives "CFB" and "64".
				type = ciphermode.substring(0, 3);
				size = ciphermode.substring(3);
			}

			this.mode = resolveFeedbackMode(size, type);

		}
		else
		{
			validateMode();
		}

	}

	/**
	 * The size is parsed before the type is checked, so "GCMx" fails with the feedback-size
	 * message, not the invalid-mode one. For AES (128-bit block), "CFB8" returns "CFB-8", "OFB128"
	 * returns plain "OFB", and "OFB64" or "CFB12" throws.
	 */
	private String resolveFeedbackMode(String size, String type) throws NoSuchAlgorithmException
	{

		int feedbackSize;
		try
		{
			feedbackSize = Integer.parseInt(size);
		} catch (NumberFormatException e)
		{
			throw new NoSuchAlgorithmException(feedbackSizeError);
		}

		// Block size in bits: 128 for AES, 64 for the DES ciphers.
		int blockSize = this.engineGetBlockSize() * 8;
		if (type.equals("OFB"))
		{
			if (blockSize != feedbackSize)
			{
				throw new NoSuchAlgorithmException(feedbackSizeError + ": OFB bits must be equal to cipher block size.");
			}
		}
		else if (type.equals("CFB"))
		{
			if (blockSize < feedbackSize || (feedbackSize % 8) != 0)
			{
				throw new NoSuchAlgorithmException(feedbackSizeError + ": CFB bits must be <= cipher block size and a multiple of 8.");
			}

			return "CFB-" + size;
		}
		else
		{
			throw new NoSuchAlgorithmException(invalidModeError);
		}

		// OFB keeps no size in the stored mode, since the size was required to equal the block
		// size.
		return type;
	}

	private void validateMode() throws NoSuchAlgorithmException
	{
		if (!validModes.contains(mode))
		{
			throw new NoSuchAlgorithmException(invalidModeError);
		}

	}

	@Override
	public void engineSetPadding(String pad) throws NoSuchPaddingException
	{
		// Any name starting with "nopad" in any case, such as "NoPadding", selects no padding; the
		// other two need their full JCE names.
		if (pad.toLowerCase().startsWith("nopad"))
		{
			padding = NO_PAD;
		}
		else if (pad.equalsIgnoreCase("PKCS5Padding"))
		{
			padding = defaultPadding;
		}
		else if (pad.equalsIgnoreCase("ISO10126Padding"))
		{
			padding = "ISO10126Pad";
		}
		else
			throw new NoSuchPaddingException("Invalid padding.");

		// The cipher object is built from the current transformation, so a mode set after this
		// call does not reach it here.
		try
		{
			if (this.cryptoModule != null)

			{
				symmetricCipher = cryptoModule.newSymmetricCipher(getTransformation());
			}
			else
			{
				// The module picked is kept so that later calls, such as newAlgInputParams, use the
				// same module.
				cryptoModule = ModuleLoader.getModule(entries);
				symmetricCipher = cryptoModule.newSymmetricCipher(getTransformation());

			}

		} catch (com.rsa.crypto.NoSuchAlgorithmException e1)
		{
			// A module that lacks the transformation is reported as a padding error, the only
			// checked exception this SPI method declares.
			throw new NoSuchPaddingException(e1.getMessage());
		}
	}

	@Override
	public void engineInit(int opMode, Key key, AlgorithmParameters params, SecureRandom random) throws InvalidKeyException,
			InvalidAlgorithmParameterException
	{
		try
		{

			// Only an IvParameterSpec is extracted from AlgorithmParameters, so parameters that
			// cannot yield one fail as InvalidAlgorithmParameterException; null parameters pass on
			// as a null spec and are handled in createAlgInputParams.
			if (params == null)
			{
				engineInit(opMode, key, (AlgorithmParameterSpec) null, random);
			}
			else
			{
				engineInit(opMode, key, params.getParameterSpec(IvParameterSpec.class), random);
			}
		} catch (InvalidParameterSpecException e)
		{
			throw new InvalidAlgorithmParameterException("Invalid Algorithm Parameters.");
		}
	}

	@Override
	public int engineUpdate(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset)
	{
		// For GCM, CCM, CTR and CFB variants the engine writes into a new array sized by
		// engineGetOutputSize, starting at offset 0, and only the len bytes it reports are copied
		// to the caller's output at outputOffset.
		if (this.mode.equals("GCM") || this.mode.equals("CCM") || this.mode.equals("CTR") || this.mode.startsWith("CFB"))
		{
			byte[] tmpOut = new byte[this.engineGetOutputSize(inputLength)];
			int len = super.engineUpdate(input, inputOffset, inputLength, tmpOut, 0);
			System.arraycopy(tmpOut, 0, output, outputOffset, len);
			return len;
		}
		else
		{
			return super.engineUpdate(input, inputOffset, inputLength, output, outputOffset);
		}
	}

	@Override
	public int engineDoFinal(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset) throws IllegalBlockSizeException,
			BadPaddingException
	{
		// Same buffering as engineUpdate, for the same modes.
		if (this.mode.equals("GCM") || this.mode.equals("CCM") || this.mode.equals("CTR") || this.mode.startsWith("CFB"))
		{
			byte[] tmpOut = new byte[this.engineGetOutputSize(inputLength)];
			int len = super.engineDoFinal(input, inputOffset, inputLength, tmpOut, 0);
			System.arraycopy(tmpOut, 0, output, outputOffset, len);
			return len;
		}
		else
		{
			return super.engineDoFinal(input, inputOffset, inputLength, output, outputOffset);
		}
	}

	@Override
	String getTransformation()
	{
		// For example AES with mode "CFB-8" and no padding gives "AES/CFB-8/NoPad".
		return algorithmName + '/' + mode + '/' + padding;
	}

	@Override
	AlgInputParams createAlgInputParams(Key key, AlgorithmParameterSpec params, com.rsa.crypto.SecureRandom random)
			throws InvalidAlgorithmParameterException, InvalidKeyException
	{
		// ECB takes no IV, so no input parameters are built.
		if (mode.equals("ECB"))
		{
			return null;
		}
		else
		{
			byte[] ivBytes;
			if (params == null)
			{
				// CCM and XTS cannot run without caller parameters; other modes generate an IV
				// only when encrypting, since decryption needs the IV the encryptor used.
				if (mode.equals("CCM") || mode.equals("XTS"))
				{
					throw new InvalidAlgorithmParameterException("Algorithm parameters required.");
				}
				else
				{
					if (operationMode == Cipher.ENCRYPT_MODE)
					{

						ivBytes = generateIv(random);

					}
					else
					{
						throw new InvalidAlgorithmParameterException("Invalid Algorithm Parameters.");
					}
				}
			}
			else if (params instanceof IvParameterSpec)
			{
				// Each supported spec type is reduced to one IV byte array by its own conversion;
				// any other spec type is rejected by class name.
				ivBytes = ((IvParameterSpec) params).getIV();
			}
			else if (params instanceof CCMParameterSpec)
			{
				ivBytes = ((CCMParameterSpec) params).convertToIV();
			}
			else if (params instanceof GCMParameterSpec)
			{
				ivBytes = ((GCMParameterSpec) params).convertToIV();
			}
			else if (params instanceof XTSParameterSpec)
			{
				ivBytes = ((XTSParameterSpec) params).convertToIV();
			}
			else
			{
				throw new InvalidAlgorithmParameterException("Unsupported parameter spec: " + params.getClass().getName());
			}

			AlgInputParams algInputParams;
			// Uses the stored module (given to the AES constructor or chosen in engineSetPadding)
			// when there is one, otherwise looks one up from the entries without storing it.
			if (this.cryptoModule != null)
			{
				algInputParams = cryptoModule.newAlgInputParams();
			}
			else
			{
				algInputParams = ModuleLoader.getModule(entries).newAlgInputParams();
			}

			algInputParams.set("iv", ivBytes);

			return algInputParams;

		}

	}

	byte[] generateIv(com.rsa.crypto.SecureRandom random)
	{
		byte[] ivBytes;
		if (mode.equals("GCM"))
		{
			// GCM builds its IV through GCMParameterSpec, so the random source passed in is not
			// used on this path.
			ivBytes = new GCMParameterSpec(0L).convertToIV();

		}
		else
		{
			// Other modes get a full block of random bytes: 16 for AES, 8 for DES, DESede and
			// DESX.
			ivBytes = new byte[this.engineGetBlockSize()];
			random.nextBytes(ivBytes);
		}

		return ivBytes;
	}

}
