package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.JsafeJCE;

import java.security.AccessController;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * This KeyGeneratorSpi implementation is used to generate the master secret
 * for SSL/TLS. It is initialized by a {@code TlsMasterSecretParameterSpec}
 * parameter. The init() methods without a parameter spec throw an
 * {@code InvalidParameterException}.
 *
 * <p>
 * The byte encoded key material is available by calling
 * {@code SecretKey.getEncoded()}.
 */
public class TlsMasterSecretKeyGenerator extends KeyGeneratorSpi {
    /**
     * Set to true only at the end of a successful engineInit with a real spec; an EmptySpec leaves
     * it as it was.
     */
    boolean initialized;
    private static final String INIT_ERROR_MSG =
            "TlsMasterSecretGenerator must be initialized using a "
            + "TlsMasterSecretParameterSpec.";
    private TlsPreMasterSecretParameterSpec keyParams;
    private int protocolVersion;
    private static final String RAW_FORMAT_MSG =
            "Key format must be RAW.";
    /**
     * This is 48 bytes; the SSLv3 branch fills it with three 16-byte MD5 outputs.
     */
    private static final int MASTER_SECRET_LENGTH = 48;
    FipsContext config;

    /**
     * Default constructor.
     */
    public TlsMasterSecretKeyGenerator() {
        this(DefaultRandom.getDefault());
    }

    /**
     * Creates a new instance of this SPI.
     *
     * @param config the FIPS configuration mode.
     */
    public TlsMasterSecretKeyGenerator(FipsContext config) {
        JsafeJCE.ensureSelfIntegrity(true);
        this.config = config;
    }

    /**
     * Just throws an {@code InvalidParameterException}. The
     * {@code engineInit(AlgorithmParameterSpec)} should be called instead.
     */
    protected void engineInit(SecureRandom random) {
        throw new InvalidParameterException(INIT_ERROR_MSG);
    }

    /**
     * Just throws an {@code InvalidParameterException}. The
     * {@code engineInit(AlgorithmParameterSpec)} should be called instead.
     */
    protected void engineInit(int keysize, SecureRandom random) {
        throw new InvalidParameterException(INIT_ERROR_MSG);
    }

    /**
     * Initializes this generator for key generation.
     *
     * @param params an empty spec or a {@code TlsMasterSecretParameterSpec}.
     * @param random ignored.
     * @throws InvalidAlgorithmParameterException if {@code params} is not
     * supported or the pre-master secret is not in RAW format.
     */
    protected void engineInit(
            AlgorithmParameterSpec params,
            SecureRandom random) throws InvalidAlgorithmParameterException {
        // Check for EmptySpec (dummy parameter)
        if (params instanceof EmptySpec) {
            // Returns without touching any state, so a generator given only an EmptySpec still
            // refuses to generate keys.
            return;
        }
        initialized = false;
        // keyParams is read right after this call, so checkSpec must have stored it.
        checkSpec(params);
        // Need raw key material
        if (!"RAW".equals(keyParams.getPremasterSecret().getFormat())) {
            throw new InvalidAlgorithmParameterException(RAW_FORMAT_MSG);
        }

        // Store protocol version
        protocolVersion = keyParams.getClientVersion() << 8
                | keyParams.getServerVersion();
        // Set only after the spec and RAW checks have passed.
        initialized = true;
    }

