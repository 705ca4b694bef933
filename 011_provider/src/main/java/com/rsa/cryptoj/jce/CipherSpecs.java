/*
 * Catalogues the symmetric ciphers used for content encryption and converts their parameters. Each
 * CipherSpec ties together a JCE algorithm, its algorithm/mode/padding names, key and block size,
 * an AsymAlgorithm id, and a ParamSpecKind that makes random parameters, rebuilds them from raw
 * bytes or decodes them from ASN.1. Static maps built at class load find specs by transformation
 * plus key size, by AsymAlgorithm or by OID, and map wrap types to key sizes and RSA names to
 * types. buildAlgorithmIdentifier works the other way, encoding a parameter spec with the
 * algorithm's OID.
 */
package com.rsa.cryptoj.jce;

import com.rsa.jsafe.cms.CMSException;
import com.rsa.jsafe.provider.CCMParameterSpec;
import com.rsa.jsafe.provider.GCMParameterSpec;

import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.RC2ParameterSpec;

public class CipherSpecs {
	
	private static final String RC2_CBC_TRANSFORMATION = "RC2/CBC/PKCS5Padding";
	private static final String DES_CBC_TRANSFORMATION = "DES/CBC/PKCS5Padding";
	private static final String DESEDE_CBC_TRANSFORMATION = "DESede/CBC/PKCS5Padding";
	private static final String AES_CBC_TRANSFORMATION = "AES/CBC/PKCS5Padding";
	private static final String AES_GCM_TRANSFORMATION = "AES/GCM/NoPadding";
	private static final String AES_CCM_TRANSFORMATION = "AES/CCM/NoPadding";
	private static final String RC2_ALGORITHM = "RC2";
	private static final String DES_ALGORITHM = "DES";
	private static final String DESEDE_ALGORITHM = "DESede";
	private static final String AES_ALGORITHM = "AES";
	private static final String NO_PADDING = "NoPadding";
	private static final String PKCS5_PADDING = "PKCS5Padding";
	private static final String CBC_MODE = "CBC";
	private static final String GCM_MODE = "GCM";
	private static final String CCM_MODE = "CCM";
	/**
	 * Each spec keeps its own copy of the array, and setMode writes into that copy.
	 */
	private static final String[] RC2_PARAM_NAMES = {RC2_ALGORITHM,CBC_MODE,PKCS5_PADDING};
	private static final String[] DES_PARAM_NAMES = {DES_ALGORITHM,CBC_MODE,PKCS5_PADDING};
	private static final String[] DESEDE_PARAM_NAMES = {DESEDE_ALGORITHM,CBC_MODE,PKCS5_PADDING};
	private static final String[] AES_CBC_PARAM_NAMES = {AES_ALGORITHM,CBC_MODE,PKCS5_PADDING};
	private static final String[] AES_GCM_PARAM_NAMES = {AES_ALGORITHM,GCM_MODE,NO_PADDING};
	private static final String[] AES_CCM_PARAM_NAMES = {AES_ALGORITHM,CCM_MODE,NO_PADDING};
	private static final String RC2_PARAMS_ERROR = "Invalid RC2 parameters";

