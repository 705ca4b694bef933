/*
 * Adapts a module MAC object to the JCE MacSpi contract for HMAC over several digests. The
 * constructor binds one MAC. It comes from the given module or, when that is null, from the module
 * that ModuleLoader picks out of the entry list. Each nested subclass only fixes the algorithm
 * string. engineInit must run first: it checks the key, converts it for the module and hands it to
 * the MAC. After that, engineUpdate feeds bytes and engineDoFinal emits the tag, then resets for
 * the next message under the same key.
 */
package com.rsa.cryptoj.jce;

import com.rsa.crypto.AlgInputParams;
import com.rsa.crypto.CryptoException;
import com.rsa.crypto.CryptoModule;
import com.rsa.crypto.MAC;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;
import java.util.List;

import javax.crypto.MacSpi;
import javax.crypto.SecretKey;

/**
 * HMAC engine classes
 *
 */
public class HmacEngine extends MacSpi implements Cloneable {

    /*--- HMAC Engine Classes ---*/

    public HmacEngine(String algorithmName, ProviderContext provider,
                      List<AlgorithmEntry> modules, CryptoModule module) {
        this.algorithmName = algorithmName;
        this.provider = provider;
        this.modules = modules;
        this.module = module;
        // Only the SHA1 and MD5 subclasses can pass a module; the others pass null and so always
        // resolve through the entry list.
        if (module != null) {
            this.mac = module.newMAC(algorithmName);
        } else {
            this.mac = ModuleLoader.getModule(modules).newMAC(algorithmName);
        }
    }

    /**
     * The nested subclasses differ only in the algorithm string handed to the module, such as
     * "HMAC/SHA1".
     */
    public static class HmacSha1Engine extends HmacEngine {
        public HmacSha1Engine(ProviderContext provider,
                              List<AlgorithmEntry> modules, CryptoModule module) {
            super("HMAC/SHA1", provider, modules, module);
        }
    }

    public static class HmacSha224Engine extends HmacEngine {
        public HmacSha224Engine(ProviderContext provider,
                                List<AlgorithmEntry> modules) {
            super("HMAC/SHA224", provider, modules, null);
        }
    }

    public static class HmacSha256Engine extends HmacEngine {
        public HmacSha256Engine(ProviderContext provider,
                                List<AlgorithmEntry> modules) {
            super("HMAC/SHA256", provider, modules, null);
        }
    }

    public static class HmacSha384Engine extends HmacEngine {
        public HmacSha384Engine(ProviderContext provider,
                                List<AlgorithmEntry> modules) {
            super("HMAC/SHA384", provider, modules, null);
        }
    }

    public static class HmacSha512Engine extends HmacEngine {
        public HmacSha512Engine(ProviderContext provider,
                                List<AlgorithmEntry> modules) {
            super("HMAC/SHA512", provider, modules, null);
        }
    }

    public static class HmacRipemd160Engine extends HmacEngine {
        public HmacRipemd160Engine(ProviderContext provider,
                                   List<AlgorithmEntry> modules) {
            super("HMAC/RIPEMD160", provider, modules, null);
        }
    }

    public static class HmacMd5Engine extends HmacEngine {
        public HmacMd5Engine(ProviderContext provider,
                             List<AlgorithmEntry> modules, CryptoModule module) {
            super("HMAC/MD5", provider, modules, module);
        }
    }

    @Override
    public int engineGetMacLength() {
        return mac.getMacLength();
    }

    @Override
    public Object clone() {
        HmacEngine ret;        // Clone'd instance
        try {
            // Object.clone copies every field shallowly, so provider, modules and module stay
            // shared with the source engine.
            ret = (HmacEngine)super.clone();
        } catch (CloneNotSupportedException cnse) {
            throw new Error(cnse); // Should never happen since we are cloneable
        }
        // Clone all our members
        ret.algorithmName = algorithmName;
        ret.provider = provider;
        ret.modules = modules;
        // The MAC holds the running state, so it alone is cloned; the copy and the source can then
        // be updated and finished independently.
        ret.mac = (MAC)mac.clone();
        return ret;
    }

