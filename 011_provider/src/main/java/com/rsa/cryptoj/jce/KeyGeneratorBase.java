/*
 * Adapts a module key generator to the JCE KeyGeneratorSpi contract for symmetric ciphers and
 * HMAC. The constructor fixes a default key size and finds a generator. It uses the given module
 * or, failing that, the first listed entry that loads and supports the algorithm. Every engineInit
 * path goes through checkKeySize, which nested subclasses override to set the accepted sizes and
 * the size actually generated. engineGenerateKey then builds the key with that size and random
 * source, and wraps it as a native or Java key according to the module that produced the
 * generator. Generating without a prior init falls back to the default size.
 */
package com.rsa.cryptoj.jce;

import com.rsa.crypto.CryptoModule;
import com.rsa.crypto.KeyGenerator;
import com.rsa.crypto.NoSuchAlgorithmException;
import com.rsa.crypto.SecureRandom;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.List;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.RC2ParameterSpec;

/**
 * KeyGenerator engine base classes.
 *
 */
public abstract class KeyGeneratorBase extends KeyGeneratorSpi {
    private static final String ILLEGAL_KEY_SIZE_MESSAGE = "Illegal key size.";

    protected KeyGeneratorBase(String algorithmName, int keySize,
                               ProviderContext provider,
                               List<AlgorithmEntry> modules,
                               CryptoModule module) {
        this.provider = provider;
        this.keySize = keySize;
        // createGenerator also sets the module field, which engineGenerateKey later checks to
        // choose the key wrapper.
        generator = createGenerator(algorithmName, provider, modules, module);
    }

    private KeyGenerator createGenerator(String algorithmName,
                                         ProviderContext provider,
                                         List<AlgorithmEntry> modules,
                                         CryptoModule module) {
        // A supplied module is used directly and any failure from it propagates; the list is
        // consulted only when module is null.
        if (module != null) {
            this.module = module;
            return module.newKeyGenerator(algorithmName);
        } else {
            // Entries are tried in order, and one that fails to load or lacks the algorithm is
            // skipped. The first success wins and is recorded as the module.
            for (AlgorithmEntry algorithmEntry : modules) {
                try {
                    CryptoModule mms = ModuleLoader.getModuleFor(
                            algorithmEntry);
                    KeyGenerator generator =
                            mms.newKeyGenerator(algorithmName);
                    this.module = mms;
                    return generator;
                } catch (NoSuchAlgorithmException e) {
                    // continue to next module in module list
                } catch (ModuleLoadException mme) {
                    // continue to next module in module list
                }
            }
        }
        // No module in the given list of modules supports the given algorithm
        throw new SecurityException("Algorithm not supported"
                + algorithmName);
    }

    @Override
    public void engineInit(java.security.SecureRandom random) {
        // Uses the constructor's default size, still passed through checkKeySize; every subclass
        // here accepts its own default.
        engineInit(keySize, random);
    }

    @Override
    public void engineInit(int keySize, java.security.SecureRandom random)
        throws InvalidParameterException {
        // checkKeySize both validates and maps. The base version accepts only the default: the
        // SHA-256 HMAC generator accepts 256 and rejects 128.
        this.selectedKeySize = checkKeySize(keySize);
        // The caller's random, possibly null when reached from engineGenerateKey, is wrapped by
        // SecureRandomAdapter together with the provider.
        this.random = SecureRandomAdapter.wrapWithFallback(random, provider);
    }

    int checkKeySize(int keySize) {
        if (this.keySize != keySize) {
            throw new InvalidParameterException(
                    ILLEGAL_KEY_SIZE_MESSAGE + " expected " + this.keySize +
                    " actual " + keySize);
        }
        return this.keySize;
    }

    @Override
	public void engineInit(java.security.spec.AlgorithmParameterSpec params,
            java.security.SecureRandom random) throws InvalidAlgorithmParameterException {
		// A CustomParamSpec clears the random and the generator instead of configuring them. Every
		// other spec is rejected here; only the RC2 subclass accepts one.
		if (params instanceof CustomParamSpec) {
			clearState();
			return;
		}
		throw new InvalidAlgorithmParameterException(
				"Initialization with AlgorithmParameterSpec is inappropriate for this key generator.");
	}