	/**
	 * Each kind builds one parameter spec class. The lengths array is read by position, and -1 in
	 * a slot means the value is not given.
	 */
	public enum ParamSpecKind {
		IV_PARAM_SPEC {
			@Override
			public AlgorithmParameterSpec newRandomSpec(int[] lengths, SecureRandom rand) {
				// Reads only lengths[1], the slot where createRandomParams puts the block size
				// when given a one-entry array. For AES, {-1} becomes {-1, 16}, so a 16-byte IV is
				// drawn; DES and DESede get {-1, 8} and 8 bytes.
				int length = -1;
				if (lengths != null && lengths.length > 0) {
					if (lengths[1] != -1)
						length = lengths[1];
				}

				byte[] iv = new byte[length];
				rand.nextBytes(iv);
				return new IvParameterSpec(iv);
			}

			@Override
			public AlgorithmParameterSpec newSpecFromBytes(int size, byte[] iv) {
				// The size argument is ignored, and the bytes become the IV as they are.
				return new IvParameterSpec(iv);
			}
			
			@Override
			public AlgorithmParameterSpec decodeSpec(int[] lengths, byte[] enc) {
				// The encoding must be an ASN.1 OCTET STRING, whose contents become the IV.
				OctetStringValue value = (OctetStringValue) AsnBuilder.decodeBytes(OctetStringType.INSTANCE, enc);
				return new IvParameterSpec(value.getOctets());
			}
		},
		AES_GCM_NOPAD_IV_PARAM_SPEC {
			@Override
			public AlgorithmParameterSpec newRandomSpec(int[] lengths, SecureRandom rand) {
				// Slot 0 gives the tag length and slot 1 the AAD length. No nonce is drawn here,
				// and rand is not used.
				int tLen = -1;
				int aadLen = -1;
				if (lengths != null && lengths.length > 0) {
					if (lengths[0] != -1)
						tLen = lengths[0];
					if (lengths[1] != -1)
						aadLen = lengths[1];
				}
				return new GCMParameterSpec(tLen, aadLen);
			}

			@Override
			public AlgorithmParameterSpec newSpecFromBytes(int size, byte[] enc) {
				// GCM parameters are not rebuilt from raw bytes, so decodeParams on a GCM spec
				// always throws and the ASN.1 path through parseParams is the one that works.
				throw new RuntimeException("Incorrect parameters for GCM.");
			}

			@Override
			public AlgorithmParameterSpec decodeSpec(int[] lengths, byte[] enc) {
				// Here slot 0 carries the AAD length, while the nonce and tag length come from the
				// encoded fields aes-nonce and aes-ICVlen.
				int aadLen = -1;
				if (lengths != null && lengths.length > 0) {
					if (lengths[0] != -1)
						aadLen = lengths[0];
				}
				Asn1Node params = AsnBuilder.decodeBytes(TypeRegistry.INSTANCE.lookup("GCMParameters"), enc);
				byte[] iv = ((OctetStringValue) params.child("aes-nonce")).getOctets();
				int tLen = ((IntegerValue) params.child("aes-ICVlen")).intValue();
				return new GCMParameterSpec(tLen, aadLen, iv);
			}
		},
		AES_CCM_NOPAD_IV_PARAM_SPEC {
			@Override
			public AlgorithmParameterSpec newRandomSpec(int[] lengths, SecureRandom rand) {
				int tLen = -1;
				int qLen = -1;
				int aadLen = -1;
				if (lengths != null && lengths.length > 0) {
					if (lengths[0] != -1)
						tLen = lengths[0];
					if (lengths[1] != -1)
						qLen = lengths[1];
					if (lengths[2] != -1)
						aadLen = lengths[2];
				}
				// A new 13-byte random nonce is drawn on every call; slots 0, 1 and 2 give tLen,
				// qLen and aadLen.
				byte[] iv = new byte[13];
				rand.nextBytes(iv);
				return new CCMParameterSpec(tLen, qLen, aadLen, iv);
			}
			
			@Override
			public AlgorithmParameterSpec newSpecFromBytes(int size, byte[] enc) {
				throw new RuntimeException("Incorrect parameters for CCM.");
			}
			
			@Override
			public AlgorithmParameterSpec decodeSpec(int[] lengths, byte[] enc) {
				int tLen = -1;
				int aadLen = -1;
				if (lengths != null && lengths.length > 0) {
					if (lengths[0] != -1)
						tLen = lengths[0];
					if (lengths[0] != -1)
						aadLen = lengths[1];
				}
				// The nonce and the aes-ICVlen value come from the encoded CCMParameters. That
				// value goes in the first constructor slot, and tLen from the lengths array goes
				// in the second.
				Asn1Node params = AsnBuilder.decodeBytes(TypeRegistry.INSTANCE.lookup("CCMParameters"), enc);
				byte[] iv = ((OctetStringValue) params.child("aes-nonce")).getOctets();
				int qLen = ((IntegerValue) params.child("aes-ICVlen")).intValue();
				return new CCMParameterSpec(qLen, tLen, aadLen, iv);
			}
		},
		RC2_CBC_PKCS5_PARAM_SPEC {
			@Override
			public AlgorithmParameterSpec newRandomSpec(int[] lengths, SecureRandom rand) {
				// Slot 0 gives the effective key bits, and an 8-byte random IV is drawn, matching
				// the spec's 8-byte block.
				int ekbLength = -1;
				if (lengths != null && lengths.length > 0) {
					if (lengths[0] != -1)
						ekbLength = lengths[0];
				}
				byte[] iv = new byte[8];
				rand.nextBytes(iv);
				return new RC2ParameterSpec(ekbLength, iv);
			}

			@Override
			public AlgorithmParameterSpec newSpecFromBytes(int size, byte[] enc) {
				// size becomes the effective key bits and the bytes become the IV.
				return new RC2ParameterSpec(size, enc);
			}

			@Override
			public AlgorithmParameterSpec decodeSpec(int[] lengths, byte[] enc) {
				Rc2Parameters param = new Rc2Parameters();
				// Decoding goes through Rc2Parameters, and any failure there becomes a
				// RuntimeException with a fixed message.
				try {
					param.engineInit(enc);
					return param.engineGetParameterSpec(RC2ParameterSpec.class);
				} catch (Exception ex) {
					throw new RuntimeException(RC2_PARAMS_ERROR);
				}
			}
		},
		;

