/*
 * Implements a DESede cipher SPI on PbeCipherEngine. Every engineInit overload narrows its
 * parameters to an optional IvParameterSpec and ends in initCipher. initCipher validates the key,
 * picks a random source and builds a Triple-DES key object. It then supplies or generates an
 * 8-byte IV and initialises the inherited engine for the mode. checkKey writes the password, salt
 * and blockSize fields and initCipher reads them right after, so checkKey must run first.
 */
package com.rsa.cryptoj.provider;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

public class DesedeCipher extends PbeCipherEngine {

    private static final String ALGORITHM_NAME = "DESede";
    private static final String ERR_INIT = "Error in initialization.";
    private static final String ERR_BAD_PARAMS = "Bad parameters.";
    private static final String ERR_IV = "Error in IV.";
    private static final String ERR_NULL_KEY = "Key is null.";
    private static final String ERR_NULL_PARAMS = "AlgorithmParameters was null.";
    private static final String ERR_IV_REQUIRED = "IV required for this operation mode.";

    /**
     * Filled by checkKey from the key material as chars, bytes and bit length; these stay null or
     * zero until a key has been checked.
     */
    char[] password;
    byte[] salt;
    int blockSize;

    public DesedeCipher() {
        this( DefaultRandom.getDefault() );
    }

    public DesedeCipher( FipsContext randomSource ) {
        super( ALGORITHM_NAME, AlgorithmId3.DES_EDE, CurveId.SHA1, VariantBase.DEFAULT_VARIANT, randomSource );
    }

    /**
     * Accepts only a non-null SecretKeyImpl whose algorithm name is exactly DESede, compared
     * case-sensitively; a runtime failure while extracting the material becomes an
     * InvalidKeyException with the same message.
     */
    void checkKey( Key key ) throws InvalidKeyException {
        if ( key == null ) {
            throw new InvalidKeyException( ERR_NULL_KEY );
        }
        if ( key.getAlgorithm().equals( ALGORITHM_NAME ) == false ) {
            throw new InvalidKeyException( "Expected " + ALGORITHM_NAME + " key but was " + key.getAlgorithm() );
        }

        if ( key instanceof SecretKeyImpl ) {
            try {
                BigNumber keyMaterial = ((SecretKeyImpl) key).getKeyMaterial();
                this.setPassword( keyMaterial.toChars() );
                this.setSalt( keyMaterial.toBytes() );
                this.setBlockSize( keyMaterial.getBitLength() );
            } catch ( CryptoRuntimeException e ) {
                throw new InvalidKeyException( e.getMessage() );
            }
        } else {
            throw new InvalidKeyException( "Invalid key class " + key.getClass().getName() + " found." );
        }
    }

    private void initCipher( int mode, Key key, IvParameterSpec paramSpec, SecureRandom rand )
            throws InvalidKeyException {
        // operationMode is assigned before the key is validated, so it already holds the new mode
        // if checkKey then throws.
        operationMode = mode;
        this.checkKey( key );

        ValueBuffer engRand = null;
        // Without a caller SecureRandom, a FIPS186 general random engine is built from
        // randomSource; otherwise the caller's generator is wrapped. Either one later fills a
        // missing IV and is handed to the engine init.
        if ( rand == null ) {
            EngineFactory selection = EngineFactory.getInstance( RandomAlgorithm.FIPS186_GENERAL_RANDOM,
                    ImplementationType.JAVA );
            engRand = selection.create( randomSource );
        } else {
            engRand = EngineFactory.wrapRandom( rand, randomSource );
        }
        byte[] source = this.getSalt2();
        char[] password = this.ensureCipherEngine();
        int keySize = this.getBlockSize();
        BigNumber key1 = null;

        try {
            byte[] keyBytes = key.getEncoded();

            // The Triple-DES key object receives the raw encoded key bytes followed by the
            // password characters; any parameter failure while building it is reported as
            // InvalidKeyException.
            Mode keyFactory = Mode.getInstance( CipherAlgorithm.TRIPLE_DES,
                    ImplementationType.JAVA );
            key1 = keyFactory.create( randomSource );

            key1.appendBytes( keyBytes, 0, keyBytes.length );
            key1.setChars( password, 0, password.length );

        } catch ( CryptoException3 e ) {
            throw new InvalidKeyException( e.getMessage() );
        } catch ( SecurityParamException e ) {
            throw new InvalidKeyException( e.getMessage() );
        }

        // Pairs the stored bit length with 3, so 192-bit key material gives {192, 3}.
        int[] sizes = new int[] { keySize, 3 };

        // Reached only for encrypt, wrap or other modes, since engineInit refuses a missing IV for
        // decrypt and unwrap; 8 random bytes from engRand then serve as the IV.
        if ( paramSpec == null ) {
            byte[] defaultSalt = new byte[8];

            engRand.writeBytes( defaultSalt );
            paramSpec = new IvParameterSpec( defaultSalt );
        }

        byte[] iv = paramSpec.getIV();

        try {
            // The engine is created if needed, then receives key sizes, salt and IV in this order
            // before the mode-specific init.
            this.initCipherEngine();
            this.cipherEngine.setKeySizes( sizes );
            this.cipherEngine.appendBuffer( source, 0, source.length );
            this.cipherEngine.updateBuffer( iv, 0, iv.length );

            // Any mode other than DECRYPT_MODE or UNWRAP_MODE, including unknown values, goes
            // through the default branch together with ENCRYPT_MODE and WRAP_MODE.
            switch ( mode ) {
                case Cipher.ENCRYPT_MODE:
                case Cipher.WRAP_MODE:
                default:
                    // The engine's decryptInit is its encrypting init, as in StreamCipher.
                    this.cipherEngine.decryptInit( key1, engRand );
                    break;
                case Cipher.DECRYPT_MODE:
                case Cipher.UNWRAP_MODE:
                    this.cipherEngine.encryptInit( key1, engRand );
                    break;
            }

        } catch ( SecurityParamException e ) {
            throw new InvalidKeyException( ERR_BAD_PARAMS );
        } catch ( ProviderException2 e ) {
            throw new InvalidKeyException( ERR_INIT );
        } catch ( CryptoException3 e ) {
            throw new InvalidKeyException( e.getMessage() );
        } catch ( CryptoException e ) {
            throw new InvalidKeyException( ERR_IV );
        }

    }

