package com.rsa.jsafe.provider;

import com.rsa.cryptoj.j.jy;
import com.rsa.cryptoj.j.kO;
import com.rsa.cryptoj.j.kQ;
import com.rsa.cryptoj.jce.AesKeyWrapCipher;
import com.rsa.cryptoj.jce.BlockCipher;
import com.rsa.cryptoj.jce.CertificateFactoryImpl;
import com.rsa.cryptoj.jce.CollectionCertStore;
import com.rsa.cryptoj.jce.EcdsaSignatureBase;
import com.rsa.cryptoj.jce.EciesParameters;
import com.rsa.cryptoj.jce.HmacEngine;
import com.rsa.cryptoj.jce.KeyGeneratorBase;
import com.rsa.cryptoj.jce.PbeSha1DesCipher;
import com.rsa.cryptoj.jce.Pkcs12Rc2Cipher;
import com.rsa.cryptoj.jce.RC2Cipher;
import com.rsa.cryptoj.jce.RsaSignature;
import com.rsa.cryptoj.jce.X509CertPathBuilder;
import com.rsa.cryptoj.jce.X509CertPathValidator;
import com.rsa.cryptoj.keyfactory.EcKeyFactory;
import com.rsa.cryptoj.provider.AbstractRsaCipher;
import com.rsa.cryptoj.provider.AesCipherDefault;
import com.rsa.cryptoj.provider.BaseKeySource;
import com.rsa.cryptoj.provider.ECAESCipher;
import com.rsa.cryptoj.provider.Bits128Engine;
import com.rsa.cryptoj.provider.Bits192Engine;
import com.rsa.cryptoj.provider.Block128Engine;
import com.rsa.cryptoj.provider.Cipher128;
import com.rsa.cryptoj.provider.DSAKeyEngine;
import com.rsa.cryptoj.provider.DSAParameterGenerator;
import com.rsa.cryptoj.provider.DefaultBlockCipher2;
import com.rsa.cryptoj.provider.DefaultDhKeyPairGenerator;
import com.rsa.cryptoj.provider.DefaultKeyGenerator9;
import com.rsa.cryptoj.provider.DefaultKeyedEngine;
import com.rsa.cryptoj.provider.DefaultPssSignatureSpi;
import com.rsa.cryptoj.provider.DSAParameterSpecGenerator;
import com.rsa.cryptoj.provider.JsafeDefaultEngine;
import com.rsa.cryptoj.provider.Md5Sha1Signature;
import com.rsa.cryptoj.provider.DefaultRandom;
import com.rsa.cryptoj.provider.DefaultRandomEngine3;
import com.rsa.cryptoj.provider.DesCbcKatTest;
import com.rsa.cryptoj.provider.DesCipherSpec;
import com.rsa.cryptoj.provider.DhKeyFactorySpi;
import com.rsa.cryptoj.provider.DhParameterGenerator;
import com.rsa.cryptoj.provider.DhParameterSpecs;
import com.rsa.cryptoj.provider.DhParametersImpl;
import com.rsa.cryptoj.provider.DsaKeySpecs;
import com.rsa.cryptoj.provider.DsaParameterEncoder;
import com.rsa.cryptoj.provider.DesEdeKeyFactory;
import com.rsa.cryptoj.provider.DesEdeKeyGeneratorBase;
import com.rsa.cryptoj.provider.DesKeyGenerator2;
import com.rsa.cryptoj.provider.DesKeySpecFactory;
import com.rsa.cryptoj.provider.DesxKeyFactory;
import com.rsa.cryptoj.provider.Drbg192Default;
import com.rsa.cryptoj.provider.EntropySpec;
import com.rsa.cryptoj.provider.DefaultRandomSourceEngine;
import com.rsa.cryptoj.provider.DefaultSchemeA;
import com.rsa.cryptoj.provider.FipsContext;
import com.rsa.cryptoj.provider.DefaultKeyPairGenerator3;
import com.rsa.cryptoj.provider.DefaultKeyWrapper3;
import com.rsa.cryptoj.provider.DefaultRandomEngine;
import com.rsa.cryptoj.provider.GenericContextEngine;
import com.rsa.cryptoj.provider.Sha1KeyAgreementSetup;
import com.rsa.cryptoj.provider.GcmParameters;
import com.rsa.cryptoj.provider.HmacDrbg256;
import com.rsa.cryptoj.provider.HmacSha1;
import com.rsa.cryptoj.provider.ECKeyGenerator;
import com.rsa.cryptoj.provider.ECKeyPairGenerator;
import com.rsa.cryptoj.provider.EcParametersSpi;
import com.rsa.cryptoj.provider.EcParameterEngine;
import com.rsa.cryptoj.provider.EcParamsKeyFactory;
import com.rsa.cryptoj.provider.IvCcmAlgorithmParameters;
import com.rsa.cryptoj.provider.JsafeInitAction;
import com.rsa.cryptoj.provider.KeyEngine;
import com.rsa.cryptoj.provider.MacSha512Adapter;
import com.rsa.cryptoj.provider.OaepSha1Engine;
import com.rsa.cryptoj.provider.PKCS12PBEKeyFactory;
import com.rsa.cryptoj.provider.PRFKeyGenerator512;
import com.rsa.cryptoj.provider.PbeParametersImpl;
import com.rsa.cryptoj.provider.PbeSha1DesKeyFactory;
import com.rsa.cryptoj.provider.PbeWithMd5AndDesCipher;
import com.rsa.cryptoj.provider.PbeWithSha1AndRc2KeyFactory;
import com.rsa.cryptoj.provider.ProviderServiceFactory;
import com.rsa.cryptoj.provider.PssParametersSpi;
import com.rsa.cryptoj.provider.RC2AlgorithmParameters;
import com.rsa.cryptoj.provider.Rc2KeyGeneratorBase;
import com.rsa.cryptoj.provider.Rc4Base;
import com.rsa.cryptoj.provider.Rc5Parameters;
import com.rsa.cryptoj.provider.PBKDF2KeyFactory2;
import com.rsa.cryptoj.provider.RsaKeyFactory2;
import com.rsa.cryptoj.provider.RsaKeyPairGeneratorBase;
import com.rsa.cryptoj.provider.Sha512Engine2;
import com.rsa.cryptoj.provider.Rc2Cipher;
import com.rsa.cryptoj.provider.Rc4Cipher2;
import com.rsa.cryptoj.provider.Rc5AlgorithmParameters;
import com.rsa.cryptoj.provider.RijndaelKatTest;
import com.rsa.cryptoj.provider.RipemdBase;
import com.rsa.cryptoj.provider.SecretKeyGeneratorDefault;
import com.rsa.cryptoj.provider.SelfCheckGuard;
import com.rsa.cryptoj.provider.ServiceInfo;
import com.rsa.cryptoj.provider.Sha1Base;
import com.rsa.cryptoj.provider.Sha224Base;
import com.rsa.cryptoj.provider.Sha224DigestSpi;
import com.rsa.cryptoj.provider.Sha384DigestSpi;
import com.rsa.cryptoj.provider.SignEngineBase;
import com.rsa.cryptoj.provider.SslMacSpiBase;
import com.rsa.cryptoj.provider.TlsKeyMaterialGenerator;
import com.rsa.cryptoj.provider.TlsMasterSecretKeyGenerator;
import com.rsa.cryptoj.provider.TlsPrfKeyGenerator;
import com.rsa.cryptoj.provider.TlsRsaPremasterKeyGenerator;
import com.rsa.cryptoj.provider.TripleDESCipher;
import com.rsa.cryptoj.provider.VerifierBase;
import com.rsa.cryptoj.provider.VersionInfo;