		public abstract AlgorithmParameterSpec newRandomSpec(int[] lengths, SecureRandom rand);
		public abstract AlgorithmParameterSpec newSpecFromBytes(int size, byte[] enc);
		public abstract AlgorithmParameterSpec decodeSpec(int[] lengths, byte[] enc);
    }

	public static class CipherSpec {
		/**
		 * Shared instances: getSpec and lookupSpec hand these out directly, except that lookupSpec
		 * builds a new RC2 spec.
		 */
		public static final CipherSpec AES_CBC_128 = new CipherSpec(AES_ALGORITHM, AES_CBC_PARAM_NAMES, 128, 16,
				ParamSpecKind.IV_PARAM_SPEC, AsymAlgorithm.AES128_CBC);
		public static final CipherSpec AES_CBC_192 = new CipherSpec(AES_ALGORITHM, AES_CBC_PARAM_NAMES, 192, 16,
				ParamSpecKind.IV_PARAM_SPEC, AsymAlgorithm.AES192_CBC);
		public static final CipherSpec AES_CBC_256 = new CipherSpec(AES_ALGORITHM, AES_CBC_PARAM_NAMES, 256, 16,
				ParamSpecKind.IV_PARAM_SPEC, AsymAlgorithm.AES256_CBC);
		public static final CipherSpec AES_GCM_128 = new CipherSpec(AES_ALGORITHM, AES_GCM_PARAM_NAMES, 128, 16,
				ParamSpecKind.AES_GCM_NOPAD_IV_PARAM_SPEC, AsymAlgorithm.AES128_GCM);
		public static final CipherSpec AES_GCM_192 = new CipherSpec(AES_ALGORITHM, AES_GCM_PARAM_NAMES, 192, 16,
				ParamSpecKind.AES_GCM_NOPAD_IV_PARAM_SPEC, AsymAlgorithm.AES192_GCM);
		public static final CipherSpec AES_GCM_256 = new CipherSpec(AES_ALGORITHM, AES_GCM_PARAM_NAMES, 256, 16,
				ParamSpecKind.AES_GCM_NOPAD_IV_PARAM_SPEC, AsymAlgorithm.AES256_GCM);
		public static final CipherSpec AES_CCM_128 = new CipherSpec(AES_ALGORITHM, AES_CCM_PARAM_NAMES, 128, 16,
				ParamSpecKind.AES_CCM_NOPAD_IV_PARAM_SPEC, AsymAlgorithm.AES128_CCM);
		public static final CipherSpec AES_CCM_192 = new CipherSpec(AES_ALGORITHM, AES_CCM_PARAM_NAMES, 192, 16,
				ParamSpecKind.AES_CCM_NOPAD_IV_PARAM_SPEC, AsymAlgorithm.AES192_CCM);
		public static final CipherSpec AES_CCM_256 = new CipherSpec(AES_ALGORITHM, AES_CCM_PARAM_NAMES, 256, 16,
				ParamSpecKind.AES_CCM_NOPAD_IV_PARAM_SPEC, AsymAlgorithm.AES256_CCM);
		public static final CipherSpec RC2_CBC = new CipherSpec(RC2_ALGORITHM, RC2_PARAM_NAMES,128, 8,
				ParamSpecKind.RC2_CBC_PKCS5_PARAM_SPEC, AsymAlgorithm.RC2_CBC);
		public static final CipherSpec DES_CBC = new CipherSpec(DES_ALGORITHM, DES_PARAM_NAMES, 64, 8,
				ParamSpecKind.IV_PARAM_SPEC,AsymAlgorithm.DES_CBC);
		/**
		 * Both DESede specs carry DES_EDE3_CBC, so lookups by type or OID only return this 192-bit
		 * one; the 128-bit spec is reached by name with size 128.
		 */
		public static final CipherSpec DESEDE_CBC_192 = new CipherSpec(DESEDE_ALGORITHM,
				DESEDE_PARAM_NAMES, 192, 8, ParamSpecKind.IV_PARAM_SPEC, AsymAlgorithm.DES_EDE3_CBC);
		public static final CipherSpec DESEDE_CBC_128 = new CipherSpec(DESEDE_ALGORITHM,
				DESEDE_PARAM_NAMES, 128, 8, ParamSpecKind.IV_PARAM_SPEC, AsymAlgorithm.DES_EDE3_CBC);
		private final String algorithm;
		private final String[] paramNames;
		/**
		 * Not final because setKeySize can change it, which it does only for RC2.
		 */
		private int keySize;
		private final int blockSize;
		private final ParamSpecKind paramKind;
		private final AsymAlgorithm keyType;

