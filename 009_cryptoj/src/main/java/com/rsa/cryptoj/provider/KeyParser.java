/*
 * Base for JCA KeyFactory implementations that converts between key specs, encodings and keys for
 * one algorithm. Public keys are built as raw PublicKeyParams and wrapped as
 * AbstractEncodedPublicKey. Private keys are built as raw CipherMarker objects and wrapped as
 * PrivateKeyBase. Subclasses supply the algorithm-specific conversion between keys or specs and
 * component byte arrays. This base handles the X.509 and PKCS#8 encodings, EC point validation and
 * the conversion of runtime errors. The static helpers pick a concrete subclass by algorithm name
 * and return the raw key inside the translated result.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.JsafeJCE;
import com.rsa.jsafe.provider.SensitiveData;

import java.io.Serializable;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.EncodedKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;

/**
 * Every builder create call receives context, so keys produced here carry this factory's FIPS
 * context.
 */
public abstract class KeyParser extends KeyFactorySpi implements Serializable {
    private static final String POINT_NOT_IN_GROUP = "Public point not in group.";
    /**
     * Creates raw public-key objects that are filled from components or an X.509 encoding.
     */
    protected SecurityFactory ecKeyBuilder;
    private static final String POINT_NOT_ON_CURVE = "Public point not on curve.";
    /**
     * Wraps raw public keys as AbstractEncodedPublicKey; a null result is reported as an unknown
     * key or spec.
     */
    protected AlgorithmFactory2 keyWrapper;
    /**
     * Wraps raw private keys as PrivateKeyBase; a null result is reported as an unknown key or
     * spec.
     */
    protected AsymmetricFactory keyTranslator;
    protected FipsContext context;
    protected List supportedAlgorithms;
    /**
     * Creates raw private-key objects that are filled from components or a PKCS#8 encoding.
     */
    protected KeyFactoryLoader rawKeyBuilder;
    private static final String UNKNOWN_KEY = "Unknown key.";
    private static final String UNKNOWN_KEY_SPEC = "Unknown key spec.";
    static final String KEY_SPEC_MISMATCH = "Key spec does not match the key.";

    public KeyParser(String algorithm, FipsContext context) {
        // Runs the provider integrity check before any builder is looked up, so a failing check
        // stops construction.
        JsafeJCE.ensureSelfIntegrity(false);
        // All four builders are found by the same algorithm name, the first two with the Java
        // implementation type.
        this.rawKeyBuilder = KeyFactoryLoader.getInstance(algorithm, ImplementationType.JAVA);
        this.ecKeyBuilder = SecurityFactory.forName(algorithm, ImplementationType.JAVA);
        this.keyTranslator = AsymmetricFactory.getFactory(algorithm);
        this.keyWrapper = AlgorithmFactory2.getInstanceByName(algorithm);
        this.context = context;
    }

    /**
     * Gate for engineGetKeySpec and engineTranslateKey; a key it rejects never reaches any
     * conversion.
     */
    protected abstract boolean isAlgorithmCompatible(Key key);

    protected abstract byte[][] encodeKeySpec(KeySpec keySpec) throws InvalidKeySpecException;

    /**
     * Besides returning the components, the implementation appends a name to the buffer, and that
     * name is passed with the components to the raw private key.
     */
    protected abstract byte[][] encodeKeySpecWithName(KeySpec keySpec, StringBuffer stringBuffer) throws InvalidKeySpecException;

    protected abstract byte[][] encodeKeyPublic(Key key);

    protected abstract byte[][] encodeKeyPrivate(Key key);

    /**
     * Used when the requested spec class name equals getAlgorithmName().
     */
    protected abstract KeySpec keySpecOfClass(Key key) throws InvalidKeySpecException;

    /**
     * Used when the requested spec class name is in getSupportedSpecs(); the name is passed on so
     * one method can serve several spec types.
     */
    protected abstract KeySpec keySpecOfName(Key key, String str) throws InvalidKeySpecException;

    protected abstract String getAlgorithmName();

    protected abstract List getSupportedSpecs();

    protected KeySpec keySpecFromKey(Key key) throws InvalidKeySpecException {
        throw new InvalidKeySpecException(UNKNOWN_KEY_SPEC);
    }

    /**
     * Returns null by default, and name.equals(null) is false, so keySpecFromKey is reached only
     * when a subclass overrides both methods.
     */
    protected String getSpecName() {
        return null;
    }

