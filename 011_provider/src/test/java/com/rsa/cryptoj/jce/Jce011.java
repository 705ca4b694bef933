package com.rsa.cryptoj.jce;

import java.lang.reflect.Constructor;
import java.security.Provider;
import java.util.Collections;
import java.util.List;

/**
 * Test path to 011's SPI classes until JsafeJCE serves them: a provider built here that creates each
 * class with the context and module list a provider hands it.
 */
final class Jce011 extends Provider {

    static final Jce011 PROVIDER = new Jce011();

    private Jce011() {
        super("Jce011Test", "1.0", "011 SPI classes, test path");
        add("Mac", "HmacSHA1", "HmacEngine$HmacSha1Engine");
        add("Mac", "HmacSHA224", "HmacEngine$HmacSha224Engine");
        add("Mac", "HmacSHA256", "HmacEngine$HmacSha256Engine");
        add("Mac", "HmacSHA384", "HmacEngine$HmacSha384Engine");
        add("Mac", "HmacSHA512", "HmacEngine$HmacSha512Engine");
        add("Mac", "HmacRIPEMD160", "HmacEngine$HmacRipemd160Engine");
        add("Mac", "HmacMD5", "HmacEngine$HmacMd5Engine");
        for (String[] kg : new String[][] {{"AES", "Aes"}, {"DES", "Des"}, {"DESede", "DesEde"}, {"DESX", "Desx"},
            {"RC2", "Rc2"}, {"RC4", "Rc4"}, {"RC5", "Rc5"}, {"HmacMD5", "HmacMd5"}, {"HmacSHA1", "HmacSha1"},
            {"HmacSHA224", "HmacSha224"}, {"HmacSHA256", "HmacSha256"}, {"HmacSHA384", "HmacSha384"},
            {"HmacSHA512", "HmacSha512"}}) {
            add("KeyGenerator", kg[0], "KeyGeneratorBase$" + kg[1] + "KeyGenerator");
        }
        add("KeyGenerator", "TlsPrf", "TlsPrfKeyGenerator");
        for (String d : new String[] {"NoDigest", "Md2", "Md5", "Sha1", "Sha224", "Sha256", "Sha384", "Sha512"}) {
            add("Signature", (d.equals("NoDigest") ? "NONE" : d.toUpperCase()) + "withRSA", "RsaSignature$Rsa" + d + "Signature");
        }
        for (String d : new String[] {"Sha1", "Sha224", "Sha256", "Sha384", "Sha512"}) {
            add("Signature", d.toUpperCase() + "withRSAandMGF1", "RsaSignature$RsaPss" + d + "Signature");
            add("Signature", "NONEwithRSAPSSwith" + d.toUpperCase(), "RsaSignature$RsaPssNoDigest" + d + "Signature");
            add("Signature", d.toUpperCase() + "withECDSA", "EcdsaSignatureBase$" + d + "WithEcdsa");
        }
        add("Signature", "NONEwithECDSA", "EcdsaSignatureBase$NoneWithEcdsa");
        add("Signature", "RawWithECDSA", "EcdsaSignatureBase$RawWithEcdsa");
        add("Signature", "SHA1withRSAandPKCS11", "RsaSignature$RsaSha1Pkcs11Signature");
        for (String[] c : new String[][] {{"AES", "BlockCipher$AesCipher"}, {"DES", "BlockCipher$DesCipher"},
            {"DESede", "BlockCipher$DesedeCipher"}, {"DESX", "BlockCipher$DesxCipher"}, {"RC2", "RC2Cipher"},
            {"RC5", "RC5Cipher"}, {"AESKeyWrapRFC3394", "AesKeyWrapCipher$Rfc3394Cipher"},
            {"AESKeyWrapRFC5649", "AesKeyWrapCipher$Rfc5649Cipher"}, {"PBE/PKCS12/SHA1/RC2/CBC/40", "Pkcs12Rc2Cipher"},
            {"PBE/PKCS5/SHA1/DES/CBC/64", "PbeSha1DesCipher"}}) {
            add("Cipher", c[0], c[1]);
        }
        add("AlgorithmParameters", "CCM", "CcmParameters");
        add("AlgorithmParameters", "DH", "DHAlgParameters");
        add("AlgorithmParameters", "ECIES", "EciesParameters");
        add("KeyFactory", "DSA", "com.rsa.cryptoj.keyfactory.DsaKeyFactory");
        add("KeyFactory", "EC", "com.rsa.cryptoj.keyfactory.EcKeyFactory");
    }

    private void add(String type, String algorithm, String spi) {
        String name = spi.startsWith("com.") ? spi : "com.rsa.cryptoj.jce." + spi;
        putService(new Service(this, type, algorithm, name, null, null) {
            @Override
            public Object newInstance(Object ignored) {
                return create(getClassName());
            }
        });
    }

    static Object create(String className) {
        try {
            Constructor<?> c = Class.forName(className).getConstructors()[0];
            List<AlgorithmEntry> entries = Collections.singletonList(AlgorithmEntry.JAVA);
            Object[] args = {ProviderContexts.getDefault(), entries, null};
            return c.newInstance(java.util.Arrays.copyOf(args, c.getParameterCount()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
