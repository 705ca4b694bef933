package com.rsa.cryptoj.jce;

import com.rsa.cryptoj.provider.ASN1Codec;
import com.rsa.cryptoj.provider.BerElement;
import com.rsa.cryptoj.provider.BerException;
import com.rsa.asn1.AlgorithmID;
import com.rsa.asn1.EncodedContainer;
import com.rsa.cryptoj.provider.SecureRandomEngineD;
import com.rsa.cryptoj.provider.ObjectIdElement;
import com.rsa.cryptoj.provider.OctetStringContainer;
import com.rsa.cryptoj.provider.IntegerElement;
import com.rsa.jsafe.JSAFE_InputException;
import com.rsa.jsafe.JSAFE_UnimplementedException;

public final class AlgorithmId extends AlgIdBase {
   private AlgorithmId(String algorithm, String transformation) {
      super(algorithm, transformation, (String)null);
   }

   public int indexOf(int value) {
      return CipherEngine2.outputSize(this.transformation, value);
   }

   /**
    * Returns null instead of throwing when the identifier cannot be encoded.
    */
   public byte[] derEncode() {
      try {
         return AlgorithmID.derEncodeAlgID(this.getAlgorithm(), 11, (String)null, 0, 0);
      } catch (BerException e) {
         return null;
      }
   }

   public int crypt(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset) {
      return CipherEngine2.process(this.transformation, input, inputOffset, inputLength, output, outputOffset);
   }

   /**
    * Decodes the identifier at offset and maps it to its transformation. Decode failures come out
    * as JSAFE_UnimplementedException.
    */
   public static AlgorithmId fromBer(byte[] data, int offset) throws JSAFE_UnimplementedException {
      try {
         String algorithm = AlgorithmID.berDecodeAlgID(data, offset, 11, (String)null);
         return new AlgorithmId(algorithm, AlgorithmNames.toTransformation(algorithm));
      } catch (BerException e) {
         throw new JSAFE_UnimplementedException("Could not decode BER(" + e.getMessage() + ")");
      }
   }

   public static AlgorithmId fromName(String algorithm) {
      return new AlgorithmId(algorithm, AlgorithmNames.toTransformation(algorithm));
   }

   /**
    * Expects SEQUENCE { SEQUENCE { OID, parameters }, OCTET STRING } and returns a copy of the
    * OCTET STRING content. Each SecureRandomEngineD closes one SEQUENCE, so the array order must match
    * this nesting.
    */
   public static byte[] berDecodeContent(byte[] data, int offset) throws JSAFE_InputException {
      IntegerElement outerSequence = new IntegerElement(0);
      IntegerElement algorithmSequence = new IntegerElement(0);
      SecureRandomEngineD end = new SecureRandomEngineD();
      ObjectIdElement oid = new ObjectIdElement(0, 11);
      EncodedContainer parameters = new EncodedContainer(77824);
      OctetStringContainer octetString = new OctetStringContainer(0);
      BerElement[] containers = new BerElement[]{outerSequence, algorithmSequence, oid, parameters, end, octetString, end};

      try {
         ASN1Codec.berDecode(data, offset, containers);
      } catch (BerException e) {
         throw new JSAFE_InputException("Could not decode BER. (" + e.getMessage() + ")");
      }

      // Only length bytes from offset are copied, so the result holds the string's content
      // and nothing around it.
      byte[] content = new byte[octetString.length];
      System.arraycopy(octetString.data, octetString.offset, content, 0, octetString.length);
      return content;
   }

   public static int nextOffset(byte[] data, int offset) throws JSAFE_UnimplementedException {
      try {
         return AlgorithmID.findNextOffset(data, offset, 11);
      } catch (BerException e) {
         throw new JSAFE_UnimplementedException("Could not read BER data.(" + e.getMessage() + ")");
      }
   }
}
