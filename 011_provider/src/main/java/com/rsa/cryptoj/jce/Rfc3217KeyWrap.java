package com.rsa.cryptoj.jce;

import com.rsa.jsafe.cms.CMSException;
import com.rsa.cryptoj.provider.ArrayWiper;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.RC2ParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/*
 * This class implements the key wrapping methods defined in RFC 3217
 * (Triple-DES and RC2 Key Wrapping).
 */

public class Rfc3217KeyWrap 
{
    private static final String desedeAlgorithm = "DESede";
    private static final String digestAlgorithm = "SHA1";
    private static final String rc2Algorithm = "RC2";
    private static final String cbcMode = "CBC";
    private static final String noPadding = "NoPadding";
    
    private static final byte[] defaultIv = {74, -35, -94, 44, 121, -24, 33, 5};
    private static final int blockSize = 8;
	
    /**
     * This method is based on RFC3217 to wrap the provided key.
     * 
     * @param wrappingKey The key used to wrap the CEK.
     * @param CEK The key to wrap.
     * @param aug PRNG to use in the operation.
     * @param providerCtx Provider context object.
     * @return byte[] The wrapped CEK.
     * @throws CMSException General exception to thrown in case an exception happens.
     **/

    public static byte[] wrapRc2(byte[] wrappingKey, byte[] CEK,
        SecureRandom aug, ProviderContext providerCtx)
    throws CMSException
    {
        AbstractCipherEngine cipher = null;
        Digest digest = null;
        if( wrappingKey.length != 16 )
            throw new IllegalArgumentException( "RC2 wrapping keys must be 16 bytes long" );
        
        /*
         * 1- Generate random padding so that the length octet plus the CEK
         * fill a multiple of 8 bytes.
         */
        int temp = CEK.length + 1;
        int paddingLength = (( temp % blockSize ) == 0 )?0:( blockSize -( temp % blockSize ) );
        byte padding[] = new byte[paddingLength];
        aug.nextBytes(padding);
        try
        {
            /*
             * 2- Construct a hidden key block, hblock, consisting of the length of the CEK,
             * followed by the CEK, and then padding the block so that the length is a multiple of 8
             * by adding as few octets as are required. 
             */
            byte[] hblock = new byte[CEK.length+1+paddingLength + blockSize];
            
            hblock[0] = (byte)CEK.length;
            System.arraycopy(CEK, 0, hblock, 1, CEK.length);
            System.arraycopy(padding, 0, hblock, CEK.length+1, paddingLength);

            /*
             * 3- Compute a 160 bit SHA-1 digest over the hblock.
             */
            digest = CryptoFactory.createDigest(digestAlgorithm, 
                    providerCtx, CipherMode.DEFAULT);
            
            digest.engineUpdate(hblock, 0, CEK.length+1+padding.length);
            byte[] sha = digest.engineDigest();
            
            /*
             *   hblock = Length (1) || CEK (n) || Padding (p) || Checksum (8)
             */
            System.arraycopy(sha, 0, hblock, CEK.length+1+padding.length, blockSize);
            
            /*
             * 4- Encrypt the hblock with RC2 in CBC mode using a random 8 byte IV.
             */
            cipher = (AbstractCipherEngine)CryptoFactory.createCipher( rc2Algorithm,
                    providerCtx, CipherMode.DEFAULT );
            cipher.engineSetMode( cbcMode );
            cipher.engineSetPadding( noPadding );
            SecretKey key = new SecretKeySpec( wrappingKey, rc2Algorithm );

            byte iv[] = new byte[blockSize];
            aug.nextBytes(iv);

            RC2ParameterSpec params = new RC2ParameterSpec( 128, iv );
            cipher.engineInit( Cipher.ENCRYPT_MODE, key, params, aug );
            byte[] encCEK = cipher.engineUpdate( hblock, 0, hblock.length );

            /*
             * 5- Build XCEK from the reversed encrypted hblock followed by the
             * reversed IV, then re-encrypt it with RC2 using the IV constant.
             */
            byte[] XCEK = new byte[blockSize+encCEK.length];
            int j = 0;
            for( int i = encCEK.length -1; i >= 0; i-- )
                XCEK[j++] = encCEK[i];
            for( int i = iv.length-1; i >= 0; i-- )
                XCEK[j++] = iv[i];

            cipher.engineInit( Cipher.ENCRYPT_MODE, key, new RC2ParameterSpec( 128, defaultIv ), aug );
            byte[] result = cipher.engineUpdate( XCEK, 0, XCEK.length );
            return( result );
        } catch (Exception e) 
        {
            throw new CMSException("problem wrapping the CEK with RC2 (RFC3217)");
        }
        finally
        {
            if( digest != null )
                digest.clearSensitiveData();
            if( cipher != null )
                cipher.clearSensitiveData();
        }
    }
    /**
     * Unwrap a CEK using the steps specified by RFC3217.
     * unwrapping is done by calculating a SH1 digest and comparing with the digest included in
     * the encrypted CEK.
     * 
     * @param wrapedCEK the wrapped key.
     * @param wrappingKey the key used to wrap the key.
     * @param effectiveKeyBits Amount of bits the key can use.
     * @param providerCtx Provider context.
     * @return the Unwrap CEK
     * @throws CMSException Exception type thrown in case any problem unwrapping the key.
     */
    public static byte[] unwrapRc2(byte[] wrapedCEK, byte[] wrappingKey,
        int effectiveKeyBits, ProviderContext providerCtx)
    throws CMSException
    {
        AbstractCipherEngine cipher = null;
        Digest digest = null;
        int encryptedLen = wrapedCEK.length;
        if( ( encryptedLen%blockSize) > 0 )
            throw new CMSException( "wrapped key is not a multiple of 8 bytes length" );
        if( wrappingKey.length != 16 )
            throw new CMSException( "RC2 unwrapping key must be 16 bytes long" );

        try
        {
            // Unwrap the Encrypted CEK
            cipher = (AbstractCipherEngine)CryptoFactory.createCipher( rc2Algorithm,
                    providerCtx, CipherMode.DEFAULT );
            cipher.engineSetMode( cbcMode );
            cipher.engineSetPadding( noPadding );
            SecretKey key = new SecretKeySpec( wrappingKey, rc2Algorithm );
            cipher.engineInit( Cipher.DECRYPT_MODE, key, new RC2ParameterSpec( effectiveKeyBits, defaultIv ), null );
            byte[] temp = cipher.engineUpdate( wrapedCEK, 0, encryptedLen );
            
            /*
             * The last 8 bytes hold the reversed IV, the bytes before them
             * the reversed encrypted hblock.
             */
            byte xtempi[] = new byte[ encryptedLen - blockSize];
            byte xivi[] = new byte[ blockSize ];
            int k = encryptedLen -1;
            for( int i = 0; i < blockSize; )
                xivi[i++] = temp[k--];
            for( int j = 0; j < xtempi.length; j++)
                xtempi[j] = temp[k--];
        
            // Decrypt the second phase
            cipher.engineInit( Cipher.DECRYPT_MODE, key, new RC2ParameterSpec( effectiveKeyBits, xivi  ), null );
            byte[] hblock = cipher.engineUpdate( xtempi, 0, xtempi.length );
            
            /*
             * Verify the SHA-1 checksum.
             */
            int paddingLen = hblock[0];
            if( paddingLen < 0 )
                paddingLen = -1*paddingLen;
            int padL = 1+paddingLen;
            int tt = padL%blockSize;
            int sz = (tt ==0)?0:(blockSize - tt );
            digest = CryptoFactory.createDigest(digestAlgorithm,
                    providerCtx, CipherMode.DEFAULT);

            digest.engineUpdate(hblock, 0, padL + sz);
            tt = sz + padL;
            byte[] sha = digest.engineDigest();
            for( int i = 0; i < blockSize; i++ )
            {
                if( sha[i] != hblock[i+tt ] )
                    throw new CMSException( );
            }
            byte[] result = new byte[ paddingLen ];
            System.arraycopy( hblock, 1, result, 0, paddingLen );
            return( result );
        }catch( Exception e )
        {
            throw  new CMSException( "Unable to unwrap the CEK with RC2 (RFC3217)" );
        }
        finally {
            if( cipher != null )
                cipher.clearSensitiveData();
            if( digest != null )
                digest.clearSensitiveData();
        }
    }
   
