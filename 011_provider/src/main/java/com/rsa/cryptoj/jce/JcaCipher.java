/*
 * Turns module transformation strings into JCA transformations and builds a javax.crypto.Cipher
 * from the first provider that accepts one. For DESX it builds a custom cipher SPI instead. init
 * converts the module key and the named inputs into a JCA Key and AlgorithmParameterSpec. update
 * and doFinal pass straight through and turn JCA exceptions into module exceptions. The parsed
 * fields are fixed at construction. cipher and params are replaced by clearSensitiveData, so init
 * must run again before the object is reused.
 */
package com.rsa.cryptoj.jce;

import com.rsa.crypto.AlgInputParams;
import com.rsa.crypto.BadPaddingException;
import com.rsa.crypto.IllegalBlockSizeException;
import com.rsa.crypto.InvalidAlgorithmParameterException;
import com.rsa.crypto.InvalidKeyException;
import com.rsa.crypto.NoSuchAlgorithmException;
import com.rsa.crypto.SecretKey;
import com.rsa.crypto.SecureRandom;
import com.rsa.crypto.SymmetricCipher;
import com.rsa.cryptoj.provider.AlgorithmId3;
import com.rsa.cryptoj.provider.CipherModeType;
import com.rsa.cryptoj.provider.CipherSpiBase;
import com.rsa.cryptoj.provider.CurveTypeBase;
import com.rsa.cryptoj.provider.DefaultRandom;
import com.rsa.jsafe.provider.JsafeJCE;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.Provider;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.SecretKeyFactory;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.crypto.spec.RC2ParameterSpec;
import javax.crypto.spec.RC5ParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The Java module's symmetric ciphers, each over a JCA cipher of the JDK, else
 * BouncyCastle (RC5, PBE with SHA-1 and DES, CCM). Module transformations are "AES/CBC/PKCS5Pad",
 * "DES/CFB-8/NoPad", "AESKeyWrapRFC3394", "PBE/PKCS12/SHA1/RC2/CBC/40" and the like. CBC_CS3 is the JDK's
 * CTS; GCM and CCM take tag length and nonce from the IV forms of 009's GCMParameterSpec and
 * CCMParameterSpec, handed to the JCA as a javax GCMParameterSpec. DESX, which neither library has, is
 * 009's DesXEngine under 009's CipherSpiBase (its modes and padding). XTS and the CBC_CS1/CS2
 * ciphertext-stealing forms are in none of them, so the module refuses them.
 */
final class JcaCipher implements SymmetricCipher {

    /**
     * The string handed to Cipher.getInstance. For the PBE form it is the same as keyAlgorithm.
     */
    private final String jcaTransformation;
    private final String keyAlgorithm;
    private final String mode;
    /**
     * Chooses the password-key path in toJcaKey and the PBEParameterSpec path in toSpec.
     */
    private final boolean pbe;
    private Cipher cipher;
    /**
     * The inputs of the last init that succeeded, returned by getAlgorithmParams. It is null
     * before any init and after clearSensitiveData.
     */
    private AlgInputParams params;

