package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.JsafeJCE;

import java.security.AccessController;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Key generator for TLS and SSL 3.0 key material. It must be initialized with a parameter spec.
 * The result is built reflectively as a sun.security.internal.spec.TlsKeyMaterialSpec.
 */
public class TlsKeyMaterialGenerator extends KeyGeneratorSpi {

    /**
     * These labels are fed to the PRF as raw bytes, so the derived keys depend on exactly these
     * byte values.
     */
    static final byte[] LABEL_IV_BLOCK = "IV block".getBytes();
    static final byte[] LABEL_KEY_EXPANSION = "key expansion".getBytes();
    static final byte[] LABEL_CLIENT_WRITE_KEY = "client write key".getBytes();
    static final byte[] LABEL_SERVER_WRITE_KEY = "server write key".getBytes();

    private static final String INIT_ERROR_MSG =
        "TlsKeyMaterialGenerator must be initialized using " +
        "a TlsKeyMaterialParameterSpec.";

    /**
     * The TlsKeyMaterial specific parameters
     */
    private TlsMasterSecretSpec keyMaterialParams;
    /**
     * Packed version number tested against 0x0301 to choose the TLS PRF path or the SSL 3.0
     * MD5/SHA-1 path.
     */
    private int protocolVersion;

    /**
     * Is initialized
     */
    boolean initialized;

    /**
     * The FipsContext.
     */
    FipsContext provider;

    /**
     * Algorithm name given to both MAC secret key specs.
     */
    private static final String MAC_ALGORITHM = "Mac";
    private static final String KEY_MATERIAL_SPEC_CLASS_NAME =
         "sun.security.internal.spec.TlsKeyMaterialSpec";
    static Class keyMaterialSpecClass;
    static Class keyMaterialParamClass;


    public TlsKeyMaterialGenerator() {
        // Uses the default FipsContext from DefaultRandom.
        this(DefaultRandom.getDefault());
    }

    public TlsKeyMaterialGenerator(FipsContext this_provider) {
        // Throw an exception if the jar file has been tampered with.
        JsafeJCE.ensureSelfIntegrity(true);
        provider = this_provider;
    }

    /**
     * TlsKeyMaterialGenerator must be initialized using a
     * TlsKeyMaterialParameterSpec.
     * @param random the source of randomness for this generator
     * @exception InvalidParameterException always
     */
    protected void engineInit(SecureRandom random) {
        throw new InvalidParameterException
            (TlsKeyMaterialGenerator.INIT_ERROR_MSG);
    }

    /**
     * TlsKeyMaterialGenerator must be initialized using a
     * TlsKeyMaterialParameterSpec.
     * @param keysize the size of the key to be generated
     * @param random the source of randomness for this generator
     * @exception InvalidParameterException always
     */
    protected void engineInit(int keysize, SecureRandom random) {
        throw new InvalidParameterException
            (TlsKeyMaterialGenerator.INIT_ERROR_MSG);
    }

    /**
     * This method initializes this TlsKeyMaterialGenerator with the source of
     * randomness and the algorithm-specific parameter set.
     * @param params the parameters for key generation
     * @param random the source of randomness for this generator
     * @exception InvalidAlgorithmParameterException if the given parameters
     *            are inappropriate for this key generator
     */
    protected void engineInit
            (AlgorithmParameterSpec params, SecureRandom random)
        throws InvalidAlgorithmParameterException {
        // An EmptySpec returns at once and leaves earlier parameters and the initialized flag as
        // they were.
        if (params instanceof EmptySpec) {
            return;
        }
        // Throws unless params is a TlsKeyMaterialParameterSpec. keyMaterialParams is read right
        // after this call, so it must be set by then.
        validateParameterSpec(params);
        // The master secret's encoded bytes are used directly as PRF and digest input, so only RAW
        // keys are accepted.
        if (!"RAW".equals(keyMaterialParams.getMasterSecret().getFormat())) {
            throw new
                InvalidAlgorithmParameterException("Key format must be RAW.");
        }
        int prfSize = keyMaterialParams.getMacKeyLength();
        int keySize =  keyMaterialParams.getEncKeyLength();
        // The high byte comes from getMacKeyLength and the low byte from getEncKeyLength. For
        // example, 3 and 1 give 0x0301, which takes the PRF path.
        protocolVersion = (prfSize << 8) | keySize;
        initialized = true;
    }