    @Override
    public SecretKey engineGenerateKey() {
        // With no prior init, engineInit(null) sets the default size and a random from
        // wrapWithFallback(null, provider) before generation.
        if (random == null) {
            engineInit(null);
        }
        com.rsa.crypto.SecretKey key =
            generator.generate(selectedKeySize, random);
        // The wrapper type follows the module that made the generator, not the algorithm.
        if (NativeKeyFactory.isNative(module)) {
            return new NativeSecretKey(key, key.getAlg());
        } else {
            return new JavaSecretKey(key);
        }
    }

    void clearState() {
        // Nulling random makes the next engineGenerateKey run a fresh default init before it
        // generates.
        random = null;
        com.rsa.cryptoj.provider.ArrayWiper.INSTANCE.wipe(generator);
    }

    public static class AesKeyGenerator extends KeyGeneratorBase {
        public AesKeyGenerator(ProviderContext provider,
                               List<AlgorithmEntry> modules,
                               CryptoModule module) {
            // AES defaults to 128 bits and keeps whichever listed size the caller picks.
            super("AES", 128, provider, modules, module);
        }

        @Override
		int checkKeySize(int keySize) {
            // Each listed size is returned unchanged, so 192 yields a 192-bit request; any other
            // size, for example 100, throws.
            switch(keySize){
                case 128:
                case 192:
                case 256:
                case 512:
                return keySize;
            default:
                throw new InvalidParameterException(ILLEGAL_KEY_SIZE_MESSAGE +
                                                    " expected 128,256," +
                                                    "192,256,512 actual " +
                                                    keySize);
            }
        }
    }

    public static class DesKeyGenerator extends KeyGeneratorBase {
        public DesKeyGenerator(ProviderContext provider,
                               List<AlgorithmEntry> modules) {
            super("DES", 64, provider, modules, null);
        }
        @Override
		int checkKeySize(int keySize) {
            switch (keySize) {
            case 56:
            case 64:
                // Both 56 and 64 return the 64-bit default, so a 56-bit request still asks the
                // generator for 64 bits.
                return this.keySize;
            default:
                throw new InvalidParameterException
                    (ILLEGAL_KEY_SIZE_MESSAGE + " actual " + keySize);
            }
        }
    }

    public static class DesEdeKeyGenerator extends KeyGeneratorBase {
        public DesEdeKeyGenerator(ProviderContext provider,
                                  List<AlgorithmEntry> modules) {
            super("DESede", 192, provider, modules, null);
        }
        @Override
		int checkKeySize(int keySize) {
            // Sizes map to one, two or three 64-bit keys: 56 or 64 give 64, 112 or 128 give 128,
            // and 168 or 192 give the 192 default. For example, a request for 112 generates 128
            // bits.
            switch (keySize) {
            case 56:
            case 64:
                return 64;      // Edge case - 64 bits means 1 key, not 3
            case 112:
            case 128:
                return 128;
            case 168:
            case 192:
                return this.keySize;
            default:
                throw new InvalidParameterException
                    (ILLEGAL_KEY_SIZE_MESSAGE + " actual " + keySize);
            }
        }
    }

    public static class DesxKeyGenerator extends KeyGeneratorBase {
        public DesxKeyGenerator(ProviderContext provider,
                                List<AlgorithmEntry> modules) {
            super("DESX", 192, provider, modules, null);
        }
        @Override
		int checkKeySize(int keySize) {
            switch (keySize) {
            // Both 192 and 120 generate the 192-bit default.
            case 192:
            case 120:
                return this.keySize;
            default:
                throw new InvalidParameterException
                    (ILLEGAL_KEY_SIZE_MESSAGE + " actual " + keySize);
            }
        }
    }

    public static class HmacMd5KeyGenerator extends KeyGeneratorBase {
        public HmacMd5KeyGenerator(ProviderContext provider,
                                   List<AlgorithmEntry> modules,
                                   CryptoModule module) {
            // Every HMAC generator asks the module for "HMAC". They differ only in the default
            // size, which is also their only accepted size; here it is 128.
            super("HMAC", 128, provider, modules, module);
        }
    }

    public static class HmacSha1KeyGenerator extends KeyGeneratorBase {
        public HmacSha1KeyGenerator(ProviderContext provider,
                                    List<AlgorithmEntry> modules,
                                    CryptoModule module) {
            super("HMAC", 160, provider, modules, module);
        }
    }