		public CipherSpec(String algorithm, String[] paramNames, int keySize, int blockSize,
				ParamSpecKind paramKind,AsymAlgorithm keyType) {
			this.algorithm = algorithm;
			this.paramNames = paramNames.clone();
			this.keySize = keySize;
			this.blockSize = blockSize;
			this.paramKind = paramKind;
			this.keyType = keyType;
		}
		
		public int getKeySize() {
			return keySize;
		}

		public String getAlgorithm() {
			return algorithm;
		}

		public String[] getParamNames() {
			// Returns the stored array itself, so a change made through it shows in this spec,
			// just as one made by setMode does.
			return paramNames;
		}

		public int getBlockSize() {
			return blockSize;
		}
		
		// The block size is appended as the last length.
		public AlgorithmParameterSpec createRandomParams(int[] lengths, SecureRandom rand) {
			// A spec without a kind has no parameters and yields null.
			if (paramKind != null) {
				// Example: lengths {128} on AES_GCM_256 become {128, 16}, so the GCM kind reads
				// 128 as the tag length and 16 as the AAD length.
				int[] newLengths = new int[lengths.length+1];
				for (int i = 0; i < lengths.length; ++i) {
					newLengths[i] = lengths[i];
				}
				newLengths[lengths.length] = blockSize;
				return paramKind.newRandomSpec(newLengths, rand);
			} else {
				return null;
			}
		}
		
		public AlgorithmParameterSpec decodeParams(int size, byte[] enc) {
			if (paramKind != null) {
				// Raw-bytes path: size and bytes go to newSpecFromBytes, which throws for GCM and
				// CCM.
				return paramKind.newSpecFromBytes(size, enc);
			} else {
				return null;
			}
		}
		