    /**
     * Generates a SecretKey object for TLS. The KeySpec object is
     * the TLS key material.
     * @return the generated key
     * @throws IllegalStateException if this key generator has not been
     * properly initialized
     */
    protected SecretKey engineGenerateKey() {
        // Only a successful engineInit with a real parameter spec sets this flag.
        if (!initialized) {
            throw new IllegalStateException(INIT_ERROR_MSG);
        }
        int i, j;

        // Get the variables from the TlsKeyMaterialSpec.
        byte masterSecret[] =
            keyMaterialParams.getMasterSecret().getEncoded();
        byte clientRandom[] =
            keyMaterialParams.getClientRandom();
        byte serverRandom[] =
            keyMaterialParams.getServerRandom();

        // Initialize the returned client and server IV values to null.
        // These values are filled in below if necessary.
        IvParameterSpec returnedClientIvParameterSpec = null;
        IvParameterSpec returnedServerIvParameterSpec = null;

        // Additional sizes used throughout the method.
        int encMacKeySize = keyMaterialParams.getBlockSize();
        int expandedKeySize = keyMaterialParams.getMacSize();
        // A nonzero getMacSize marks an exportable suite. Such suites derive their final write
        // keys and IVs in a separate step.
        boolean isExportable = expandedKeySize != 0;
        int keySize = keyMaterialParams.getKeyExpansionSize();
        int ivSize = keyMaterialParams.getIvSize();
        // The key block holds two copies of each item. For example, with 20, 16 and 16
        // non-exportable this is (20+16+16)*2 = 104 bytes. An exportable suite leaves the IVs out,
        // giving (20+16)*2 = 72.
        int keyBlockSize = (encMacKeySize + keySize +
                            (isExportable ? 0 : ivSize)) * 2;

        // The byte array used for the key_block.
        byte key_block[];
        byte temp_buffer[];

        /*
         * For protocol versions >= TLS 1.0 (SSLv3.1):
         * The label is a fixed string for each item.
         * The seed is a concatenation of server_random + client_random.
         */
        if (protocolVersion >= 0x0301) {

            // Concatenate the two randoms.
            temp_buffer = TlsUtil.concat(serverRandom, clientRandom);

            // Use the TlsPrfKeyGenerator to produce the key as a
            // byte[].
            key_block = TlsPrfKeyGenerator.tlsPrf
                (masterSecret,
                 LABEL_KEY_EXPANSION,
                 temp_buffer,
                 keyBlockSize,
                 provider);
        } else {
            // Otherwise, it's protocol version SSL 3.0:
            /*
             * key_block =
             *   MD5(master_secret + SHA(pad[0] + master_secret +
             *       server_random + client_random)) +
             *   MD5(master_secret + SHA(pad[1] + master_secret +
             *       server_random + client_random)) + ...
             */

            CipherEngine7 md5 = EngineFactory3.resolveFactory
                (CurveId.MD5, ImplementationType.JAVA).
                    createWithContext(provider);
            // Both digests come from the same FipsContext as the rest of the generator.
            CipherEngine7 sha =  EngineFactory3.resolveFactory
                (CurveId.SHA1, ImplementationType.JAVA).
                    createWithContext(provider);

            // Sized exactly to keyBlockSize. The last round copies only the bytes still missing.
            key_block = new byte[keyBlockSize];
            // Sized for one SHA-1 output of 20 bytes. The exportable SSL 3.0 branch below reuses
            // this buffer for MD5 output.
            temp_buffer = new byte[20];

            // i counts the bytes still needed and j is the round, and each round yields 16 bytes.
            // For 104 bytes, rounds 0 to 5 are full and round 6 copies the last 8.
            for (i = keyBlockSize, j = 0; i > 0; j++) {

                sha.reset7();
                // TlsUtil.PAD_BYTES needs an entry for every round, that is, at least
                // ceil(keyBlockSize / 16) entries.
                sha.update(TlsUtil.PAD_BYTES[j], 0, TlsUtil.PAD_BYTES[j].length);
                sha.update(masterSecret, 0, masterSecret.length);
                sha.update(serverRandom, 0, serverRandom.length);
                sha.update(clientRandom, 0, clientRandom.length);
                sha.doFinal(temp_buffer, 0);

                md5.reset7();
                md5.update(masterSecret, 0, masterSecret.length);
                md5.update(temp_buffer, 0, temp_buffer.length);
                // A full round writes the MD5 output straight into key_block at offset j*16. A
                // short last round goes through temp_buffer so that nothing is written past the
                // end.
                if (i >= 16) {
                    md5.doFinal(key_block, (j << 4));
                } else /* last round */ {
                    md5.doFinal(temp_buffer, 0);
                    System.arraycopy(temp_buffer, 0, key_block, j << 4, i);
                }

                // i may go negative after the last round, which ends the loop.
                i = i - 16;
            }

        }

        // Now we have the actual key material. Create an array to stick it
        // in and break out each item: Create 2 arrays of size encMacKeySize
        // for the client and server mac secrets, 2 arrays of size keySize
        // for the client and server write keys, and 2 arrays of size ivSize
        // for the client and server IVs.

        byte preExpandedClientMacSecret[] = new byte[encMacKeySize];
        // Key block layout in order: client MAC, server MAC, client key, server key, client IV,
        // server IV. offset walks through it in that order.
        System.arraycopy(key_block, 0,
                         preExpandedClientMacSecret, 0, encMacKeySize);
        int offset = encMacKeySize;

        // Create what will be the final version of the client mac secret.
        SecretKeySpec returnedClientMacSpec = new SecretKeySpec
            (preExpandedClientMacSecret, MAC_ALGORITHM);

        byte preExpandedServerMacSecret[] = new byte[encMacKeySize];
        System.arraycopy(key_block, offset,
                         preExpandedServerMacSecret, 0, encMacKeySize);
        offset += encMacKeySize;

        // Create what will be the final version of the server mac secret.
        SecretKeySpec returnedServerMacSpec = new SecretKeySpec
            (preExpandedServerMacSecret, MAC_ALGORITHM);

        // If keySize is 0, we can just return now.
        if (keySize == 0) {
            // With no write key there are also no IVs, so only the two MAC secrets are returned.
            return createKeyMaterial(returnedClientMacSpec,
                                     returnedServerMacSpec);
        }

        // Determine the algorithm names for the keys.
        String mainKeyAlgorithmName = keyMaterialParams.getPrfAlgorithm();

        // Create preliminary, expanded version of client and server keys.
        byte preExpandedClientWriteKey[] = new byte[keySize];
        // The write keys follow the two MAC secrets in the key block.
        System.arraycopy(key_block, offset,
                         preExpandedClientWriteKey, 0, keySize);
        offset += keySize;

        // Create preliminary, expanded version of client and server keys.
        byte preExpandedServerWriteKey[] = new byte[keySize];
        System.arraycopy(key_block, offset,
                         preExpandedServerWriteKey, 0, keySize);
        offset += keySize;

        // Create temporary key specs for the converted client_write_key
        // and server_write_key.  These will be used briefly in the
        // creation of the TlsKeyMaterialSpec.
        SecretKeySpec returnedClientWriteKeySpec = null;
        SecretKeySpec returnedServerWriteKeySpec =  null;

        // If this is not an exportable suite, just bundle the values
        // up in preparation to return.
        if (!isExportable) {

            // Non-exportable suites are simple: just create the key
            // specs and break out the IVs where necessary.
            returnedClientWriteKeySpec = new SecretKeySpec
                (preExpandedClientWriteKey, mainKeyAlgorithmName);
            // Non-exportable write keys are used as taken from the key block, with no further
            // expansion.
            returnedServerWriteKeySpec = new SecretKeySpec
                (preExpandedServerWriteKey, mainKeyAlgorithmName);

            // IVs come from the key block only in this branch. This matches keyBlockSize counting
            // ivSize only when the suite is not exportable.
            if (ivSize != 0) {
                // Split up the IV value and stuff it in the specs for
                // return.

                byte preExpandedClientIv[] = new byte[ivSize];
                System.arraycopy(key_block, offset,
                                 preExpandedClientIv, 0, ivSize);
                offset += ivSize;
                returnedClientIvParameterSpec =
                                new IvParameterSpec(preExpandedClientIv);

                byte preExpandedServerIv[] = new byte[ivSize];
                System.arraycopy(key_block, offset,
                                 preExpandedServerIv, 0, ivSize);
                offset += ivSize;
                returnedServerIvParameterSpec =
                                new IvParameterSpec(preExpandedServerIv);
            }


        } else if (protocolVersion >= 0x0301) {
            // This is an exportable suite in TLS 1.0.
            // Write keys become the result of a final expansion
            // step performed on the pre-expanded write key like
            // the first call.  The label is changed to client (or server)
            // write key as necessary, and the seed becomes the two randoms.
            // If the IV values are needed, generate another expansion
            // step using 'IV block' as the label, the client and server
            // randoms as the seed, and create the IV values from the results.

            // Concatenate the two randoms.
            temp_buffer = TlsUtil.concat(clientRandom, serverRandom);

            // Expand the client_write_key.
            byte temp_buffer2[];
            // The exportable TLS expansion uses client_random + server_random as seed, the reverse
            // of the key_block seed. Output length is expandedKeySize.
            temp_buffer2 = TlsPrfKeyGenerator.tlsPrf
                (preExpandedClientWriteKey,
                 LABEL_CLIENT_WRITE_KEY,
                 temp_buffer,
                 expandedKeySize, provider);

            // SecretKeySpec copies its key bytes, so temp_buffer2 can be reused for the server
            // key.
            returnedClientWriteKeySpec = new SecretKeySpec
                (temp_buffer2, mainKeyAlgorithmName);

            // Expand the server_write_key.
            temp_buffer2 = TlsPrfKeyGenerator.tlsPrf
                (preExpandedServerWriteKey,
                 LABEL_SERVER_WRITE_KEY,
                 temp_buffer,
                 expandedKeySize, provider);

            returnedServerWriteKeySpec = new SecretKeySpec
                (temp_buffer2, mainKeyAlgorithmName);

            if (ivSize != 0) {
                // Split up the IV value and stuff it in the specs for
                // return.

                byte temp_buffer3[] = new byte[ivSize];

                // Expand the value, using client_random + server_random
                // as the seed and twice the IV size as the output length.

                temp_buffer2 = TlsPrfKeyGenerator.tlsPrf
                    (null,
                     LABEL_IV_BLOCK,
                     temp_buffer,
                     ivSize * 2, provider);

                // One IV block PRF call with a null secret yields 2*ivSize bytes. The first half
                // is the client IV and the second half is the server IV.
                System.arraycopy(temp_buffer2, 0, temp_buffer3, 0, ivSize);
                // IvParameterSpec copies the array, so temp_buffer3 can be refilled for the server
                // IV.
                returnedClientIvParameterSpec = new IvParameterSpec(temp_buffer3);

                System.arraycopy(temp_buffer2, ivSize, temp_buffer3, 0, ivSize);
                returnedServerIvParameterSpec = new IvParameterSpec(temp_buffer3);
            }
        } else {
            // This is an exportable suite in SSL 3.0.
            // Write keys become the result of a final expansion
            // step performed on the pre-expanded write key:
            /*
             * final_client_write_key =
             *     MD5(pre_expanded_client_write_key +
             *         client_random + server_random).value
             *         [0..expandedKeySize]
             * final_server_write_key =
             *     MD5(pre_expanded_server_write_key +
             *         server_random + client_random).value
             *         [0..expandedKeySize]
             *
             * IVs (if necessary):
             * client_IV = MD5(client_random + server_random).bytes[0..ivSize]
             * server_IV = MD5(server_random + client_random).bytes[0..ivSize]
             *
             */

            CipherEngine7 md5 = EngineFactory3.resolveFactory
                (CurveId.MD5, ImplementationType.JAVA).
                    createWithContext(provider);

            // expandedKeySize must not exceed 16, the MD5 output length copied from temp_buffer.
            byte temp_buffer2[] = new byte[expandedKeySize];

            // final_client_write_key
            md5.reset7();
            md5.update(preExpandedClientWriteKey, 0, preExpandedClientWriteKey.length);
            md5.update(clientRandom, 0, clientRandom.length);
            md5.update(serverRandom, 0, serverRandom.length);
            // This branch runs only when protocolVersion < 0x0301, so temp_buffer here is the
            // 20-byte buffer from the SSL 3.0 key block loop.
            md5.doFinal(temp_buffer, 0);
            System.arraycopy(temp_buffer, 0, temp_buffer2, 0, expandedKeySize);

            returnedClientWriteKeySpec = new SecretKeySpec
                (temp_buffer2, mainKeyAlgorithmName);

            // final_server_write_key
            md5.reset7();
            md5.update(preExpandedServerWriteKey, 0, preExpandedServerWriteKey.length);
            // The server key hashes server_random before client_random, the reverse of the client
            // key.
            md5.update(serverRandom, 0, serverRandom.length);
            md5.update(clientRandom, 0, clientRandom.length);
            md5.doFinal(temp_buffer, 0);
            System.arraycopy(temp_buffer, 0, temp_buffer2, 0, expandedKeySize);

            returnedServerWriteKeySpec = new SecretKeySpec
                (temp_buffer2, mainKeyAlgorithmName);


            if (ivSize != 0) {
                // Split up the IV values and stuff them in the specs for
                // return.

                byte temp_buffer3[] = new byte[ivSize];

                // client_IV
                md5.reset7();
                md5.update(clientRandom, 0, clientRandom.length);
                md5.update(serverRandom, 0, serverRandom.length);
                md5.doFinal(temp_buffer, 0);
                // ivSize must not exceed 16, because each IV is cut from a single MD5 output.
                System.arraycopy(temp_buffer, 0, temp_buffer3, 0, ivSize);
                returnedClientIvParameterSpec =
                                new IvParameterSpec(temp_buffer3);

                // server_IV
                md5.reset7();
                md5.update(serverRandom, 0, serverRandom.length);
                md5.update(clientRandom, 0, clientRandom.length);
                md5.doFinal(temp_buffer, 0);
                System.arraycopy(temp_buffer, 0, temp_buffer3, 0, ivSize);
                returnedServerIvParameterSpec =
                                new IvParameterSpec(temp_buffer3);
            }
        }

        // Create the TlsKeyMaterialSpec with all the correct value
        // and return it.
        return createKeyMaterial(returnedClientMacSpec,
                                 returnedServerMacSpec,
                                 returnedClientWriteKeySpec,
                                 returnedClientIvParameterSpec,
                                 returnedServerWriteKeySpec,
                                 returnedServerIvParameterSpec);

    }