    /**
     * Wraps the CEK using DESede as specified by RFC3217.
     * 
     * @param wrappKey2Key Key used to wrap the CEK.
     * @param CEK Content encryption key to be wrapped.
     * @param aug PRNG to use. 
     * @param providerCtx Provider context to use.
     * @return the wrapped key.
     * @throws CMSException the Exception thrown if any problems wrapping the key happen.
     */
    public static byte[] wrapDesede(byte[] wrappKey2Key, byte[] CEK,
        SecureRandom aug, ProviderContext providerCtx)
    throws CMSException
    {
        Digest sha1 = null;
        AbstractCipherEngine cipher = null;
        SecretKey key = null;

        int cekLen = CEK.length;
        if (cekLen == 24) {
            if( wrappKey2Key.length != 24 )
                throw new CMSException("To wrap a 3 key DEDede key a 3 key DESede key has to be used (24 bytes long).");
        }
        else if( cekLen == 16 )
        
        {
            ; // There is not check for two key DESede
        }
        else
        {
            throw new CMSException( "Only 2 (16 bytes) or 3 (24 bytes) key DESede keys can be wrapped using DESede." );
        }
        try
        {
            /*
             * 1- Adjust the parity of the CEK.
             */
            key = new DesKeyTranslator( providerCtx, CipherMode.DEFAULT ).engineTranslateKey(
                    new SecretKeySpec( CEK, desedeAlgorithm ) );
            byte[] CEKParityAdjusted = key.getEncoded();
            
            /*
             * 2- Construct a hidden key block, hblock, consisting of the CEK, followed
             *  by the 8 byte checksum. A two key CEK has its first key repeated.
             */
            byte hblock[] = new byte[32];
            if( CEKParityAdjusted.length == 16 )
            {
                System.arraycopy( CEKParityAdjusted, 0, hblock, 0, 16 );
                System.arraycopy( CEKParityAdjusted, 0, hblock, 16, 8 );
            } else
            {
                System.arraycopy(CEKParityAdjusted, 0, hblock, 0, 24);
            }
            /*
             * 3- Compute a 160 bit SHA-1 digest over the hblock.
             */
            sha1 = CryptoFactory.createDigest(digestAlgorithm, 
                    providerCtx, CipherMode.DEFAULT);

            sha1.engineUpdate(hblock, 0, 24); // Always use 24 byte even is key is 
                                              // a two key DESede.
            byte[] sha = sha1.engineDigest();
	   
            System.arraycopy(sha, 0, hblock, 24, 8);
	   
            /*
             * 4- Encrypt the hblock with DESede in CBC mode using a random 8 byte IV.
             */
            cipher = (AbstractCipherEngine)CryptoFactory.createCipher( desedeAlgorithm,
                        providerCtx, CipherMode.DEFAULT );
            cipher.engineSetMode( cbcMode );
            cipher.engineSetPadding( noPadding );
            SecretKey wrapKey = new SecretKeySpec( wrappKey2Key, desedeAlgorithm );

            byte iv[] = new byte[blockSize];
            aug.nextBytes(iv);

            IvParameterSpec params = new IvParameterSpec(iv);
            cipher.engineInit( Cipher.ENCRYPT_MODE, wrapKey, params, aug );
            byte[] encCEK = cipher.engineUpdate( hblock, 0, hblock.length );

            /*
             * 5- Build the 40 byte XCEK from the reversed encrypted hblock followed
             * by the reversed IV, then re-encrypt it with DESede using the IV constant.
             */
            byte[] XCEK = new byte[blockSize+encCEK.length];
            int j = 0;
            for( int i = encCEK.length -1; i >= 0; i-- )
                XCEK[j++] = encCEK[i];
            for( int i = iv.length-1; i >= 0; i-- )
                XCEK[j++] = iv[i];

            cipher.engineInit( Cipher.ENCRYPT_MODE, wrapKey, new IvParameterSpec( defaultIv ), aug );
            byte[] result = cipher.engineUpdate( XCEK, 0, XCEK.length );
            return( result );
        } catch (Exception e)
        {
            throw new CMSException( "Problem wrapping the CEK with DESede (RFC3217)" );
        }
        finally {
            if( sha1 != null )
                sha1.clearSensitiveData();
            if( cipher != null )
                cipher.clearSensitiveData();
            ArrayWiper.wipe(key);
        }
    }
    /**
     * Unwrap a DESede wrapped key as defined by Rfc3217.
     * Decryption and validation of the digest included in the encrypted key is done
     * during the these steps.
     * 
     * @param wrappedKey The DESede encrypted key.
     * @param wrappingKey Key used to encrypt the key.
     * @param providerCtx Provider context.
     * @return the Key unwrapped/decrypted key.
     * @throws CMSException Exception type returned in case some problems in the decryption or 
     * verification of the key happen.
     */
    public static byte[] unwrapDesede(byte[] wrappedKey, byte[] wrappingKey,
                ProviderContext providerCtx )
        throws CMSException
    {
        Digest sha1 = null;
        AbstractCipherEngine cipher = null;

        if( wrappedKey.length != 40 )
            throw new CMSException( "DESede wrapped key is not 40 bytes long." );

        try
        {
            // Unwrap the Encrypted CEK
            cipher = (AbstractCipherEngine)CryptoFactory.createCipher( desedeAlgorithm,
                    providerCtx, CipherMode.DEFAULT );
            cipher.engineSetMode( cbcMode );
            cipher.engineSetPadding( noPadding );
            SecretKey key = new SecretKeySpec( wrappingKey, desedeAlgorithm );
            cipher.engineInit( Cipher.DECRYPT_MODE, key, new IvParameterSpec( defaultIv ), null );
            byte[] temp = cipher.engineUpdate( wrappedKey, 0, wrappedKey.length );

            byte xtempi[] = new byte[ 32 ];
            byte newiv[] = new byte[ 8 ];

            int k = wrappedKey.length -1;
            for( int i = 0; i < 8;)
                newiv[i++] = temp[k--];
            for( int j = 0; j < xtempi.length; j++ )
                xtempi[j] = temp[k--];

            cipher.engineInit( Cipher.DECRYPT_MODE, key, new IvParameterSpec( newiv ), null );
            byte[] hblock = cipher.engineUpdate( xtempi, 0, xtempi.length );

            /*
             * Verify the SHA-1 checksum.
             */
            sha1 = CryptoFactory.createDigest( digestAlgorithm,
                    providerCtx, CipherMode.DEFAULT );
            sha1.engineUpdate( hblock, 0, 24 );
            byte[] sha = sha1.engineDigest();
            for( int i = 0; i < 8; i++ )
            {
                if( sha[i] != hblock[i+24] )
                    throw new CMSException();
            }
            byte[] result = new byte[24];
            System.arraycopy( hblock, 0, result, 0, 24 );
            return( result );
        }catch( Exception e )
        {
            throw  new CMSException( "Unable to unwrap the CEK with DESede (RFC3217)" );
        }
        finally {
            if( sha1 != null )
                sha1.clearSensitiveData();
            if( cipher != null )
                cipher.clearSensitiveData();
        }
    }
}