import java.security.AccessController;
import java.security.Provider;

/**
 * The toolkit's JCA provider. A caller
 * adds it with Security.addProvider(new JsafeJCE()) and asks for a service with
 * getInstance(algorithm, "JsafeJCE"). Each service is built through the toolkit's ProviderService,
 * which hands the provider's FipsContext to the SPI class's constructor; each SPI constructor first
 * runs the toolkit's integrity check (ensureSelfIntegrity).
 */
public final class JsafeJCE extends Provider {

    /** Class caches of the toolkit's class-reference tables, filled by their class$ lookups. */
    public static Class aA, aK, aL, aM, ae, af, ag, ah, ai, aj, an, ao, ap, au, av, aw, ay, az;
    public static Class bA, bB, bH, bI, bJ, bK, bL, bM, bN, bO, bq, br, bs, bt, bu, bv, bw, bx, by, bz;
    public static Class classHolderADefault, classHolderAJava6, classHolderBDefault, classHolderBJava6;
    public static Class keyagByFactoryId, newKeyagByFactoryId, newParamByFactoryId, newPrivKeyByFactoryId;
    public static Class newSigByFactoryId, paramByFactoryId, privKeyByFactoryId, sigByFactoryId;

    /** The context every service of this provider is built with. */
    private final FipsContext context;

