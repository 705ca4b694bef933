/*
 * Binds RSA signature and verification to JsafeSignatureBase. Each nested class supplies a module
 * algorithm string such as "SHA256/RSA" and a JCE engine name such as "SHA256withRSA". The PSS
 * branch adds salt handling. engineSetParameter builds a fresh parameter set from a JCE or
 * provider PSS spec and pushes it to the inherited signature with reInit, and engineGetParameters
 * reads that set back as a PSS AlgorithmParameters. getAlgInputParams creates an empty set on
 * first use, so reading parameters before any were set yields the digest's default salt length.
 */
package com.rsa.cryptoj.jce;

import com.rsa.crypto.AlgInputParams;
import com.rsa.crypto.CryptoModule;
import com.rsa.jsafe.provider.PSSParameterSpec;
import com.rsa.jsafe.provider.ProviderSelector;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.List;

/**
 * RSA Signature/Verification engine classes.
 *
 */
public abstract class RsaSignature extends JsafeSignatureBase {

    /*--- Signature/Verification Engine Classes ---*/

    public RsaSignature(String algorithmName, String engineName,
                        ProviderContext provider,
                        List<AlgorithmEntry> modules,
                        CryptoModule module) {
        // All arguments pass straight to the base; each subclass chooses whether modules and
        // module are supplied.
        super(algorithmName, engineName, provider, modules, module);
    }

    @Override
    String getAlgorithmName() {
        // Every subclass, PSS included, reports "RSA" here regardless of digest.
        return ALGORITHM_NAME;
    }

    private static final String ALGORITHM_NAME = "RSA";

    /**
     * NoDigest, MD5, SHA1, SHA256, SHA384 and SHA512 accept an explicit module; MD2, X931 and
     * SHA224 resolve through the entry list only.
     */
    public static class RsaNoDigestSignature extends RsaSignature {
        public RsaNoDigestSignature(ProviderContext provider,
                                    List<AlgorithmEntry> modules,
                                    CryptoModule module) {
            super("NoDigest/RSA", "NONEwithRSA", provider, modules, module);
        }
    }

    public static class RsaSha1Pkcs11Signature extends RsaSignature {
        public RsaSha1Pkcs11Signature(ProviderContext provider,
                                      List<AlgorithmEntry> modules) {
            // The modules argument is not forwarded, so both modules and module reach the base as
            // null in the two PKCS11 variants.
            super("SHA1/RSA", "SHA1withRSAandPKCS11", provider, null, null);
        }
    }

    public static class RsaNoDigestPkcs11Signature extends RsaSignature {
        public RsaNoDigestPkcs11Signature(ProviderContext provider,
                                          List<AlgorithmEntry> modules) {
            super("NoDigest/RSA", "NONEwithRSAandPKCS11", provider, null, null);
        }
    }

    public static class RsaMd2Signature extends RsaSignature {
        public RsaMd2Signature(ProviderContext provider,
                               List<AlgorithmEntry> modules) {
            super("MD2/RSA", "MD2withRSA", provider, modules, null);
        }
    }

    public static class RsaMd5Signature extends RsaSignature {
        public RsaMd5Signature(ProviderContext provider,
                               List<AlgorithmEntry> modules,
                               CryptoModule module) {
            super("MD5/RSA", "MD5withRSA", provider, modules, module);
        }
    }

    public static class RsaSha1Signature extends RsaSignature {
        public RsaSha1Signature(ProviderContext provider,
                                List<AlgorithmEntry> modules,
                                CryptoModule module) {
            super("SHA1/RSA", "SHA1withRSA", provider, modules, module);
        }
    }

    public static class RsaX931Sha1Signature extends RsaSignature {
        public RsaX931Sha1Signature(ProviderContext provider,
                                    List<AlgorithmEntry> modules) {
            super("SHA1/X931RSA", "SHA1withX931RSA", provider, modules, null);
        }
    }

    public static class RsaSha224Signature extends RsaSignature {
        public RsaSha224Signature(ProviderContext provider,
                                  List<AlgorithmEntry> modules) {
            super("SHA224/RSA", "SHA224withRSA", provider, modules, null);
        }
    }

    public static class RsaSha256Signature extends RsaSignature {
        public RsaSha256Signature(ProviderContext provider,
                                  List<AlgorithmEntry> modules,
                                  CryptoModule module) {
            super("SHA256/RSA", "SHA256withRSA", provider, modules, module);
        }
    }

