/*
 * Holds an ASN.1 node's body as a byte array, whose length the superclass receives with the tag.
 * Both encoding methods write those bytes under the content tag. Equality compares only the bytes,
 * so nodes with different tags or subclasses but equal content are equal.
 */
package com.rsa.cryptoj.jce;

import java.util.Arrays;

abstract class ByteContent extends Asn1Node {
   /**
    * Kept as the caller's array, not a copy, so later changes to it show up in encoding and
    * equality.
    */
   final byte[] content;

   /**
    * A null content throws NullPointerException here, since its length is read before it is
    * stored.
    */
   ByteContent(Asn1Tag tag, byte[] content) {
      super(tag, content.length, true);
      this.content = content;
   }

   @Override
   void encodeBody(DerOutputStream out) {
      this.writeContent(out);
   }

   @Override
   void writeContent(DerOutputStream out) {
      out.write(Asn1Tags.contentTag(), this.content, 0, this.content.length);
   }

   @Override
   public boolean equals(Object other) {
      if(other != null && other instanceof ByteContent) {
         ByteContent that = (ByteContent)other;
         return Arrays.equals(this.content, that.content);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return BufferUtil.hash(this.content);
   }
}