    /**
     * Specs that are not encoded are turned into components by the subclass; an X.509 encoding is
     * decoded; any other encoded spec, such as PKCS#8, is rejected.
     */
    public PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {
        if (!(keySpec instanceof EncodedKeySpec)) {
            try {
                PublicKeyParams key = this.ecKeyBuilder.create(this.context);
                key.setComponents(encodeKeySpec(keySpec));
                // For EC keys the point must lie on the curve, is then normalized, and only then
                // checked for group membership.
                if (key instanceof EcPublicKey) {
                    EcPublicKey pubKey = (EcPublicKey) key;
                    if (!pubKey.hasValidPoint()) {
                        throw new InvalidKeySpecException(POINT_NOT_ON_CURVE);
                    }
                    pubKey.normalizePoint();
                    if (!pubKey.getPublicPointCopy().isValid()) {
                        throw new InvalidKeySpecException(POINT_NOT_IN_GROUP);
                    }
                }
                AbstractEncodedPublicKey result = this.keyWrapper.create(key);
                if (result != null) {
                    return result;
                }
                throw new InvalidKeySpecException(UNKNOWN_KEY_SPEC);
            } catch (CryptoRuntimeException e) {
                throw new InvalidKeySpecException(e.getMessage());
            }
        } else if (keySpec instanceof X509EncodedKeySpec) {
            return generatePublicFromEncoded((EncodedKeySpec) keySpec);
        } else {
            throw new InvalidKeySpecException("An X509EncodedKeySpec is required.");
        }
    }

    private PublicKey generatePublicFromEncoded(EncodedKeySpec encodedKeySpec) throws InvalidKeySpecException {
        try {
            PublicKeyParams key = this.ecKeyBuilder.create(this.context);
            // The whole encoding is decoded starting at byte 0.
            key.decode(encodedKeySpec.getEncoded(), 0);
            if (key instanceof EcPublicKey) {
                EcPublicKey pubKey = (EcPublicKey) key;
                if (!pubKey.hasValidPoint()) {
                    throw new InvalidKeySpecException(POINT_NOT_ON_CURVE);
                }
                pubKey.normalizePoint();
                if (!pubKey.getPublicPointRef().isValid()) {
                    throw new InvalidKeySpecException(POINT_NOT_IN_GROUP);
                }
            }
            AbstractEncodedPublicKey result = this.keyWrapper.create(key);
            if (result != null) {
                return result;
            }
            throw new InvalidKeySpecException(UNKNOWN_KEY_SPEC);
        } catch (CryptoRuntimeException e) {
            throw new InvalidKeySpecException(e.getMessage());
        }
    }

    public PrivateKey engineGeneratePrivate(KeySpec encodedKeySpec) throws InvalidKeySpecException {
        // Encoded specs are checked first, so only PKCS#8 is accepted among them; every other spec
        // goes to the subclass for components.
        if (encodedKeySpec instanceof EncodedKeySpec) {
            if (encodedKeySpec instanceof PKCS8EncodedKeySpec) {
                return generatePrivateFromEncoded((EncodedKeySpec) encodedKeySpec);
            }
            throw new InvalidKeySpecException("A PKCS8EncodedKeySpec is required.");
        }
        try {
            CipherMarker key = this.rawKeyBuilder.create(this.context);
            StringBuffer en = new StringBuffer();
            byte[][] komp = encodeKeySpecWithName(encodedKeySpec, en);
            key.setComponents(en.toString(), komp);
            PrivateKeyBase result = this.keyTranslator.createKey(key);
            if (result != null) {
                return result;
            }
            throw new InvalidKeySpecException(UNKNOWN_KEY_SPEC);
        } catch (CryptoRuntimeException e) {
            throw new InvalidKeySpecException(e.getMessage());
        }
    }

    private PrivateKey generatePrivateFromEncoded(EncodedKeySpec encodedKeySpec) throws InvalidKeySpecException {
        try {
            CipherMarker key = this.rawKeyBuilder.create(this.context);
            key.decode(encodedKeySpec.getEncoded(), 0);
            PrivateKeyBase result = this.keyTranslator.createKey(key);
            if (result != null) {
                return result;
            }
            throw new InvalidKeySpecException(UNKNOWN_KEY_SPEC);
        } catch (CryptoRuntimeException e) {
            throw new InvalidKeySpecException(e.getMessage());
        }
    }

    /**
     * Tries these in order: the algorithm's own spec class, subclass-supported names, X.509,
     * PKCS#8, the subclass's extra spec name, and otherwise reports an unknown spec. For example,
     * asking for X509EncodedKeySpec with a private key gives KEY_SPEC_MISMATCH.
     */
    public KeySpec engineGetKeySpec(Key key, Class keySpec) throws InvalidKeySpecException {
        if (!isAlgorithmCompatible(key)) {
            throw new InvalidKeySpecException("Key algorithm is not correct.");
        }
        String name = keySpec.getName();
        if (name.equals(getAlgorithmName())) {
            return keySpecOfClass(key);
        }
        if (getSupportedSpecs().contains(name)) {
            return keySpecOfName(key, name);
        }
        if (name.compareTo("java.security.spec.X509EncodedKeySpec") == 0) {
            if (!(key instanceof PublicKey)) {
                throw new InvalidKeySpecException(KEY_SPEC_MISMATCH);
            }
            byte[] enc = key.getEncoded();
            // EncodedKeySpec copies the array it is given, so clearing enc afterwards leaves the
            // spec's bytes intact.
            KeySpec spec = new X509EncodedKeySpec(enc);
            ArrayWiper.clear(enc);
            return spec;
        } else if (name.compareTo("java.security.spec.PKCS8EncodedKeySpec") == 0) {
            if (!(key instanceof PrivateKey)) {
                throw new InvalidKeySpecException(KEY_SPEC_MISMATCH);
            }
            byte[] enc2 = key.getEncoded();
            // A private key that exports no encoding, or an empty one, cannot yield a PKCS#8 spec.
            if (enc2 == null || enc2.length == 0) {
                throw new InvalidKeySpecException(KEY_SPEC_MISMATCH);
            }
            KeySpec spec2 = new PKCS8EncodedKeySpec(enc2);
            ArrayWiper.clear(enc2);
            return spec2;
        } else if (name.equals(getSpecName())) {
            return keySpecFromKey(key);
        } else {
            throw new InvalidKeySpecException(UNKNOWN_KEY_SPEC);
        }
    }

