/*
 * Adapts a stream cipher from an algorithm family to the cipher SPI. The constructor creates the
 * keyed cipher, and initCipherEngine wraps it lazily into the inherited cipherEngine. Every
 * engineInit overload ends in the spec variant. That variant loads key material into
 * paddingEngine, picks a random source and initialises the engine for the mode. The padding and
 * mode setters reject anything but the empty choices.
 */
package com.rsa.cryptoj.provider;

import java.security.AlgorithmParameters;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public abstract class StreamCipher extends AbstractCipherSpi {

    protected KeyedCipher cipherEngine2;

    private static final String ERR_INIT_MSG = "Error in initialization";

    private static final String ERR_IV_MSG = "Error in IV";

    /**
     * randomSource is read after super returns, so the keyed cipher is built from the context the
     * superclass stored.
     */
    public StreamCipher( String algName, Rc4Family algorithm, FipsContext context ) {
        super( algName, context );
        AlgorithmSelector selection = AlgorithmSelector.forFamily( algorithm, ImplementationType.JAVA );
        cipherEngine2 = selection.create( randomSource );
    }

    public int engineGetBlockSize() {
        return 0;
    }

    /**
     * The AlgorithmParameters are discarded; initialisation proceeds as if no parameters were
     * given.
     */
    public void engineInit( int opmode, Key key, AlgorithmParameters alg, SecureRandom rand ) throws InvalidKeyException {
        this.engineInit( opmode, key, (AlgorithmParameterSpec) null, rand );
    }

    protected void engineSetPadding( String padding ) throws NoSuchPaddingException {
        // Exact, case-sensitive match on three names; a null padding throws NullPointerException
        // from padding.equals.
        if ( !( padding.equals( "NoPadding" ) || padding.equals( "NoPad" ) || padding.equals( "" ) ) ) {
            throw new NoSuchPaddingException( "Stream Cipher does not support any padding." );
        }
    }

    protected void engineSetMode( String mode ) throws NoSuchAlgorithmException {
        // Only the empty string passes; a null mode throws NullPointerException.
        if ( !mode.equals( "" ) ) {
            throw new NoSuchAlgorithmException( "Stream Cipher does not support any feedback modes." );
        }
    }

    public void engineInit( int opMode, Key key, SecureRandom rand ) throws InvalidKeyException {
        engineInit( opMode, key, (AlgorithmParameterSpec) null, rand );
    }

    boolean isDecrypting() {
        return true;
    }

    void initCipherEngine() {
        // Wraps cipherEngine2 only on the first call; later calls keep the existing wrapper.
        if ( cipherEngine == null ) {
            // CipherEngineFactory.createKeyCipher's product; the factory is out with its other products.
            cipherEngine = new EngineWrapper( cipherEngine2 );
        }
    }

    public void engineInit( int opmode, Key key, AlgorithmParameterSpec aps, SecureRandom rand ) throws InvalidKeyException {
        // EmptySpec releases the engines and returns before any key check, so a null key is
        // accepted on this path.
        if ( aps instanceof EmptySpec ) {
            releaseEngines();
            return;
        }

        if ( key == null ) {
            throw new InvalidKeyException( "Null key" );
        }

        if ( ( key instanceof SecretKeyImpl ) || ( key instanceof SecretKey ) ) {
            this.initCipherEngine();
            if ( key instanceof SecretKeyImpl ) {
                BigNumber bn = ( (SecretKeyImpl) key ).getKeyMaterial();
                // A SecretKeyImpl replaces paddingEngine with a clone of its key material.
                paddingEngine = (BigNumber) bn.clone();
            } else if ( key instanceof SecretKey ) {
                try {
                    byte[] encoded = key.getEncoded();
                    // For other SecretKey types, paddingEngine is created only when none exists,
                    // using the key type of the cipherEngine built just above. An existing one
                    // from an earlier init is reused, and the encoded bytes are appended to it.
                    if ( paddingEngine == null ) {
                        Mode selection = Mode.getInstance(
                                cipherEngine.getKeyType(), ImplementationType.JAVA );
                        paddingEngine = selection.create( randomSource );
                    }
                    // Add the key material to the BigNumber
                    paddingEngine.appendBytes( encoded, 0, encoded.length );
                } catch ( CryptoRuntimeException crte ) {
                    throw new InvalidKeyException( crte.getMessage() );
                }
            }

            ValueBuffer engRand = null;
            // engRand is a FIPS186 general random engine when rand is null, otherwise a wrapper
            // around rand; only the decrypt/unwrap branch below passes it on.
            if ( rand == null ) {
                engRand = EngineFactory.getInstance( RandomAlgorithm.FIPS186_GENERAL_RANDOM, ImplementationType.JAVA )
                        .create( randomSource );
            } else {
                engRand = EngineFactory.wrapRandom( rand, randomSource );
            }

            operationMode = opmode;

            switch ( opmode ) {
                // Decrypt and unwrap call the engine's encryptInit, while encrypt, wrap and any
                // other mode call decryptInit, the same mapping DesedeCipher uses.
                case Cipher.DECRYPT_MODE:
                case Cipher.UNWRAP_MODE:
                    try {
                        cipherEngine.encryptInit( paddingEngine, engRand );
                    } catch ( CryptoException3 ce ) {
                        throw new InvalidKeyException( ce.getMessage() );
                    } catch ( CryptoException ce ) {
                        throw new InvalidKeyException( ERR_IV_MSG );
                    } catch ( CryptoRuntimeException cre ) {
                        throw new InvalidKeyException( ERR_INIT_MSG );
                    }
                    break;
                case Cipher.ENCRYPT_MODE:
                default:
                    try {
                        // This branch wraps rand directly instead of using engRand, even when rand
                        // is null.
                        cipherEngine.decryptInit( paddingEngine, EngineFactory.wrapRandom( rand, randomSource ) );
                    } catch ( CryptoException3 ce ) {
                        throw new InvalidKeyException( ce.getMessage() );
                    } catch ( CryptoException ce ) {
                        throw new InvalidKeyException( ERR_IV_MSG );
                    } catch ( CryptoRuntimeException cre ) {
                        throw new InvalidKeyException( ERR_INIT_MSG );
                    }
                    break;
            }

        } else {
            throw new InvalidKeyException( "Invalid key" );
        }

    }

}
