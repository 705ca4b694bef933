/*
 * Password-based cipher SPI built on PbeCipherSpiBase. The constructor creates a key-derivation
 * object for the PBE scheme and a cipher spec for the variant, both against the inherited context,
 * and initEngine later joins them with cipher and mode into engine. initParams writes salt and
 * iteration data into engine, and initKey turns a SecretKey's encoded bytes into a password.
 * engineGetParameters reads the salt and iteration count back as PBE parameters, while the mode
 * and padding setters ignore their input.
 */
package com.rsa.cryptoj.registry;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.PBEParameterSpec;

public class PbeCipherSpi extends PbeCipherSpiBase {

    private static final String PARAM_SPEC_CLASS_NAME =
        "javax.crypto.spec.PBEParameterSpec";

    /**
     * Both fields are set once by the constructor and read when initEngine builds engine.
     */
    protected KeyMaterial kdf;
    protected CipherSpec cipherSpec;

    public PbeCipherSpi(String name, CipherAlgorithm direction, PbeScheme cipherPBE,
            SignatureContext signatureContext) {
        // Uses CipherVariant.DEFAULT when no variant is given.
        this(name, direction, cipherPBE, CipherVariant.DEFAULT, signatureContext);
    }

    public PbeCipherSpi(String name, CipherAlgorithm direction, PbeScheme cipherPBE,
            CipherVariant spec, SignatureContext signatureContext) {
        super(name, direction, PaddingScheme.DEFAULT, null, signatureContext);

        kdf = AlgorithmRegistry.lookup(cipherPBE, ObjectClass.GENERIC).create(context);

        cipherSpec = CipherSpecRegistry.lookup(spec).create(context);
    }

    public void engineSetMode(String mode) throws NoSuchAlgorithmException {
    }

    public void engineSetPadding(String padding)
        throws NoSuchPaddingException {
    }

    public AlgorithmParameters engineGetParameters() {
        try {
            AlgorithmParameters params = AlgorithmParameters.getInstance("PBE",
                    ProviderLookup.getProvider(context));
            // Only the first iteration entry goes into the spec, so a second entry set by
            // initParams is not exported.
            int[] iterationCount = engine.getIterationParams();
            byte[] salt = engine.getSalt();
            params.init(new PBEParameterSpec(salt, iterationCount[0]));
            return params;
        } catch (NoSuchAlgorithmException nsae) {
        } catch (InvalidParameterSpecException ipse) {
        }
        // A missing PBE implementation or a rejected spec yields null instead of an exception.
        return null;
    }

    public void engineInit(int opmode, Key key, SecureRandom random)
            throws InvalidKeyException {
        // Initialising without parameters always fails, so a caller must pass a PBEParameterSpec
        // or AlgorithmParameters.
        throw new InvalidKeyException("Default parameters not supported");
    }

    public void engineInit(int opmode, Key key,
            AlgorithmParameters params, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException {

        if (params == null) {
            throw new InvalidAlgorithmParameterException(
                    "AlgorithmParameters was null.");
        }
        try {
            // The spec class is loaded by name, and the parameters are converted to it before the
            // spec overload runs; a failed conversion becomes InvalidAlgorithmParameterException.
            Class specClass = ClassLoading.loadClass(PARAM_SPEC_CLASS_NAME);
            AlgorithmParameterSpec spec =
                params.getParameterSpec(specClass);
            engineInit(opmode, key, spec, random);
        } catch (InvalidParameterSpecException ipse) {
            throw new InvalidAlgorithmParameterException(
                    "Bad Algorithm Parameters.");
        }
    }

    protected void initParams(AlgorithmParameterSpec spec, BigNumberValue salt)
            throws InvalidAlgorithmParameterException {

        int[] iter = new int[1];
        byte[] b = new byte[8];
        // A VARIABLE_KEY cipher gets a second iteration entry: 128 for the STRONG or STRONGEST
        // variants, and 64 otherwise.
        boolean extendedParams = (cipher.getAlgorithm() == CipherAlgorithm.VARIABLE_KEY);
        if (extendedParams) {
            iter = new int[2];
            if (cipherSpec.getVariant() == CipherVariant.STRONGEST
                    || cipherSpec.getVariant() == CipherVariant.STRONG) {
                iter[1] = 128;
            } else {
                iter[1] = 64;
            }
        }

        if (spec != null) {
            if (!(spec instanceof PBEParameterSpec)) {
                throw new InvalidAlgorithmParameterException(
                        "Bad parameters.");
            }
            // The spec's salt is used at whatever length it has, and the salt argument is left
            // untouched.
            b = ((PBEParameterSpec) spec).getSalt();
            iter[0] = ((PBEParameterSpec) spec).getIterationCount();
        } else {
            // Without a spec: random 8-byte salt and 10 iterations.
            new SecureRandom().nextBytes(b);
            // Only this branch writes the generated 8-byte salt into the salt argument, with an
            // iteration count of 10, so a STRONG variable-key cipher ends with {10, 128}.
            salt.setRaw(b);
            iter[0] = 10;
        }

        try {
            // Requires engine to be set already, as initEngine does, and engine errors become
            // InvalidAlgorithmParameterException.
            engine.setIterationParams(iter);
            engine.setSalt(b, 0, b.length);
        } catch (EngineException e) {
            throw new InvalidAlgorithmParameterException(
                    "Bad parameters: " + e.getMessage());
        }
    }

    protected void initKey(Key key) throws InvalidKeyException {
        if (key == null) {
            throw new InvalidKeyException("Invalid key, was null");
        }
        if (key instanceof SecretKey) {
            try {
                // The password key is created once, from the engine's key algorithm, and later
                // initialisations reuse it.
                if (passwordKey == null) {
                    passwordKey = KeyRegistry.lookup(
                            engine.getKeyAlgorithm(), ObjectClass.GENERIC).create(context);
                }
                byte[] keyBytes = key.getEncoded();
                // The key's encoded bytes are turned into characters with CharConversion and set
                // as the password.
                char[] convertedKey = CharConversion.toChars(keyBytes);
                passwordKey.setPassword(convertedKey, 0, convertedKey.length);
            } catch (EngineException e) {
                throw new InvalidKeyException(e.getMessage());
            }
        } else {
            throw new InvalidKeyException("Invalid key.");
        }
    }

    void initEngine() {
        // Builds engine only on the first call, so later calls keep the existing engine with
        // whatever salt and iteration settings it holds.
        if (engine == null) {
            engine = EngineFactory2.createSigner(kdf, 
                                                cipher,
                                                mode, 
                                                cipherSpec);
        }
    }
}