		public AsymAlgorithm getKeyType() {
			return keyType;
		}

		public void setMode(String mode) {
			// Replaces the mode in slot 1. On a shared constant, every later lookup of that spec
			// sees the change.
			this.paramNames[1] = mode;
		}

		public AlgorithmParameterSpec parseParams(int[] lengths, byte[] enc) {
			if (paramKind != null) {
				// ASN.1 path: the kind's decodeSpec decodes the encoding.
				return paramKind.decodeSpec(lengths, enc);
			} else {
				return null;
			}
		}

		public void setKeySize(int size) throws CMSException {
			// Only RC2 takes a key size. 0 means the default 128, and a value from 40 to 1024 is
			// kept, so 40 is accepted while 32 throws CMSException; every other type always
			// throws.
			if (keyType == AsymAlgorithm.RC2_CBC) {
				if (size == 0) {
					keySize = 128;
				} else if (!(size >= 40 && size <= 1024)) {
					throw new CMSException("invalid key length");
				} else {
					this.keySize = size;
				}
			} else {
				throw new CMSException("cannot set key size for fixed key size algorithm");
			}
		}
	}

	private static Map<String, CipherSpec> buildSpecByName() {
		Map<String, CipherSpec> map = new HashMap<String, CipherSpec>();
		
		// Keys are the transformation followed by the decimal key size. The 0 entries give each
		// cipher's default size: 128 for AES, 192 for DESede and 64 for DES.
		map.put(AES_CBC_TRANSFORMATION + "0",  CipherSpec.AES_CBC_128); 
		
		map.put(AES_CBC_TRANSFORMATION + "128",  CipherSpec.AES_CBC_128);
		
		map.put(AES_CBC_TRANSFORMATION + "192",  CipherSpec.AES_CBC_192);
		
		map.put(AES_CBC_TRANSFORMATION + "256",  CipherSpec.AES_CBC_256);
		
		
		map.put(AES_GCM_TRANSFORMATION + "0",  CipherSpec.AES_GCM_128);
		
		map.put(AES_GCM_TRANSFORMATION + "128",  CipherSpec.AES_GCM_128);
		
		map.put(AES_GCM_TRANSFORMATION + "192",  CipherSpec.AES_GCM_192);
		
		map.put(AES_GCM_TRANSFORMATION + "256",  CipherSpec.AES_GCM_256);
		
		
		map.put(AES_CCM_TRANSFORMATION + "0",  CipherSpec.AES_CCM_128);
		
		map.put(AES_CCM_TRANSFORMATION + "128",  CipherSpec.AES_CCM_128);
		
		map.put(AES_CCM_TRANSFORMATION + "192",  CipherSpec.AES_CCM_192);
		
		map.put(AES_CCM_TRANSFORMATION + "256",  CipherSpec.AES_CCM_256);
		
		map.put(DESEDE_CBC_TRANSFORMATION + "0",  CipherSpec.DESEDE_CBC_192);
		
		map.put(DESEDE_CBC_TRANSFORMATION + "128",  CipherSpec.DESEDE_CBC_128);
		
		map.put(DESEDE_CBC_TRANSFORMATION + "192",  CipherSpec.DESEDE_CBC_192);

		map.put(DES_CBC_TRANSFORMATION + "0",  CipherSpec.DES_CBC);

		map.put(DES_CBC_TRANSFORMATION + "64",  CipherSpec.DES_CBC);
		
		map.put(RC2_CBC_TRANSFORMATION, CipherSpec.RC2_CBC);
		
		return map;
	}