    private SecretKey createKeyMaterial(SecretKeySpec clientMac,
                                        SecretKeySpec serverMac) {
        Class specClass;
        try {
            // Loaded by name each time. If the class is not found, this is raised as an Error
            // rather than a checked exception.
            specClass =
                Class.forName(KEY_MATERIAL_SPEC_CLASS_NAME);
        } catch (ClassNotFoundException e) {
            throw new Error(e.getMessage());
        }

        Object ret =
        AccessController.doPrivileged(new KeyMaterialAction(this,
                                                            specClass,
                                                            clientMac,
                                                            serverMac));
        // The privileged action returns either the finished SecretKey or an Error to rethrow here.
        if (ret instanceof Error) {
            throw (Error)ret;
        } else {
            return (SecretKey)ret;
        }
    }

    private SecretKey createKeyMaterial(SecretKeySpec clientMac,
                                        SecretKeySpec serverMac,
                                        SecretKeySpec clientKey,
                                        IvParameterSpec clientIv,
                                        SecretKeySpec serverKey,
                                        IvParameterSpec serverIv) {
        Class specClass;
        try {
            specClass =
                Class.forName(KEY_MATERIAL_SPEC_CLASS_NAME);
        } catch (ClassNotFoundException e) {
            throw new Error(e.getMessage());
        }

        Object ret =
        AccessController.doPrivileged(new KeyMaterialWithIvAction(this,
                                                                  specClass,
                                                                  clientMac,
                                                                  serverMac,
                                                                  clientKey,
                                                                  clientIv,
                                                                  serverKey,
                                                                  serverIv));
        if (ret instanceof Error) {
            throw (Error)ret;
        } else {
            return (SecretKey)ret;
        }
    }