    JcaCipher(String transformation) {
        String[] t = transformation.split("/");
        // These names hold no slash, so they are matched whole before the split forms. For
        // example, AESKeyWrapRFC5649 gives mode KWP and AES/KWP/NoPadding.
        if ("AESKeyWrapRFC3394".equals(transformation) || "AESKeyWrapRFC5649".equals(transformation)) {
            keyAlgorithm = "AES";
            mode = transformation.endsWith("3394") ? "KW" : "KWP";
            jcaTransformation = "AES/" + mode + "/NoPadding";
        } else if (t.length == 6 && "PBE".equals(t[0])) {
            // With PBE/PKCS12/SHA1/RC2/CBC/40 this gives PBEWithSHA1AndRC2_40 and mode CBC. A
            // cipher other than RC2 gets no suffix, so SHA1 with DES gives PBEWithSHA1AndDES. The
            // second part is read by nothing here.
            keyAlgorithm = "PBEWith" + t[2] + "And" + t[3] + ("RC2".equals(t[3]) ? "_" + t[5] : "");
            mode = t[4];
            jcaTransformation = keyAlgorithm;
        } else if (t.length == 3) {
            keyAlgorithm = t[0];
            mode = t[1];
            // GCM, CCM and CTR always get NoPadding, whatever the third part says.
            boolean stream = mode.equals("GCM") || mode.equals("CCM") || mode.equals("CTR");
            // Dashes are dropped and CBC_CS3 becomes CTS, so DES/CFB-8/NoPad gives
            // DES/CFB8/NoPadding. Any padding name other than NoPad or ISO10126Pad becomes
            // PKCS5Padding, as AES/CBC/PKCS5Pad gives AES/CBC/PKCS5Padding.
            String jcaMode = mode.equals("CBC_CS3") ? "CTS" : mode.replace("-", "");
            String padding = stream || t[2].equals("NoPad") ? "NoPadding"
                    : t[2].equals("ISO10126Pad") ? "ISO10126Padding" : "PKCS5Padding";
            jcaTransformation = t[0] + "/" + jcaMode + "/" + padding;
        } else {
            // Any other shape, such as two or four parts, is refused.
            throw new NoSuchAlgorithmException(transformation);
        }
        // True for the six-part PBE form, and also for a three-part form whose algorithm name
        // begins with PBE.
        pbe = jcaTransformation.startsWith("PBE");
        // The cipher is built at once, so an unusable transformation fails in the constructor
        // rather than in init.
        cipher = newCipher();
    }

    /** Providers to ask: the installed ones other than JsafeJCE, then BouncyCastle. */
    private static List<Provider> providers() {
        // The list is rebuilt on each call, so it follows the current provider order and any
        // providers added or removed since.
        List<Provider> list = new ArrayList<Provider>();
        for (Provider p : Security.getProviders()) {
            if (!p.getName().startsWith("JsafeJCE")) {
                list.add(p);
            }
        }
        // BouncyCastle is appended last, so it is reached only after every installed provider has
        // refused.
        list.add(JavaModule.BC);
        return list;
    }

    private Cipher newCipher() {
        // DESX can arrive only through the three-part form, such as DESX/CBC/PKCS5Pad.
        if ("DESX".equals(keyAlgorithm)) {
            return newDesxCipher();
        }
        // The first provider whose getInstance succeeds wins. Each failure is swallowed until the
        // list runs out.
        for (Provider p : providers()) {
            try {
                return Cipher.getInstance(jcaTransformation, p);
            } catch (GeneralSecurityException e) {
                // try the next provider
            }
        }
        throw new NoSuchAlgorithmException(jcaTransformation);
    }

    /** DESX: 009's DesXEngine in 009's CipherSpiBase, in the toolkit's default context. */
    private Cipher newDesxCipher() {
        // t[1] and t[2] are the JCA mode and padding, such as CBC and PKCS5Padding.
        final String[] t = jcaTransformation.split("/");
        // The SPI starts as ECB with no padding. The instance initializer then sets the asked mode
        // and padding and reports a refusal as NoSuchAlgorithmException.
        CipherSpi spi = new CipherSpiBase("DESX", AlgorithmId3.DESX, CipherModeType.ECB, CurveTypeBase.NO_PADDING,
                DefaultRandom.getDefault()) {
            {
                try {
                    engineSetMode(t[1]);
                    engineSetPadding(t[2]);
                } catch (GeneralSecurityException e) {
                    throw new NoSuchAlgorithmException(jcaTransformation);
                }
            }
        };
        // Cipher's constructor that takes an SPI is protected, so an empty anonymous subclass is
        // needed. getProvider then returns the provider instance made here.
        return new Cipher(spi, new JsafeJCE(), jcaTransformation) {
        };
    }

    private Key toJcaKey(SecretKey key) throws GeneralSecurityException {
        byte[] data = key.getKeyData();
        if (!pbe) {
            // A 16-byte key K1K2 is first padded with zeros to 24 bytes. Bytes 0 to 7 are then
            // copied into bytes 16 to 23, giving K1K2K1.
            if (keyAlgorithm.equals("DESede") && data.length == 16) {
                // Two-key DESede as the JCA takes it: K1 K2 K1.
                data = java.util.Arrays.copyOf(data, 24);
                System.arraycopy(data, 0, data, 16, 8);
            }
            return new SecretKeySpec(data, keyAlgorithm);
        }
        // Each key byte becomes one char from 0 to 255, so byte 0xC3 becomes U+00C3.
        char[] password = new char[data.length];
        for (int i = 0; i < data.length; i++) {
            password[i] = (char) (data[i] & 0xff);
        }
        // The key factory comes from the cipher's own provider, so the key type it makes matches
        // that cipher.
        return SecretKeyFactory.getInstance(keyAlgorithm, cipher.getProvider()).generateSecret(new PBEKeySpec(password));
    }

