package com.rsa.cryptoj.provider;


import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * This class is used to perform Known-Answer-Tests of an
 * AES cipher implementation.
 * <P>
 */

final class AesCipherRunner extends AbstractKatRunner
{
  private static final String ALGORITHM_NAME = "AES";
  
   /**
    * This run() method is coded to test any of the AES ciphers.
    *
    * @param   op       value is 0 for encrypt, otherwise decrypt.
    * @param   mode     name of mode, which is used as the second part of the
    *                   transformation name.
    * @param   keySize  key length in bits
    * @param   key      byte array holding the key
    * @param   iv       byte array holding the initial value
    *
    * @param   count    count of number of blocks
    * @param   input    byte array holding the input data.
    * @param   output   byte array receiving the output data.
    *
    * @return  true; failures are thrown as SecurityException
    */
   protected boolean run(
      int    op,
      String mode,
      int    keySize,
      byte[] key,
      byte[] iv,
      int    count,
      byte[] input,
      byte[] output)
      {

    Cipher c = null;
    SecretKeySpec secretKey = null;
    SecretKey keyObject = null;

    try
      {
      SecretKeyFactory skf;

      // With NoPadding, input must be whole 16-byte blocks. count=2 processes 32 bytes.
      String   standardAlgName = ALGORITHM_NAME + "/" + mode + "/" + "NoPadding";
      c = Cipher.getInstance(standardAlgName, ProviderFactory2.defaultProvider);
      skf = SecretKeyFactory.getInstance(ALGORITHM_NAME, ProviderFactory2.defaultProvider);
  	  
      secretKey = new SecretKeySpec (key, ALGORITHM_NAME);
      keyObject = skf.generateSecret (secretKey);
  	
      IvParameterSpec ivps = new IvParameterSpec(iv);
      if (op == 0)
        {
         c.init (Cipher.ENCRYPT_MODE, keyObject, ivps);
         c.update( input,  0, (count*16), output, 0);
        }
      else
        {
         c.init (Cipher.DECRYPT_MODE, keyObject, ivps);
         // GCM decryption input also carries the 16-byte tag
    	   if( mode.equals("GCM") == false )	
    	   {
               c.update( input, 0, (count*16), output, 0);
           }
           else
           {
	           	// With count=2 this reads 48 bytes, so input must hold that many.
	           	c.update( input, 0, 16 + (count*16), output, 0);
           }
        }
     }
   catch (Exception e)
          {
          // Any failure, including arrays too short for count, surfaces as a SecurityException
          // carrying the original text.
          throw new SecurityException("" + e);
          }
   finally
   {
       // Runs on success and failure alike. Any of the three may still be null if setup failed
       // early.
       ArrayWiper.wipe(c);
       ArrayWiper.wipe(secretKey);
       ArrayWiper.wipe(keyObject);
   }
   
   return true;

  }
}
