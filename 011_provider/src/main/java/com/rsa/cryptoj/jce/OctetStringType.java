/*
 * Defines the OCTET STRING type as one shared INSTANCE, with tagged variants made through
 * withTagging. Values come from a byte array, which is wrapped as it is, or from a ByteBuffer,
 * whose bytes BufferUtil extracts. Other inputs go to the superclass, and null is rejected.
 */
package com.rsa.cryptoj.jce;

import java.nio.ByteBuffer;

public final class OctetStringType extends AbstractAsn1Type {
   public static final OctetStringType INSTANCE = new OctetStringType();

   private OctetStringType(int tagNumber, int tagClass, String name) {
      super(tagNumber, tagClass, 4, name);
   }

   private OctetStringType() {
      this(-1, 4, (String)null);
   }

   @Override
   Asn1Node fromValue(Object content) {
      if(content == null) {
         throw new IllegalArgumentException("The content parameter is null.");
      } else if(content instanceof ByteBuffer) {
         return new OctetStringValue(this, BufferUtil.toBytes((ByteBuffer)content));
      } else {
         // A byte array is wrapped without copying. Any other type falls to the superclass, which
         // decides whether to accept it.
         return (Asn1Node)(content instanceof byte[]?new OctetStringValue(this, (byte[])((byte[])content)):super.fromValue(content));
      }
   }

   @Override
   Asn1Tag withTagging(int tagNumber, int tagClass, String name) {
      // Each tagging call builds a new instance, so INSTANCE keeps its default tagging.
      return new OctetStringType(tagNumber, tagClass, name);
   }

   @Override
   public String toString() {
      return super.toString() + "OCTET STRING";
   }

   @Override
   Asn1Node fromBytes(byte[] content) {
      if(content == null) {
         throw new IllegalArgumentException("The content parameter is null.");
      } else {
         return new OctetStringValue(this, content);
      }
   }
}
