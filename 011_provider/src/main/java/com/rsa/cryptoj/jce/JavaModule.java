package com.rsa.cryptoj.jce;

import com.rsa.crypto.AlgInputParams;
import com.rsa.crypto.EntropySource;
import com.rsa.crypto.InvalidKeyException;
import com.rsa.crypto.KeyBuilder;
import com.rsa.crypto.KeyGenerator;
import com.rsa.crypto.MAC;
import com.rsa.crypto.ModuleConfig;
import com.rsa.crypto.NoSuchAlgorithmException;
import com.rsa.crypto.SecretKey;
import com.rsa.crypto.SecureRandom;
import com.rsa.crypto.SelfTestEventListener;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * The Java crypto module that ModuleLoader loads. It holds no engine of its own for its algorithms
 * (009's are another generation and not reached from here), so each algorithm is handed on to the
 * JDK's providers, else
 * to BouncyCastle 1.50; the provider JsafeJCE itself is never asked, so no call comes back here.
 */
public final class JavaModule implements ModuleConfig, PolicyModule {

    /** The module version; ModuleLoader compares it with ModuleFlags.getJavaVersion(). */
    static final double VERSION = 6.001;

    static final Provider BC = new BouncyCastleProvider();

    private final KeyBuilder keyBuilder = new ValidatingKeyBuilder(new JavaKeyBuilder());
    private final SelfTestEventListener listener;
    private EntropySource entropySource;

    private JavaModule(SelfTestEventListener listener) {
        this.listener = listener;
    }

    /** Called by ModuleLoader through reflection. */
    static ModuleConfig load(int moduleId, int moduleVariant, SelfTestEventListener listener) {
        return new JavaModule(listener);
    }

    public double getVersionDouble() {
        return VERSION;
    }

    public synchronized void setEntropySource(EntropySource source) {
        this.entropySource = source;
    }

    public AlgorithmPolicy getPolicy() {
        return FipsAlgorithmChecker.INSTANCE;
    }

    /** In FIPS 140 mode the module's policy is asked before an algorithm object is made. */
    private static boolean fips() {
        return com.rsa.cryptoj.provider.FipsStateManager.isFips140();
    }

    public KeyBuilder getKeyBuilder() {
        return keyBuilder;
    }

    /** A provider that serves type/algorithm: the first installed one other than JsafeJCE, else BC. */
    static Provider providerFor(String type, String algorithm) {
        for (Provider p : Security.getProviders()) {
            if (!p.getName().startsWith("JsafeJCE") && p.getService(type, algorithm) != null) {
                return p;
            }
        }
        if (BC.getService(type, algorithm) != null) {
            return BC;
        }
        throw new NoSuchAlgorithmException(type + " " + algorithm + " not available");
    }

    /** "HMAC/SHA256" is served as "HmacSHA256". */
    public MAC newMAC(String algorithm) {
        String[] parts = algorithm.split("/");
        if (parts.length != 2 || !"HMAC".equalsIgnoreCase(parts[0])) {
            throw new NoSuchAlgorithmException(algorithm);
        }
        if (fips()) {
            getPolicy().checkMac(algorithm);
        }
        return new JcaMac("Hmac" + parts[1]);
    }

    public KeyGenerator newKeyGenerator(String algorithm) {
        return new SecretKeyGenerator(algorithm);
    }

    /** The module's random generator: the platform DRBG, seeded from the module's entropy source. */
    public SecureRandom newSecureRandom(int flags) {
        try {
            java.security.SecureRandom drbg = java.security.SecureRandom.getInstance("DRBG",
                    providerFor("SecureRandom", "DRBG"));
            synchronized (this) {
                if (entropySource != null) {
                    drbg.setSeed(entropySource.getEntropy(32));
                }
            }
            return new SecureRandomAdapter(drbg);
        } catch (GeneralSecurityException e) {
            throw new NoSuchAlgorithmException(e.getMessage());
        }
    }

    public com.rsa.crypto.Signature newSignature(String algorithm) {
        if (fips()) {
            getPolicy().checkSignatureAlgorithm(algorithm);
        }
        return new JcaSignature(algorithm);
    }

    public com.rsa.crypto.SymmetricCipher newSymmetricCipher(String transformation) {
        if (fips()) {
            getPolicy().checkCipherAlgorithm(transformation);
        }
        return new JcaCipher(transformation);
    }

    public com.rsa.crypto.KeyAgreement newKeyAgreement(String algorithm) {
        return new JcaKeyAgreement(algorithm);
    }

    public AlgInputParams newAlgInputParams() {
        return new Params();
    }

    /** Named inputs held in a map. */
    static final class Params implements AlgInputParams {

        private final java.util.Map<String, Object> values = new java.util.HashMap<String, Object>();

        public Object get(String name) {
            return values.get(name);
        }

        public void set(String name, Object value) {
            values.put(name, value);
        }
    }

    /** A MAC over a JCA Mac. */
    static final class JcaMac implements MAC {

        private final String name;
        private Mac mac;

        JcaMac(String name) {
            this.name = name;
            this.mac = create(name);
        }

        private static Mac create(String name) {
            try {
                return Mac.getInstance(name, providerFor("Mac", name));
            } catch (GeneralSecurityException e) {
                throw new NoSuchAlgorithmException(e.getMessage());
            }
        }

        public void init(SecretKey key, AlgInputParams params) {
            byte[] data = key.getKeyData();
            if (data == null || data.length == 0) {
                throw new InvalidKeyException("Empty key");
            }
            try {
                mac.init(new SecretKeySpec(data, name));
            } catch (java.security.InvalidKeyException e) {
                throw new InvalidKeyException(e.getMessage());
            }
        }

        public void update(byte[] input, int offset, int length) {
            mac.update(input, offset, length);
        }

        public int mac(byte[] output, int offset) {
            try {
                mac.doFinal(output, offset);
                return mac.getMacLength();
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e.getMessage());
            }
        }

        public int getMacLength() {
            return mac.getMacLength();
        }

        public void reset(AlgInputParams params) {
            mac.reset();
        }

        /** A JCA Mac cannot forget its key, so a fresh one takes its place. */
        public void clearSensitiveData() {
            mac = create(name);
        }

        public Object clone() {
            try {
                JcaMac copy = (JcaMac) super.clone();
                copy.mac = (Mac) mac.clone();
                return copy;
            } catch (CloneNotSupportedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Secret keys of the asked size from the caller's random; DES-family keys get odd parity in each
     * byte, as DES keys carry it.
     */
    static final class SecretKeyGenerator implements KeyGenerator {

        private final String algorithm;

        SecretKeyGenerator(String algorithm) {
            this.algorithm = algorithm;
        }

        public SecretKey generate(int keyBits, SecureRandom random) {
            byte[] data = new byte[(keyBits + 7) / 8];
            random.nextBytes(data);
            if (algorithm.toUpperCase().startsWith("DES")) {
                for (int i = 0; i < data.length; i++) {
                    int b = data[i] & 0xfe;
                    data[i] = (byte) (b | ((Integer.bitCount(b) & 1) ^ 1));
                }
            }
            return new JavaKeyBuilder.SecretKeyImpl(data, algorithm);
        }

        public void clearSensitiveData() {
            // holds no key material between calls
        }
    }
}