    /**
     * Generates a new {@code TlsMasterSecretKey} from the specified parameters.
     *
     * @return a TlsMasterSecretKey.
     * @throws IllegalStateException if this KeyGenerator has not been
     * initialized.
     */
    protected SecretKey engineGenerateKey() {
        // Fails when no real spec was ever accepted, including after an EmptySpec-only init.
        if (!initialized) {
            throw new IllegalStateException(INIT_ERROR_MSG);
        }

        // Get the pre-master secret
        byte[] preMasterSecret = keyParams.getPremasterSecret().getEncoded();

        byte[] clientRandom = keyParams.getClientRandom();
        byte[] serverRandom = keyParams.getServerRandom();
        byte[] masterSecret;

        // TLS: generate the master secret using the TLS PRF.
        if (protocolVersion >= 0x0301) {
            // The seed is the client random followed by the server random; the order matters to
            // the output.
            byte[] seed = TlsUtil.concat(clientRandom, serverRandom);
            masterSecret = TlsPrfKeyGenerator.tlsPrf(preMasterSecret,
                    TlsUtil.MASTER_SECRET_LABEL, seed, MASTER_SECRET_LENGTH,
                    config);
        } else {

            // Three rounds of 16 bytes fill exactly 48 bytes.
            masterSecret = new byte[MASTER_SECRET_LENGTH];
            // SSLv3 - roll-your-own SSL PRF
            CipherEngine7 md5Engine =
                    EngineFactory3.resolveFactory(CurveId.MD5,
                    ImplementationType.JAVA).createWithContext(config);
            CipherEngine7 sha1Engine =
                    EngineFactory3.resolveFactory(CurveId.SHA1,
                    ImplementationType.JAVA).createWithContext(config);

            // Holds one SHA-1 digest of 20 bytes, reused by every round.
            byte[] tmp = new byte[20];

            // Round i uses PAD_BYTES[i]; the same pre-master secret and randoms feed every round.
            for (int i = 0; i < 3; i++) {
                // Reset at the start of each round so no digest state carries over from the
                // previous round.
                sha1Engine.reset();
                sha1Engine.update(TlsUtil.PAD_BYTES[i], 0,
                        TlsUtil.PAD_BYTES[i].length);
                sha1Engine.update(preMasterSecret, 0, preMasterSecret.length);
                sha1Engine.update(clientRandom, 0, clientRandom.length);
                sha1Engine.update(serverRandom, 0, serverRandom.length);
                sha1Engine.doFinal(tmp, 0);

                md5Engine.reset();
                md5Engine.update(preMasterSecret, 0, preMasterSecret.length);
                md5Engine.update(tmp, 0, tmp.length);
                // The offset i << 4 gives 0, 16 and 32, one MD5 output per round.
                md5Engine.doFinal(masterSecret, i << 4);
            }

        }
        return new TlsMasterSecretKey(masterSecret);
    }

    /**
     * Checks that the spec is a {@code TlsMasterSecretParameterSpec} and
     * takes its values.
     *
     * @param spec the specified AlgorithmParameterSpec.
     * @throws InvalidAlgorithmParameterException if <code>spec</code> type
     *         is not supported.
     */
    private void checkSpec(AlgorithmParameterSpec spec)
            throws InvalidAlgorithmParameterException {
        Class clazz;
        try {
            // Loaded by name; when the runtime lacks this class, init fails with the same message
            // as an unsupported spec.
            clazz = Class.forName(
                    "sun.security.internal.spec.TlsMasterSecretParameterSpec");
        } catch (ClassNotFoundException e) {
            throw new InvalidAlgorithmParameterException(
                    INIT_ERROR_MSG);
        }
        // Class.isInstance(null) is false, so a null spec is rejected here.
        if (!clazz.isInstance(spec)) {
            throw new InvalidAlgorithmParameterException(
                    INIT_ERROR_MSG);
        }

        // Read the spec in a privileged action; a non-null result is the error
        Object error = AccessController.doPrivileged(
                new TlsSpecReader(this, clazz, spec));
        if (error != null) {
            // The action must return only InvalidAlgorithmParameterException; any other type would
            // fail on this cast.
            throw (InvalidAlgorithmParameterException) error;
        }
    }

    /**
     * Sets the parameters read from the spec.
     *
     * @param keyParams the parameters.
     */
    void setParams(TlsPreMasterSecretParameterSpec keyParams) {
        // This does not mark the generator initialized; engineInit does that after the RAW check.
        this.keyParams = keyParams;
    }
}