	private static Map<AsymAlgorithm, CipherSpec> buildSpecByType() {
		Map<AsymAlgorithm, CipherSpec> map = new HashMap<AsymAlgorithm, CipherSpec>();
		
		map.put(AsymAlgorithm.AES128_CBC, CipherSpec.AES_CBC_128);
		map.put(AsymAlgorithm.AES192_CBC, CipherSpec.AES_CBC_192);
		map.put(AsymAlgorithm.AES256_CBC, CipherSpec.AES_CBC_256);
		
		map.put(AsymAlgorithm.AES128_GCM, CipherSpec.AES_GCM_128);
		map.put(AsymAlgorithm.AES192_GCM, CipherSpec.AES_GCM_192);
		map.put(AsymAlgorithm.AES256_GCM, CipherSpec.AES_GCM_256);

		map.put(AsymAlgorithm.AES128_CCM, CipherSpec.AES_CCM_128);
		map.put(AsymAlgorithm.AES192_CCM, CipherSpec.AES_CCM_192);
		map.put(AsymAlgorithm.AES256_CCM, CipherSpec.AES_CCM_256);

		map.put(AsymAlgorithm.DES_EDE3_CBC, CipherSpec.DESEDE_CBC_192);
		
		map.put(AsymAlgorithm.DES_CBC, CipherSpec.DES_CBC);
		
		map.put(AsymAlgorithm.RC2_CBC, CipherSpec.RC2_CBC);
		
		return map;
	}
	
	private static Map<AsymAlgorithm, Integer> buildKeySizeByType() {
		Map<AsymAlgorithm, Integer> map = new HashMap<AsymAlgorithm, Integer>();
		
		// Key bits for each wrap type: 128, 192 and 256 for AES, 128 for DES_EDE2 and 192 for
		// DES_EDE3.
		map.put(AsymAlgorithm.AES128_WRAP, 128);
		
		map.put(AsymAlgorithm.AES192_WRAP, 192);
		
		map.put(AsymAlgorithm.AES256_WRAP, 256);
		
		map.put(AsymAlgorithm.DES_EDE2_WRAP, 128);
		
		map.put(AsymAlgorithm.DES_EDE3_WRAP, 192);
		
		return map;
	}
	
	private static Map<String, AsymAlgorithm> buildTypeByName() {
		Map<String, AsymAlgorithm> map = new HashMap<String, AsymAlgorithm>();
		// Keys are upper case because getTypeByName upper-cases its argument, and all three OAEP
		// digests map to the single RSA_OAEP type.
		map.put("RSA", AsymAlgorithm.RSA);
		map.put("RSA/ECB/OAEPWITHSHA1ANDMGF1PADDING", AsymAlgorithm.RSA_OAEP);
		map.put("RSA/ECB/OAEPWITHSHA256ANDMGF1PADDING", AsymAlgorithm.RSA_OAEP);
		map.put("RSA/ECB/OAEPWITHSHA512ANDMGF1PADDING", AsymAlgorithm.RSA_OAEP);
		return map;
	}
	
	private static final Map<AsymAlgorithm, CipherSpec> specByType = buildSpecByType();

	private static final Map<String, CipherSpec> specByName = buildSpecByName();
	
	private static final Map<AsymAlgorithm, Integer> keySizeByType = buildKeySizeByType();
	
	private static final Map<String, AsymAlgorithm> typeByName = buildTypeByName();
	
	public static CipherSpec getSpec(AsymAlgorithm type) {
		// Returns null for a type with no content-encryption spec, such as the wrap types.
		return specByType.get(type);
	}

	/** The spec of the content encryption algorithm with this identifier, else null. */
	static CipherSpec getSpec(String oid) {
		// Linear scan with an exact string match on each OID, so a null oid matches nothing and
		// gives null.
		for (Map.Entry<AsymAlgorithm, CipherSpec> entry : specByType.entrySet()) {
			if (entry.getKey().getOid().equals(oid)) {
				return entry.getValue();
			}
		}
		return null;
	}