    /**
     * Initializes this object for MACing.
     *
     * @param key the secret key.
     * @param params Algorithm parameter specific data.
     * @throws InvalidKeyException Wraps JCE Exceptions.
     * @throws InvalidAlgorithmParameterException Wraps JCE Exceptions.
     */
    @Override
    public void engineInit(Key key, AlgorithmParameterSpec params)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        // A CustomParamSpec is a request to wipe the MAC's sensitive data rather than to key it,
        // so the key is not examined at all and may even be null.
        if(params instanceof CustomParamSpec) {
            clearSensitiveData();
            return;
        }
        // A null key or a key that is not a SecretKey is rejected here, before checkKey looks at
        // its algorithm name.
        if (key == null || !(key instanceof SecretKey)) {
            throw new InvalidKeyException(INVALID_KEY_MESSAGE);
        } else {
            checkKey(key);
        }
        // createParams returns null in this class, so the MAC is initialised with null params
        // unless a subclass overrides it.
        AlgInputParams jparams = createParams(params);
        KeyConverter rkey = KeyConverter.convert
            (key, "HMAC", provider, modules, module);
        // Module exceptions are mapped to their JCE counterparts, and any other CryptoException is
        // reported as a bad key.
        try {
            mac.init(rkey.getKey(), jparams);
        } catch (com.rsa.crypto.InvalidKeyException ike) {
            throw new InvalidKeyException(ike.getMessage());
        } catch (com.rsa.crypto.InvalidAlgorithmParameterException iape) {
            throw new InvalidAlgorithmParameterException(iape.getMessage());
        } catch (CryptoException ce) {
            throw new InvalidKeyException(ce.getMessage());
        } finally {
            // The converted key is cleared on success and on every failure path alike.
            rkey.clear();
        }

    }

    /**
     * Accepts a key only if its algorithm name contains "MAC" in any case: "HmacSHA256"
     * upper-cases to "HMACSHA256" and passes, while "AES" and a null name fail.
     */
    void checkKey(Key key) throws InvalidKeyException {
        String alg = key.getAlgorithm();
        if ((alg == null) || (alg.toUpperCase().indexOf("MAC") < 0)) {
            throw new InvalidKeyException(INVALID_KEY_MESSAGE);
        }
    }

    protected AlgInputParams createParams(AlgorithmParameterSpec params)
            throws InvalidAlgorithmParameterException {
        return null;
    }

    @Override
    public void engineUpdate(byte[] input, int inputOffset, int inputLen) {
        // Requires the array to exist and offset plus length to fit; for example, a 10-byte array
        // with offset 8 and length 4 needs 12 bytes and is rejected.
        if (input == null || input.length < inputOffset+inputLen) {
            throw new IllegalArgumentException("Invalid input.");
        }
        mac.update(input, inputOffset, inputLen);
    }

    @Override
    public void engineUpdate(byte input) {
        // Wraps the single byte so it goes through the same check and update path as an array.
        byte[] inp = new byte[1];
        inp[0] = input;
        engineUpdate(inp, 0, 1);
    }

    @Override
    public byte[] engineDoFinal() {
        // The buffer is sized by the MAC's own length, for example 20 bytes for SHA-1, and mac()
        // returns how many bytes it wrote.
        byte[] outBuf = new byte[mac.getMacLength()];
        int outLen = 0;
        outLen = mac.mac(outBuf, 0);
        //MAC must be immediately re-initialized.
        //The following adds some needed overhead, but it is required.
        engineReset();
        // The count written by mac() is passed along with the buffer, so the result follows what
        // mac() reported rather than the buffer size.
        return ByteUtils.truncate(outLen, outBuf);
    }

    @Override
    public void engineReset() {
        // engineDoFinal calls this after every tag, in addition to callers of Mac.reset.
        mac.reset(null);
    }

    /**
     * engineInit calls this for a CustomParamSpec; it is public so other code can wipe the MAC as
     * well.
     */
    public void clearSensitiveData(){
        mac.clearSensitiveData();
    }

    /**
     * algorithmName, provider and modules are package-visible and carried into clones; module
     * stays null unless the caller supplied one.
     */
    String algorithmName;
    ProviderContext provider;
    List<AlgorithmEntry> modules;
    private CryptoModule module;
    /**
     * The single MAC object that carries the key and the running state for this engine.
     */
    private MAC mac;
    /**
     * Used for exception messages by this and subclasses.
     */
    static final String INVALID_KEY_MESSAGE = "Invalid key";
}