    public void engineInit( int mode, Key key, AlgorithmParameterSpec paramSpec, SecureRandom rand )
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        // Any spec other than IvParameterSpec is refused by its class name; a null spec is allowed
        // only for encryption and wrapping, where initCipher generates the IV.
        if ( paramSpec != null && ( paramSpec instanceof IvParameterSpec ) == false ) {
            throw new InvalidAlgorithmParameterException( "Expected an IvParameterSpec but was "
                    + paramSpec.getClass().getName() );
        }

        if ( paramSpec == null && ( mode == Cipher.DECRYPT_MODE || mode == Cipher.UNWRAP_MODE ) ) {
            throw new InvalidAlgorithmParameterException( ERR_IV_REQUIRED );
        }

        this.initCipher( mode, key, (IvParameterSpec) paramSpec, rand );
    }

    /**
     * Delegates with no spec, so decrypt or unwrap here fails as InvalidKeyException carrying the
     * IV-required message.
     */
    public void engineInit( int mode, Key key, SecureRandom rand ) throws InvalidKeyException {
        try {
            this.engineInit( mode, key, (AlgorithmParameterSpec) null, rand );
        } catch ( InvalidAlgorithmParameterException e ) {
            throw new InvalidKeyException( e.getMessage() );
        }
    }

    /**
     * A null AlgorithmParameters is refused outright, unlike the spec overload where null means an
     * IV is generated.
     */
    public void engineInit( int mode, Key key, AlgorithmParameters paramSpec, SecureRandom rand )
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        if ( paramSpec == null ) {
            throw new InvalidAlgorithmParameterException( ERR_NULL_PARAMS );
        }

        try {
            // The IvParameterSpec class is looked up by name and narrowed to
            // AlgorithmParameterSpec before extraction; lookup and extraction failures both
            // surface as InvalidAlgorithmParameterException.
            this.engineInit( mode, key, paramSpec.getParameterSpec( Class.forName( "javax.crypto.spec.IvParameterSpec" ).asSubclass( AlgorithmParameterSpec.class ) ),
                    rand );
        } catch ( InvalidParameterSpecException e ) {
            // Convert the exception so it matches the method signature
            throw new InvalidAlgorithmParameterException( e.getMessage() );
        } catch ( ClassNotFoundException e ) {
            throw new InvalidAlgorithmParameterException( e.getMessage() );
        }
    }

    /**
     * Setter for password.
     *
     * @param paramPassword the password to set
     */
    void setPassword( char[] paramPassword ) {
        this.password = paramPassword;
    }

    /**
     * Getter for password.
     *
     * @return the password
     */
    private char[] ensureCipherEngine() {
        return ( this.password );
    }

    /**
     * Setter for salt.
     *
     * @param salt the salt to set
     */
    void setSalt( byte[] salt ) {
        this.salt = salt;
    }

    /**
     * Getter for salt.
     *
     * @return the salt
     */
    private byte[] getSalt2() {
        return ( this.salt );
    }

    /**
     * Setter for blockSize.
     *
     * @param blockSize the blockSize to set
     */
    void setBlockSize( int blockSize ) {
        this.blockSize = blockSize;
    }

    /**
     * Getter for blockSize.
     *
     * @return the blockSize
     */
    private int getBlockSize() {
        return ( this.blockSize );
    }

}