    /** The provider "JsafeJCE", with the toolkit's default context (user role, default mode). */
    public JsafeJCE() {
        this("JsafeJCE", DefaultRandom.getDefault());
    }

    /** The provider "JsafeJCE_" + context, whose services are built with the given context. */
    public JsafeJCE(FipsContext context) {
        this("JsafeJCE_" + context, context);
    }

    private JsafeJCE(String name, FipsContext context) {
        super(name, VersionInfo.getVersionNumber(), VersionInfo.getBuildInfo());
        this.context = context;
        AccessController.doPrivileged(new JsafeInitAction(this));
    }

    /**
     * The service table: one row a service, JCA type, standard name, SPI class and aliases (the
     * toolkit's own name and the object identifier).
     */
    public static ServiceInfo[] a(JsafeJCE provider) {
        return new ServiceInfo[] {
            new ServiceInfo("MessageDigest", "MD2", EntropySpec.class, "1.2.840.113549.2.2"),
            new ServiceInfo("MessageDigest", "MD5", DefaultDhKeyPairGenerator.class, "1.2.840.113549.2.5"),
            new ServiceInfo("MessageDigest", "SHA-1", Sha1Base.class, "SHA1", "SHA", "1.3.14.3.2.26"),
            new ServiceInfo("MessageDigest", "SHA-224", Sha224DigestSpi.class, "SHA224", "2.16.840.1.101.3.4.2.4"),
            new ServiceInfo("MessageDigest", "SHA-256", DefaultKeyGenerator9.class, "SHA256", "2.16.840.1.101.3.4.2.1"),
            new ServiceInfo("MessageDigest", "SHA-384", Sha384DigestSpi.class, "SHA384", "2.16.840.1.101.3.4.2.2"),
            new ServiceInfo("MessageDigest", "SHA-512", VerifierBase.class, "SHA512", "2.16.840.1.101.3.4.2.3"),
            new ServiceInfo("Mac", "HmacMD5", Rc4Base.class, "1.3.6.1.5.5.8.1.1"),
            new ServiceInfo("Mac", "HmacSHA1", DefaultKeyedEngine.class, "1.2.840.113549.2.7"),
            new ServiceInfo("Mac", "HmacSHA224", KeyEngine.class, "1.2.840.113549.2.8"),
            new ServiceInfo("Mac", "HmacSHA256", kO.class, "1.2.840.113549.2.9"),
            new ServiceInfo("Mac", "HmacSHA384", DefaultPssSignatureSpi.class, "1.2.840.113549.2.10"),
            new ServiceInfo("Mac", "HmacSHA512", MacSha512Adapter.class, "1.2.840.113549.2.11"),
            new ServiceInfo("Mac", "SslMacMD5", SslMacSpiBase.class),
            new ServiceInfo("Mac", "SslMacSHA1", HmacSha1.class),
            // the secure random generators, the HMAC-DRBG (EcDrbgGenerator) at three
            // strengths and the FIPS 186 PRNG (SynchronizedSha1Prng; its SPI is 008's DefaultRandomEngine)
            new ServiceInfo("SecureRandom", "HMACDRBG128", DefaultBlockCipher2.class),
            new ServiceInfo("SecureRandom", "HMACDRBG192", Drbg192Default.class),
            new ServiceInfo("SecureRandom", "HMACDRBG256", SecretKeyGeneratorDefault.class),
            new ServiceInfo("SecureRandom", "FIPS186PRNGXChangeNoticeGeneral",
                com.rsa.cryptoj.registry.DefaultRandomEngine.class),
            // OBFRandom (DefaultSchemeA), whose variant j/ObfRandomAlgorithm names the FIPS 186 PRNG in every implementation
            new ServiceInfo("SecureRandom", "OBFRandom", DefaultSchemeA.class),
            // the EC-DRBG (Drbg, SP 800-90 Dual_EC_DRBG on the library's own P-256, P-384 and P-521 arithmetic)
            new ServiceInfo("SecureRandom", "ECDRBG128", Bits128Engine.class),
            new ServiceInfo("SecureRandom", "ECDRBG192", Bits192Engine.class),
            new ServiceInfo("SecureRandom", "ECDRBG256", HmacDrbg256.class),
            // secret-key factories (009's, over its own DES, 3DES, DESX and RC4 keys)
            new ServiceInfo("SecretKeyFactory", "DES", DesKeySpecFactory.class),
            new ServiceInfo("SecretKeyFactory", "DESede", DesEdeKeyFactory.class, "TripleDES"),
            new ServiceInfo("SecretKeyFactory", "DESX", DesxKeyFactory.class),
            new ServiceInfo("SecretKeyFactory", "RC4", DesCbcKatTest.class),
            // password keys for PBE (009's PasswordCharArray)
            new ServiceInfo("SecretKeyFactory", "PBEWithMD5AndDES", PbeWithMd5AndDesCipher.class),
            new ServiceInfo("SecretKeyFactory", "PBEWithSHA1AndDES", PbeSha1DesKeyFactory.class),
            new ServiceInfo("SecretKeyFactory", "PBEWithSHA1AndRC2", PbeWithSha1AndRc2KeyFactory.class),
            new ServiceInfo("SecretKeyFactory", "PKCS12PBEWithSHA1AndRC2", PKCS12PBEKeyFactory.class),
            // the TLS 1.0 key generators (009's own PRF over its HMACs; 011's TlsPrf is not registered)
            new ServiceInfo("KeyGenerator", "TlsPrf", TlsPrfKeyGenerator.class),
            new ServiceInfo("KeyGenerator", "TlsMasterSecret", TlsMasterSecretKeyGenerator.class),
            new ServiceInfo("KeyGenerator", "TlsKeyMaterial", TlsKeyMaterialGenerator.class),
            new ServiceInfo("KeyGenerator", "TlsRsaPremasterSecret", TlsRsaPremasterKeyGenerator.class),
            // secret-key generators over 009's own keys (011's DES, DESede, DESX, RC2, RC5 and these HMAC ones are not registered)
            new ServiceInfo("KeyGenerator", "DES", DesKeyGenerator2.class),
            new ServiceInfo("KeyGenerator", "DESX", TripleDESCipher.class),
            new ServiceInfo("KeyGenerator", "RC2", Rc2KeyGeneratorBase.class),
            new ServiceInfo("KeyGenerator", "RC5", Cipher128.class),
            new ServiceInfo("KeyGenerator", "DESede", DesEdeKeyGeneratorBase.class, "TripleDES"),
            new ServiceInfo("KeyGenerator", "HmacMD5", Block128Engine.class),
            new ServiceInfo("KeyGenerator", "HmacSHA1", OaepSha1Engine.class),
            new ServiceInfo("KeyGenerator", "HmacSHA224", SignEngineBase.class),
            new ServiceInfo("KeyGenerator", "HmacSHA512", PRFKeyGenerator512.class),
            // algorithm parameters (009's own codecs; 011's CCM is not registered)
            new ServiceInfo("AlgorithmParameters", "IV", BaseKeySource.class),
            new ServiceInfo("AlgorithmParameters", "RC2", RC2AlgorithmParameters.class),
            new ServiceInfo("AlgorithmParameters", "RC5", Rc5Parameters.class),
            new ServiceInfo("AlgorithmParameters", "PBE", PbeParametersImpl.class),
            new ServiceInfo("AlgorithmParameters", "PSS", PssParametersSpi.class),
            new ServiceInfo("AlgorithmParameters", "GCM", GcmParameters.class),
            new ServiceInfo("AlgorithmParameters", "CCM", IvCcmAlgorithmParameters.class),
            // the bases of fixed-mode wrappers: the RIPEMD-160 digest (RipemdBase), the factories of
            // the library's HMAC keys (j/jy) and of its RC2 keys (j/kQ)
            new ServiceInfo("MessageDigest", "RIPEMD160", RipemdBase.class, "RIPEMD-160", "1.3.36.3.2.1"),
            new ServiceInfo("SecretKeyFactory", "HMAC", jy.class),
            new ServiceInfo("SecretKeyFactory", "RC2", kQ.class),
            // 009's ciphers (CipherSpiBase: 009's modes and padding over the AES core, BouncyCastle's
            // rounds, and the RC5 core, 009's RC5-64 rounds; StreamCipher: 009's RC4; PbeCipherEngine:
            // PKCS #5 v1.5 over DES and 009's RC2; 011's AES and RC5 ciphers are not registered)
            new ServiceInfo("Cipher", "AES", AesCipherDefault.class, "2.16.840.1.101.3.4.1"),
            new ServiceInfo("Cipher", "RC4", Rc4Cipher2.class, "ARCFOUR"),
            new ServiceInfo("Cipher", "RC5", Rc5AlgorithmParameters.class),
            new ServiceInfo("Cipher", "PBEWithMD5AndDES", DesCipherSpec.class, "1.2.840.113549.1.5.3"),
            new ServiceInfo("Cipher", "PBEWithSHA1AndRC2", Rc2Cipher.class, "1.2.840.113549.1.5.11"),
            new ServiceInfo("SecretKeyFactory", "AES", RijndaelKatTest.class),
            // PBKDF2 (PKCS #5 v2) through 009's Pbkdf2KeyDerivation over its HMAC
            new ServiceInfo("SecretKeyFactory", "PBKDF2WithHmacSHA1", PBKDF2KeyFactory2.class, "PBKDF2", "1.2.840.113549.1.5.12"),
            new ServiceInfo("SecretKeyFactory", "PBKDF2WithHmacSHA384", DefaultRandomEngine3.class),
            // DH and DSA parameters and the DH parameter generator (009's own; 011's DH parameters
            // are not registered)
            new ServiceInfo("AlgorithmParameters", "DH", DhParametersImpl.class, "DiffieHellman"),
            new ServiceInfo("AlgorithmParameters", "DSA", DsaParameterEncoder.class),
            new ServiceInfo("AlgorithmParameterGenerator", "DH", Sha224Base.class, "DiffieHellman"),
            // RSA, DSA and DH key factories and key pair generators (009's own; 010's DSA key factory is
            // not registered)
            new ServiceInfo("KeyFactory", "RSA", RsaKeyFactory2.class),
            new ServiceInfo("KeyFactory", "DSA", DsaKeySpecs.class),
            new ServiceInfo("KeyFactory", "DH", DhKeyFactorySpi.class, "DiffieHellman"),
            new ServiceInfo("KeyPairGenerator", "RSA", RsaKeyPairGeneratorBase.class),
            new ServiceInfo("KeyPairGenerator", "DSA", DSAParameterGenerator.class),
            new ServiceInfo("KeyPairGenerator", "DH", DhParameterGenerator.class, "DiffieHellman"),
            // EC parameters (009's ECDomainParameters over its named curves; X9.62 DER) and key pairs
            // (009's EcKeyPairEngine on its own point multiplication)
            new ServiceInfo("AlgorithmParameters", "EC", EcParametersSpi.class, "1.2.840.10045.2.1"),
            new ServiceInfo("KeyPairGenerator", "EC", ECKeyPairGenerator.class, "1.2.840.10045.2.1"),
            // the EC/AES cipher (009's ECAESCipher on its ECIES engine CbcMacEngine: ECDH with a fresh
            // key pair, the X9.63 SHA-1 keystream, a SHA-1 digest of the enciphered data)
            new ServiceInfo("Cipher", "ECAES", ECAESCipher.class, "ECIES"),
            // the EC parameter generator (009's EcParameterEngine on EcParamGenerator: "generate-..." specs
            // parsed and checked, prime and binary curves generated by the CM method, explicit curves verified)
            new ServiceInfo("AlgorithmParameterGenerator", "EC", EcParameterEngine.class, "1.2.840.10045.2.1"),
            // key agreement (009's KeyAgreementBase over its engines DhKeyExchangeEngine and
            // EcdhKeyAgreementEngine; EcParamsKeyFactory is EcKeyAgreement taking the JDK's EC specs too,
            // ECKeyGenerator the same with the cofactor, on EcdhcKeyAgreementEngine)
            new ServiceInfo("KeyAgreement", "DH", DhParameterSpecs.class, "DiffieHellman"),
            new ServiceInfo("KeyAgreement", "ECDH", EcParamsKeyFactory.class),
            new ServiceInfo("KeyAgreement", "ECDHC", ECKeyGenerator.class),
            // the FIPS 186 PRNG reduced modulo a q, the generator of DSA values (PrngState; its q set
            // through CryptoJ.fips186RandomSetQ)
            new ServiceInfo("SecureRandom", "FIPS186PRNGXChangeNotice", DefaultRandomSourceEngine.class),
            // PBKDF2 over HMAC-SHA-512, the sibling of PBKDF2WithHmacSHA384 (Sha512Engine2 on PBKDF2KeyFactory2)
            new ServiceInfo("SecretKeyFactory", "PBKDF2WithHmacSHA512", Sha512Engine2.class),
            // 011 (com.rsa.cryptoj.jce) and 010 (com.rsa.cryptoj.keyfactory), over the crypto module
            // (011's HmacSHA*/HmacMD5 are not registered: 009 serves them through its own HmacEngine)
            new ServiceInfo("Mac", "HmacRIPEMD160", HmacEngine.HmacRipemd160Engine.class),
            new ServiceInfo("KeyGenerator", "AES", KeyGeneratorBase.AesKeyGenerator.class),
            new ServiceInfo("KeyGenerator", "RC4", KeyGeneratorBase.Rc4KeyGenerator.class),
            new ServiceInfo("KeyGenerator", "HmacSHA256", KeyGeneratorBase.HmacSha256KeyGenerator.class),
            new ServiceInfo("KeyGenerator", "HmacSHA384", KeyGeneratorBase.HmacSha384KeyGenerator.class),
            new ServiceInfo("Signature", "NONEwithRSA", RsaSignature.RsaNoDigestSignature.class),
            new ServiceInfo("Signature", "MD2withRSA", RsaSignature.RsaMd2Signature.class),
            new ServiceInfo("Signature", "MD5withRSA", RsaSignature.RsaMd5Signature.class),
            new ServiceInfo("Signature", "SHA1withRSA", RsaSignature.RsaSha1Signature.class),
            new ServiceInfo("Signature", "SHA224withRSA", RsaSignature.RsaSha224Signature.class),
            new ServiceInfo("Signature", "SHA256withRSA", RsaSignature.RsaSha256Signature.class),
            new ServiceInfo("Signature", "SHA384withRSA", RsaSignature.RsaSha384Signature.class),
            new ServiceInfo("Signature", "SHA512withRSA", RsaSignature.RsaSha512Signature.class),
            new ServiceInfo("Signature", "SHA1withRSAandPKCS11", RsaSignature.RsaSha1Pkcs11Signature.class),
            new ServiceInfo("Signature", "NONEwithRSAandPKCS11", RsaSignature.RsaNoDigestPkcs11Signature.class),
            new ServiceInfo("Signature", "SHA1withRSAandMGF1", RsaSignature.RsaPssSha1Signature.class, "SHA1withRSAPSS"),
            new ServiceInfo("Signature", "SHA224withRSAandMGF1", RsaSignature.RsaPssSha224Signature.class, "SHA224withRSAPSS"),
            new ServiceInfo("Signature", "SHA256withRSAandMGF1", RsaSignature.RsaPssSha256Signature.class, "SHA256withRSAPSS"),
            new ServiceInfo("Signature", "SHA384withRSAandMGF1", RsaSignature.RsaPssSha384Signature.class, "SHA384withRSAPSS"),
            new ServiceInfo("Signature", "SHA512withRSAandMGF1", RsaSignature.RsaPssSha512Signature.class, "SHA512withRSAPSS"),
            new ServiceInfo("Signature", "NONEwithRSAPSSwithSHA1", RsaSignature.RsaPssNoDigestSha1Signature.class),
            new ServiceInfo("Signature", "NONEwithRSAPSSwithSHA224", RsaSignature.RsaPssNoDigestSha224Signature.class),
            new ServiceInfo("Signature", "NONEwithRSAPSSwithSHA256", RsaSignature.RsaPssNoDigestSha256Signature.class),
            new ServiceInfo("Signature", "NONEwithRSAPSSwithSHA384", RsaSignature.RsaPssNoDigestSha384Signature.class),
            new ServiceInfo("Signature", "NONEwithRSAPSSwithSHA512", RsaSignature.RsaPssNoDigestSha512Signature.class),
            new ServiceInfo("Signature", "SHA1withECDSA", EcdsaSignatureBase.Sha1WithEcdsa.class),
            new ServiceInfo("Signature", "SHA224withECDSA", EcdsaSignatureBase.Sha224WithEcdsa.class),
            new ServiceInfo("Signature", "SHA256withECDSA", EcdsaSignatureBase.Sha256WithEcdsa.class),
            new ServiceInfo("Signature", "SHA384withECDSA", EcdsaSignatureBase.Sha384WithEcdsa.class),
            new ServiceInfo("Signature", "SHA512withECDSA", EcdsaSignatureBase.Sha512WithEcdsa.class),
            new ServiceInfo("Signature", "NONEwithECDSA", EcdsaSignatureBase.NoneWithEcdsa.class),
            new ServiceInfo("Signature", "RawWithECDSA", EcdsaSignatureBase.RawWithEcdsa.class),
            new ServiceInfo("KeyFactory", "EC", EcKeyFactory.class),
            new ServiceInfo("Cipher", "DES", BlockCipher.DesCipher.class),
            new ServiceInfo("Cipher", "DESede", BlockCipher.DesedeCipher.class),
            new ServiceInfo("Cipher", "RC2", RC2Cipher.class),
            new ServiceInfo("Cipher", "AESKeyWrapRFC3394", AesKeyWrapCipher.Rfc3394Cipher.class),
            new ServiceInfo("Cipher", "AESKeyWrapRFC5649", AesKeyWrapCipher.Rfc5649Cipher.class),
            new ServiceInfo("Cipher", "PBE/PKCS12/SHA1/RC2/CBC/40", Pkcs12Rc2Cipher.class, "PBEWithSHA1AndRC2_40"),
            new ServiceInfo("Cipher", "PBE/PKCS5/SHA1/DES/CBC/64", PbeSha1DesCipher.class, "PBEWithSHA1AndDES"),
            new ServiceInfo("AlgorithmParameters", "ECIES", EciesParameters.class),
            // 011's certificates and certification paths, over the JDK's X.509 parsing and PKIX
            new ServiceInfo("CertificateFactory", "X.509", CertificateFactoryImpl.class),
            new ServiceInfo("CertPathValidator", "PKIX", X509CertPathValidator.class),
            new ServiceInfo("CertPathBuilder", "PKIX", X509CertPathBuilder.class),
            // 011's CMS: the store SignedDataVerifier asks JsafeJCE for
            new ServiceInfo("CertStore", "Collection", CollectionCertStore.class),
            // 011's DESX cipher, its module running 009's DesXEngine (009 has no DESX cipher SPI)
            new ServiceInfo("Cipher", "DESX", BlockCipher.DesxCipher.class),
            // 009's DSA Signature SPI on SignatureBase2, its engines DsaSignatureEngine/DsaBigNumEngine
            new ServiceInfo("Signature", "DSA", DSAParameterSpecGenerator.class, "SHA1withDSA", "1.2.840.10040.4.3"),
            // DSA over SHA-224 (DSAKeyEngine on the DSA SPI, its digest CurveId.SECONDARY bound to SHA224)
            new ServiceInfo("Signature", "SHA224withDSA", DSAKeyEngine.class, "2.16.840.1.101.3.4.3.1"),
            // 009's signatures 011 does not serve: the SSL one (the MD5 and SHA-1 digests signed with PKCS #1 v1.5 padding) and X9.31's
            new ServiceInfo("Signature", "MD5andSHA1withRSA", Md5Sha1Signature.class),
            new ServiceInfo("Signature", "SHA1withX931RSA", JsafeDefaultEngine.class),
            // 009's RSA cipher: RsaCipher on OaepCipher, RsaEngine under its padders
            new ServiceInfo("Cipher", "RSA/ECB/PKCS1Padding", AbstractRsaCipher.class),
            new ServiceInfo("Cipher", "RSA/ECB/OAEPWithSHA1AndMGF1Padding", Sha1KeyAgreementSetup.class,
                "RSA/ECB/OAEPWithSHA-1AndMGF1Padding"),
            // 009's OAEP ciphers over SHA-2 (AbstractKeyAgreementSetup: the label digest named, MGF1 over SHA-1, as SunJCE's)
            new ServiceInfo("Cipher", "RSA/ECB/OAEPWithSHA224AndMGF1Padding", DefaultKeyPairGenerator3.class,
                "RSA/ECB/OAEPWithSHA-224AndMGF1Padding"),
            new ServiceInfo("Cipher", "RSA/ECB/OAEPWithSHA256AndMGF1Padding", DefaultKeyWrapper3.class,
                "RSA/ECB/OAEPWithSHA-256AndMGF1Padding"),
            new ServiceInfo("Cipher", "RSA/ECB/OAEPWithSHA384AndMGF1Padding", GenericContextEngine.class,
                "RSA/ECB/OAEPWithSHA-384AndMGF1Padding"),
            new ServiceInfo("Cipher", "RSA/ECB/OAEPWithSHA512AndMGF1Padding", DefaultRandomEngine.class,
                "RSA/ECB/OAEPWithSHA-512AndMGF1Padding"),
        };
    }

    /** Registers each row of the table as a service of the provider. */
    public static void a(JsafeJCE provider, ServiceInfo[] services) {
        for (int i = 0; i < services.length; i++) {
            provider.putService(ProviderServiceFactory.newService(provider, services[i], provider.context));
        }
    }

    /**
     * Runs the toolkit's jar integrity check (SelfCheck, once a JVM); throws SecurityException if
     * it fails. The SPI constructors pass true (ciphers, MACs, signatures, generators) or false
     * (digests, key factories); the check is the same for both.
     */
    public static void ensureSelfIntegrity(boolean keyed) {
        SelfCheckGuard.checkIntegrity();
    }

    /** Class.forName that reports a missing class as NoClassDefFoundError. */
    public static Class class$(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