    private AlgorithmParameterSpec toSpec(AlgInputParams p) {
        if (pbe) {
            // For PBE the inputs must be present and hold salt and iterations.
            return new PBEParameterSpec((byte[]) p.get("salt"), (Integer) p.get("iterations"));
        }
        byte[] iv = p == null ? null : (byte[]) p.get("iv");
        if (mode.equals("GCM") && iv != null) {
            // iv[0] is the tag length in bytes, so 16 gives a 128-bit tag. The nonce starts at
            // byte 9 for GCM and at byte 17 for CCM. Both are passed as a GCMParameterSpec.
            return new GCMParameterSpec((iv[0] & 0xff) * 8, java.util.Arrays.copyOfRange(iv, 9, iv.length));
        } else if (mode.equals("CCM") && iv != null) {
            return new GCMParameterSpec((iv[0] & 0xff) * 8, java.util.Arrays.copyOfRange(iv, 17, iv.length));
        } else if (keyAlgorithm.equals("RC2") && p != null) {
            // Any RC2 inputs must hold effectiveKeyBits. The IV is optional.
            int bits = (Integer) p.get("effectiveKeyBits");
            return iv == null ? new RC2ParameterSpec(bits) : new RC2ParameterSpec(bits, iv);
        } else if (keyAlgorithm.equals("RC5") && p != null && p.get("version") != null) {
            return new RC5ParameterSpec((Integer) p.get("version"), (Integer) p.get("rounds"),
                    (Integer) p.get("wordSize"), iv);
        }
        // With no IV the spec is null, and the provider chooses its own defaults.
        return iv == null ? null : new IvParameterSpec(iv);
    }

    public void init(int direction, SecretKey key, AlgInputParams params, SecureRandom random) {
        try {
            // Any direction other than ENCRYPT decrypts. The module random is converted by
            // JcaSignature.toJava.
            cipher.init(direction == ENCRYPT ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, toJcaKey(key),
                    toSpec(params), random == null ? null : JcaSignature.toJava(random));
            // Stored only after the JCA init succeeds.
            this.params = params;
        } catch (java.security.InvalidKeyException e) {
            throw new InvalidKeyException(e.getMessage());
        } catch (java.security.InvalidAlgorithmParameterException e) {
            throw new InvalidAlgorithmParameterException(e.getMessage());
        } catch (GeneralSecurityException e) {
            throw new InvalidKeyException(e.getMessage());
        }
    }

    public int update(byte[] input, int offset, int length, byte[] output, int outputOffset) {
        try {
            return cipher.update(input, offset, length, output, outputOffset);
        } catch (ShortBufferException e) {
            // An output array that is too small becomes an IllegalStateException.
            throw new IllegalStateException(e.getMessage());
        }
    }

    public int doFinal(byte[] input, int offset, int length, byte[] output, int outputOffset) {
        try {
            return cipher.doFinal(input, offset, length, output, outputOffset);
        } catch (javax.crypto.BadPaddingException e) {
            throw new BadPaddingException(e.getMessage());
        } catch (javax.crypto.IllegalBlockSizeException e) {
            throw new IllegalBlockSizeException(e.getMessage());
        } catch (ShortBufferException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }

    /** Before init, room for the input and one block of padding or tag. */
    public int getOutputSize(int inputLength) {
        try {
            return cipher.getOutputSize(inputLength);
        } catch (IllegalStateException e) {
            // Cipher.getOutputSize throws IllegalStateException before init, so the estimate is
            // input plus 16. For example, 100 gives 116.
            return inputLength + 16;
        }
    }

    public AlgInputParams getAlgorithmParams() {
        return params;
    }

    /** A JCA cipher starts over by itself after doFinal. */
    public void reset() {
    }

    public void clearSensitiveData() {
        // A fresh cipher holds no key. Clearing params makes getAlgorithmParams return null until
        // the next init.
        cipher = newCipher();
        params = null;
    }
}
