/*
 * Fixes password-based ciphers to CBC with PKCS #5 padding. It turns a PBEParameterSpec into the
 * module's input parameters, carrying the salt and iteration count. Initialization with
 * AlgorithmParameters converts them to a PBEParameterSpec and then takes the spec path. The crypto
 * module is chosen from the entries on first use.
 */
package com.rsa.cryptoj.jce;

import com.rsa.crypto.AlgInputParams;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;
import java.util.List;

import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.PBEParameterSpec;

/**
 * Base of the password-based ciphers (Pkcs12Rc2Cipher, PbeSha1DesCipher). The transformation, such as
 * "PBE/PKCS12/SHA1/RC2/CBC/40", fixes mode and padding; the key is the password and a PBEParameterSpec
 * gives salt and iteration count.
 */
public abstract class PbeCipherBase extends AbstractCipherEngine {

    protected PbeCipherBase(String transformation, ProviderContext providerContext, List<AlgorithmEntry> entries) {
        super(transformation, providerContext, entries, null);
    }

    @Override
    public void engineSetMode(String mode) throws NoSuchAlgorithmException {
        // Only CBC passes, in any letter case; accepting it changes nothing, since the
        // transformation already fixes the mode.
        if (!"CBC".equalsIgnoreCase(mode)) {
            throw new NoSuchAlgorithmException("Invalid mode.");
        }
    }

    @Override
    public void engineSetPadding(String padding) throws NoSuchPaddingException {
        if (!"PKCS5Padding".equalsIgnoreCase(padding)) {
            throw new NoSuchPaddingException("Invalid padding.");
        }
    }

    @Override
    AlgInputParams createAlgInputParams(Key key, AlgorithmParameterSpec params, com.rsa.crypto.SecureRandom random)
            throws InvalidAlgorithmParameterException {
        // A null spec also fails here, because instanceof is false for null.
        if (!(params instanceof PBEParameterSpec)) {
            throw new InvalidAlgorithmParameterException("PBEParameterSpec required.");
        }
        PBEParameterSpec pbe = (PBEParameterSpec) params;
        // The module is looked up once from the entries, then reused by later inits.
        if (cryptoModule == null) {
            cryptoModule = ModuleLoader.getModule(entries);
        }
        // The key and random go unused here; only the salt and iteration count reach the module.
        AlgInputParams input = cryptoModule.newAlgInputParams();
        input.set("salt", pbe.getSalt());
        input.set("iterations", pbe.getIterationCount());
        return input;
    }

    @Override
    protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        try {
            // A null AlgorithmParameters is passed on as a null spec rather than failing here.
            engineInit(opmode, key, params == null ? null : params.getParameterSpec(PBEParameterSpec.class), random);
        } catch (InvalidParameterSpecException e) {
            // Parameters that hold no PBEParameterSpec become an
            // InvalidAlgorithmParameterException, and the cause is dropped.
            throw new InvalidAlgorithmParameterException("Invalid Algorithm Parameters.");
        }
    }
}