    public static class RsaSha384Signature extends RsaSignature {
        public RsaSha384Signature(ProviderContext provider,
                                  List<AlgorithmEntry> modules,
                                  CryptoModule module) {
            super("SHA384/RSA", "SHA384withRSA", provider, modules, module);
        }
    }

    public static class RsaSha512Signature extends RsaSignature {
        public RsaSha512Signature(ProviderContext provider,
                                  List<AlgorithmEntry> modules,
                                  CryptoModule module) {
            super("SHA512/RSA", "SHA512withRSA", provider, modules, module);
        }
    }

    /*--- RSA PSS ---*/

    public static abstract class RsaPssSignature extends RsaSignature {
        public RsaPssSignature(String algorithmName, String engineName,
                               String digest,
                               ProviderContext provider,
                               List<AlgorithmEntry> modules) {
            // PSS engines always resolve through the entry list and record the digest name used
            // later for the default salt length.
            super(algorithmName, engineName, provider, modules, null);
            this.digestName = digest;
        }


        @Override
        protected AlgorithmParameters engineGetParameters() {
            try {
                // The PSS provider is chosen by ProviderSelector from the inherited scheme and the
                // entries for the inherited module.
                List modules = ModuleLoader.getEntries(module);
                AlgorithmParameters rsaPssAlgParams =
                    AlgorithmParameters.getInstance("PSS", ProviderSelector.select(scheme, modules));
                // getAlgInputParams creates the set if needed, so this never sees null.
                AlgInputParams algParams = getAlgInputParams();
                PSSParameterSpec pssParms = null;

                // First check if salt has been set
                byte[] salt = (byte[]) algParams.get("salt");
                // Precedence is explicit salt bytes, then a salt length, then the digest default.
                // On a SHA256 engine with neither set, the length comes from
                // defaultSaltLength("SHA256").
                if (salt != null) {
                    pssParms = new PSSParameterSpec(salt);
                } else {
                    // No salt set - try to get saltLen
                    int saltLen;
                    Integer tmpSaltLen = (Integer) algParams.get("saltLen");
                    // For NoDigest engines digestName is "NONE", so that string is what
                    // defaultSaltLength receives when no length was set.
                    if (tmpSaltLen != null) {
                        saltLen = tmpSaltLen.intValue();
                    } else {
                        // Can't get saltLen - go with digest as default
                        saltLen = CipherEngine2.defaultSaltLength(digestName);
                    }
                    pssParms = new PSSParameterSpec(saltLen);
                }
                // Any failure here or above, including a missing PSS provider or a stored value of
                // the wrong type, ends in the null return below.
                rsaPssAlgParams.init(pssParms);
                return rsaPssAlgParams;
            } catch (Exception e) {
                // Since we can't throw anything from this method, and we don't
                // really need to for an Engine class, we just return null as
                // per the doc in AlgorithmParametersSpi
                return null;
            }
        }

        /**
         * A null spec is ignored and the earlier params stay in force. Any supported spec replaces the
         * whole param set, so a salt from a previous call is not kept alongside a new length.
         */
        @Override
        protected void engineSetParameter(AlgorithmParameterSpec params)
            throws InvalidAlgorithmParameterException {
            if (params == null) {
                return;
            }
            // The old set is kept so that an unsupported spec leaves the engine as it was.
            AlgInputParams oldParams = this.params;
            this.params = module.newAlgInputParams();
            // Just look to see if they want to set the salt length
            if (params instanceof java.security.spec.PSSParameterSpec) {
                int saltLen =
                    ((java.security.spec.PSSParameterSpec)params).getSaltLength();
                this.params.set("saltLen", saltLen);
                this.params.set("userSpecified", Boolean.TRUE);
            } else if (params instanceof PSSParameterSpec) {
                byte[] saltVal = ((PSSParameterSpec)params).getSalt();
                if (saltVal != null) {
                    this.params.set("salt", saltVal);
                    this.params.set("userSpecified", Boolean.TRUE);
                } else {
                    int saltLen = ((PSSParameterSpec)params).getSaltLength();
                    this.params.set("saltLen", saltLen);
                    this.params.set("userSpecified", Boolean.TRUE);
                }
            } else {
                // The old set is restored before throwing, so signature.reInit is skipped and the
                // previous parameters stay active.
                this.params = oldParams;
                throw new InvalidAlgorithmParameterException
                        ("Invalid parameters for RSA PSS.");
            }
            // Pushes the new set into the inherited signature object so the next sign or verify
            // uses it.
            signature.reInit(this.params);
        }