	/**
	 * RC2 returns a new spec like RC2_CBC with the requested size set on it. Others
	 * are looked up by name plus size, such as "AES/GCM/NoPadding256", and an unknown pair gives
	 * null.
	 */
	public static CipherSpec lookupSpec(String transformation, int keySize) throws CMSException {
		if (transformation == null) {
			return null;
		} else if (transformation.equals(RC2_CBC_TRANSFORMATION)) {
			// A new instance, so setKeySize leaves the shared RC2_CBC constant alone. keySize 0
			// yields 128, and other sizes outside 40 to 1024 throw CMSException.
			CipherSpec spec = new CipherSpec(RC2_ALGORITHM, RC2_PARAM_NAMES, 128, 8,
					ParamSpecKind.RC2_CBC_PKCS5_PARAM_SPEC, AsymAlgorithm.RC2_CBC);
			spec.setKeySize(keySize);
			return spec;
		} else {
			// Example: ("AES/GCM/NoPadding", 0) forms the key "AES/GCM/NoPadding0" and finds
			// AES_GCM_128, while ("AES/CBC/PKCS5Padding", 512) finds nothing and gives null.
			return specByName.get(transformation + keySize);
		}
	}

	private static Asn1Node buildParams(AlgorithmParameterSpec params, byte[] iv) {
		// NullParams is used when no spec is given, so the identifier still carries a parameters
		// node.
		NullParams nullParam = new NullParams();
		Asn1Node param;
		if (params == null) {
			param = nullParam;
		} else {
			if(params instanceof IvParameterSpec){
				// A plain IV is encoded as an OCTET STRING of its bytes.
				byte[] paramsData = ((IvParameterSpec)params).getIV();
				
				param = OctetStringType.INSTANCE.fromValue(paramsData);

			}else if(params instanceof RC2ParameterSpec){
				byte[] paramData = null;
				
				// RC2 parameters are encoded by Rc2Parameters and wrapped as an already-encoded
				// value, and any failure becomes a RuntimeException.
				Rc2Parameters param2  = new Rc2Parameters();
	        	try {
	        		param2.engineInit(params);
	        		paramData = param2.engineGetEncoded(null);
	        	}
	        	catch(Exception ex) {
	        		throw new RuntimeException();
	        	}

			    param = new AnyValue(paramData);
			}else if(params instanceof GCMParameterSpec){
				int tLen = ((GCMParameterSpec)params).getTagLength();
				// GCM takes its nonce from the separate iv argument, not from the spec, and its
				// tag length from the spec.
				Asn1Node aesNonce = OctetStringType.INSTANCE.fromValue(iv);
				param = AsnBuilder.build("GCMParameters",
						new Object[] { aesNonce, tLen});
			}else if(params instanceof CCMParameterSpec){
				// CCM takes both its nonce and its MAC length from the spec, and the iv argument
				// is not used.
				byte[] Nonce = ((CCMParameterSpec)params).getNonce();
				int icvlen = ((CCMParameterSpec)params).getMacLength();
				Asn1Node aesNonce = OctetStringType.INSTANCE.fromValue(Nonce);
				param = AsnBuilder.build("CCMParameters",
						new Object[] { aesNonce, icvlen});
				
			}else{
				// Any other spec type yields null, which buildAlgorithmIdentifier passes on as the
				// parameters value.
				return null;
			}
		}
		return param;
	}
	
	public static Asn1Node buildAlgorithmIdentifier(AsymAlgorithm keyType, AlgorithmParameterSpec params, byte[] iv) {
		Asn1Node param = buildParams(params, iv);
		// The identifier pairs the type's OID with the parameters built above.
		return AsnBuilder.build("AlgorithmIdentifier", new Object[] { keyType.getOid(), param });
	}
	
	public static int getKeySize(AsymAlgorithm type) {
		// Only the five wrap types are in this map. Any other type gives null, and unboxing that
		// null to int throws NullPointerException.
		return keySizeByType.get(type);
	}

	public static AsymAlgorithm getTypeByName(String transformation) {
		// Matching ignores case, so "rsa" finds RSA. An unlisted name gives null, and a null name
		// throws NullPointerException.
		return typeByName.get(transformation.toUpperCase());
	}
}