    public static class HmacSha224KeyGenerator extends KeyGeneratorBase {
        public HmacSha224KeyGenerator(ProviderContext provider,
                                      List<AlgorithmEntry> modules) {
            super("HMAC", 224, provider, modules, null);
        }
    }

    public static class HmacSha256KeyGenerator extends KeyGeneratorBase {
        public HmacSha256KeyGenerator(ProviderContext provider,
                                      List<AlgorithmEntry> modules) {
            super("HMAC", 256, provider, modules, null);
        }
    }

    public static class HmacSha384KeyGenerator extends KeyGeneratorBase {
        public HmacSha384KeyGenerator(ProviderContext provider,
                                      List<AlgorithmEntry> modules) {
            super("HMAC", 384, provider, modules, null);
        }
    }

    public static class HmacSha512KeyGenerator extends KeyGeneratorBase {
        public HmacSha512KeyGenerator(ProviderContext provider,
                                      List<AlgorithmEntry> modules) {
            super("HMAC", 512, provider, modules, null);
        }
    }

    public static class Rc2KeyGenerator extends KeyGeneratorBase {
        public Rc2KeyGenerator(ProviderContext provider,
                               List<AlgorithmEntry> modules) {
            super("RC2", 128, provider, modules, null);
        }
        @Override
		int checkKeySize(int keySize) {
            // Any size from 1 to 1024 bits passes through unchanged; 0 and 1025 throw.
            if (keySize >= 1 && keySize <= 1024) {
                return keySize;
            } else {
                throw new InvalidParameterException
                    (ILLEGAL_KEY_SIZE_MESSAGE + " actual " + keySize);
            }
        }
        @Override
        public void engineInit(AlgorithmParameterSpec params,
                               java.security.SecureRandom random)
                throws InvalidAlgorithmParameterException {
            // Only RC2ParameterSpec is accepted. Its effective key bits become the key size, for
            // example 64, and are checked against the 1 to 1024 range.
            if (params instanceof RC2ParameterSpec) {
				engineInit(((RC2ParameterSpec)params).getEffectiveKeyBits(),
                           random);
			} else {
				throw new InvalidAlgorithmParameterException
                    ("RC2 initialization with " + params.getClass().getName() +
                     " is not supported");
			}
        }
    }

    public static class Rc4KeyGenerator extends KeyGeneratorBase {
        public Rc4KeyGenerator(ProviderContext provider,
                               List<AlgorithmEntry> modules) {
            super("RC4", 128, provider, modules, null);
        }
        @Override
		int checkKeySize(int keySize) {
            // RC4 accepts 1 to 2048 bits and returns them unchanged.
            if (keySize >= 1 && keySize <= 2048) {
                return keySize;
            } else {
                throw new InvalidParameterException
                    (ILLEGAL_KEY_SIZE_MESSAGE + " actual " + keySize);
            }
        }
    }

    public static class Rc5KeyGenerator extends KeyGeneratorBase {
        public Rc5KeyGenerator(ProviderContext provider,
                               List<AlgorithmEntry> modules) {
            super("RC5", 128, provider, modules, null);
        }
        @Override
		int checkKeySize(int keySize) {
            // Unlike RC2 and RC4, RC5 also accepts 0; its upper bound is 2040.
            if (keySize >= 0 && keySize <= 2040) {
                return keySize;
            } else {
                throw new InvalidParameterException
                    (ILLEGAL_KEY_SIZE_MESSAGE + " actual " + keySize);
            }
        }
    }

    private final ProviderContext provider;
    /**
     * Default size fixed at construction; it is package-visible so subclass checks can return it.
     */
    final int keySize;
    private final KeyGenerator generator;
    /**
     * Set by createGenerator to the module that produced the generator.
     */
    private CryptoModule module;
    /**
     * The size actually handed to the generator, as returned by checkKeySize. It is zero until an
     * init runs, but engineGenerateKey forces one whenever random is null.
     */
    private int selectedKeySize;
    /**
     * Null until an init succeeds and again after clearState; engineGenerateKey uses it as the
     * marker for whether init has happened.
     */
    private SecureRandom random;
}