        @Override
        AlgInputParams getAlgInputParams() {
            // The first call on a fresh engine creates an empty set from the inherited module.
            // Later calls return that same object until engineSetParameter replaces it.
            if (params == null) {
                params = module.newAlgInputParams();
            }
            return params;
        }

        /**
         * Digest name passed by the subclass, for example "SHA384" or "NONE".
         */
        String digestName;
        /**
         * Null until getAlgInputParams or engineSetParameter runs.
         */
        private AlgInputParams params;
    }

    public static class RsaPssSha1Signature extends RsaPssSignature {
        public RsaPssSha1Signature(ProviderContext provider,
                                   List<AlgorithmEntry> modules) {
                // Each digest PSS class pairs a digest with MGF1 over the same digest; the third
                // argument is the digest name used for the default salt length.
                super("SHA1/RSAPSS/MGF1/SHA1", "SHA1withRSAandMGF1",
                      "SHA1", provider, modules);
        }
    }

    public static class RsaPssSha224Signature extends RsaPssSignature {
        public RsaPssSha224Signature(ProviderContext provider,
                                   List<AlgorithmEntry> modules) {
                super("SHA224/RSAPSS/MGF1/SHA224", "SHA224withRSAandMGF1",
                      "SHA224", provider, modules);
        }
    }

    public static class RsaPssSha256Signature extends RsaPssSignature {
        public RsaPssSha256Signature(ProviderContext provider,
                                   List<AlgorithmEntry> modules) {
                super("SHA256/RSAPSS/MGF1/SHA256", "SHA256withRSAandMGF1",
                      "SHA256", provider, modules);
        }
    }

    public static class RsaPssSha384Signature extends RsaPssSignature {
        public RsaPssSha384Signature(ProviderContext provider,
                                   List<AlgorithmEntry> modules) {
                super("SHA384/RSAPSS/MGF1/SHA384", "SHA384withRSAandMGF1",
                      "SHA384", provider, modules);
        }
    }

    public static class RsaPssSha512Signature extends RsaPssSignature {
        public RsaPssSha512Signature(ProviderContext provider,
                                   List<AlgorithmEntry> modules) {
                super("SHA512/RSAPSS/MGF1/SHA512", "SHA512withRSAandMGF1",
                      "SHA512", provider, modules);
        }
    }

    public static class RsaPssNoDigestSha1Signature extends RsaPssSignature {
        public RsaPssNoDigestSha1Signature(ProviderContext provider,
                                   List<AlgorithmEntry> modules) {
                // NoDigest PSS classes differ only in the MGF1 digest, and each passes "NONE" as
                // its digest name.
                super("NODIGEST/RSAPSS/MGF1/SHA1", "NONEwithRSAPSSwithSHA1",
                      "NONE", provider, modules);
        }
    }

    public static class RsaPssNoDigestSha224Signature extends RsaPssSignature {
        public RsaPssNoDigestSha224Signature(ProviderContext provider,
                                   List<AlgorithmEntry> modules) {
                super("NODIGEST/RSAPSS/MGF1/SHA224",
                      "NONEwithRSAPSSwithSHA224", "NONE", provider, modules);
        }
    }

    public static class RsaPssNoDigestSha256Signature extends RsaPssSignature {
        public RsaPssNoDigestSha256Signature(ProviderContext provider,
                                   List<AlgorithmEntry> modules) {
                super("NODIGEST/RSAPSS/MGF1/SHA256",
                      "NONEwithRSAPSSwithSHA256", "NONE", provider, modules);
        }
    }

    public static class RsaPssNoDigestSha384Signature extends RsaPssSignature {
        public RsaPssNoDigestSha384Signature(ProviderContext provider,
                                   List<AlgorithmEntry> modules) {
                super("NODIGEST/RSAPSS/MGF1/SHA384",
                      "NONEwithRSAPSSwithSHA384", "NONE", provider, modules);
        }
    }

    public static class RsaPssNoDigestSha512Signature extends RsaPssSignature {
        public RsaPssNoDigestSha512Signature(ProviderContext provider,
                                   List<AlgorithmEntry> modules) {
                super("NODIGEST/RSAPSS/MGF1/SHA512",
                      "NONEwithRSAPSSwithSHA512", "NONE", provider, modules);
        }
    }
}
