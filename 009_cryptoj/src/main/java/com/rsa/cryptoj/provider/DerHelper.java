/*
 * Moves two integers into and out of a four-element DER sequence: a leading integer, the two
 * values, then a SecureRandomEngineD element. decodeBlocks builds the sequence around the given
 * arrays, parses it and reads it into output. copyBlocks BER-decodes an encoding and writes each
 * value into a fixed-width buffer.
 */
package com.rsa.cryptoj.provider;

final class DerHelper {
   static int decodeBlocks(byte[] first, byte[] second, byte[] output, int outputOffset) throws BerException {
      IntegerElement version = new IntegerElement(0, true, 0);
      SecureRandomEngineD endMarker = new SecureRandomEngineD();
      IntegerValueElement firstValue = new IntegerValueElement(0, true, 0, first, 0, first.length, true);
      IntegerValueElement secondValue = new IntegerValueElement(0, true, 0, second, 0, second.length, true);
      BerElement[] elements = new BerElement[]{version, firstValue, secondValue, endMarker};
      DerSequence sequence = new DerSequence(elements);
      sequence.parse();
      return sequence.readInto(output, outputOffset);
   }

   /**
    * first and second must each hold at least valueLength bytes.
    */
   static void copyBlocks(byte[] encoding, int offset, int valueLength, byte[] first, byte[] second) throws BerException {
      IntegerElement version = new IntegerElement(0);
      SecureRandomEngineD endMarker = new SecureRandomEngineD();
      IntegerValueElement firstValue = new IntegerValueElement(0);
      IntegerValueElement secondValue = new IntegerValueElement(0);
      BerElement[] elements = new BerElement[]{version, firstValue, secondValue, endMarker};
      ASN1Codec.berDecode(encoding, offset, elements);
      copyTail(firstValue, first, valueLength);
      copyTail(secondValue, second, valueLength);
   }

   // Writes the value right-aligned into size bytes, dropping leading bytes when it is longer.
   private static void copyTail(IntegerValueElement element, byte[] dest, int size) {
      // Example with size 4: a 2-byte value gives pad 2 and lands at dest[2..3], leaving
      // dest[0..1] as they were; a 6-byte value gives pad -2, so the copy starts two bytes in and
      // keeps the last 4.
      int pad = size - element.length;
      if (element.length <= size) {
         System.arraycopy(element.data, element.offset, dest, pad, element.length);
      } else {
         System.arraycopy(element.data, element.offset - pad, dest, 0, size);
      }

   }
}