    private void validateParameterSpec(AlgorithmParameterSpec params)
        throws InvalidAlgorithmParameterException {
        Class paramClass;
        try {
            // If the spec class cannot be loaded, this is reported as bad parameters, the same as
            // a spec of the wrong type.
            paramClass =
                Class.forName("sun.security.internal.spec.TlsKeyMaterialParameterSpec");
        } catch (ClassNotFoundException e) {
            throw new
                InvalidAlgorithmParameterException(TlsKeyMaterialGenerator.INIT_ERROR_MSG);

        }
        if (!paramClass.isInstance(params)) {
            throw new
                InvalidAlgorithmParameterException(TlsKeyMaterialGenerator.INIT_ERROR_MSG);
        }

        Object ret =
        AccessController.doPrivileged(new ParamValidationAction(this,
                                                                paramClass,
                                                                params));
        // The action returns null when the parameters are accepted, and otherwise the exception to
        // throw.
        if (ret != null) {
            throw (InvalidAlgorithmParameterException)ret;
        }

    }

    void setKeyMaterialParams(TlsMasterSecretSpec this_params) {
        this.keyMaterialParams = this_params;
    }

    /**
     * Turns a checked ClassNotFoundException into an unchecked NoClassDefFoundError.
     */
    static Class classForName (String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