    /**
     * Keys already of this provider's wrapper types are cloned. Other keys are taken apart by the
     * subclass and rebuilt, with the same EC point checks as key generation. A clone failure is
     * reported as an unknown key.
     */
    public Key engineTranslateKey(Key key) throws InvalidKeyException {
        if (!isAlgorithmCompatible(key)) {
            throw new InvalidKeyException("Key does not have correct algorithm.");
        }
        try {
            if (key instanceof PublicKey) {
                if (key instanceof AbstractEncodedPublicKey) {
                    return (Key) ((AbstractEncodedPublicKey) key).clone();
                }
                byte[][] k = encodeKeyPublic(key);
                PublicKeyParams pubkey = this.ecKeyBuilder.create(this.context);
                pubkey.setComponents(k);
                if (pubkey instanceof EcPublicKey) {
                    EcPublicKey ecPubKey = (EcPublicKey) pubkey;
                    if (!ecPubKey.hasValidPoint()) {
                        throw new InvalidKeyException(POINT_NOT_ON_CURVE);
                    }
                    ecPubKey.normalizePoint();
                    if (!ecPubKey.getPublicPointCopy().isValid()) {
                        throw new InvalidKeyException(POINT_NOT_IN_GROUP);
                    }
                }
                AbstractEncodedPublicKey result = this.keyWrapper.create(pubkey);
                if (result != null) {
                    return result;
                }
                throw new InvalidKeyException(UNKNOWN_KEY);
            } else if (!(key instanceof PrivateKey)) {
                throw new InvalidKeyException(UNKNOWN_KEY);
            } else if (key instanceof PrivateKeyBase) {
                return (Key) ((PrivateKeyBase) key).clone();
            } else {
                byte[][] k2 = encodeKeyPrivate(key);
                CipherMarker privkey = this.rawKeyBuilder.create(this.context);
                privkey.setComponents(k2);
                PrivateKeyBase result = this.keyTranslator.createKey(privkey);
                if (result != null) {
                    return result;
                }
                throw new InvalidKeyException(UNKNOWN_KEY);
            }
        } catch (CryptoRuntimeException e) {
            throw new InvalidKeyException(e.getMessage());
        } catch (CloneNotSupportedException e2) {
            throw new InvalidKeyException(UNKNOWN_KEY);
        }
    }

    /**
     * Chooses a concrete factory by the JCA names RSA, DH, DSA or EC, translates the private key,
     * and returns the raw key held by the wrapper before clearing the wrapper; any other name
     * throws InvalidKeyException.
     */
    public static CipherMarker translateToRawKey(String algName, Key key, FipsContext context) throws InvalidKeyException {
        KeyParser kf;
        if (algName.equals("RSA")) {
            kf = new RsaKeyFactory2(context);
        } else if (algName.equals("DH")) {
            kf = new DhKeyFactorySpi(context);
        } else if (algName.equals("DSA")) {
            kf = new DsaKeySpecs(context);
        } else if (algName.equals("EC")) {
            kf = new ECKeySpecConverter(context);
        } else {
            throw new InvalidKeyException("Could not construct key");
        }
        PrivateKeyBase privkey = (PrivateKeyBase) kf.engineTranslateKey(key);
        CipherMarker out = privkey.getKey();
        SensitiveData.clear(privkey);
        return out;
    }

    /**
     * The public-key counterpart: it translates with the same factory choice, takes the raw
     * PublicKeyParams, then destroys the wrapper.
     */
    public static PublicKeyParams translateToKey(String algName, Key key, FipsContext context) throws InvalidKeyException {
        KeyParser kf;
        if (algName.equals("RSA")) {
            kf = new RsaKeyFactory2(context);
        } else if (algName.equals("DH")) {
            kf = new DhKeyFactorySpi(context);
        } else if (algName.equals("DSA")) {
            kf = new DsaKeySpecs(context);
        } else if (algName.equals("EC")) {
            kf = new ECKeySpecConverter(context);
        } else {
            throw new InvalidKeyException("Could not construct key");
        }
        AbstractEncodedPublicKey pubkey = (AbstractEncodedPublicKey) kf.engineTranslateKey(key);
        PublicKeyParams out = pubkey.getKey();
        pubkey.destroy();
        return out;
    }
}
