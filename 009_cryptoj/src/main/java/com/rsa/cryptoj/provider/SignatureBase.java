/*
 * Base for two-part (r, s) signatures, kept both as byte arrays and as lazily built numbers.
 * setSignature splits a fixed-width input into two halves, and writeSignature joins the parts back
 * into fixed width; other encodings go to the subclass through encodeRaw. getR, getS and isInRange
 * read the numbers, which are converted from the byte parts once and then cached.
 */
package com.rsa.cryptoj.provider;

public abstract class SignatureBase implements BlockTransform2 {
   protected KeyFactoryBase factory = KeyFactoryBase.forCurve(ImplementationType.JAVA);
   byte[][] signatureParts = new byte[2][];
   int componentLength;
   BigNum rValue;
   BigNum sValue;

   protected void setSignature(byte[] sig, int offset, int length) throws BadPaddingException2 {
      // Input must be exactly two components long, and both halves are copied into the part arrays
      // already in signatureParts, which must exist and hold componentLength bytes.
      if(length != this.componentLength * 2) {
         throw new BadPaddingException2("Invald Signature Length");
      } else {
         System.arraycopy(sig, offset, this.signatureParts[0], 0, this.componentLength);
         System.arraycopy(sig, this.componentLength + offset, this.signatureParts[1], 0, this.componentLength);
      }
   }

   public int encodeSignature(int format, byte[] sig, int offset) throws BadPaddingException2, KeyFormatException {
      // Format 1 means fixed-width r followed by s; any other value is passed to the subclass
      // encoding.
      return format == 1?this.writeSignature(sig, offset):this.encodeRaw(sig, offset);
   }

   int writeSignature(byte[] sig, int offset) throws BadPaddingException2 {
      if(this.componentLength * 2 > sig.length - offset) {
         throw new BadPaddingException2("Signature Buffer Too Small");
      } else {
         // Zero-fills the output first, then right-aligns each part in its half; with
         // componentLength 32 and a 31-byte r, r starts at offset + 1 and the leading zero stays.
         System.arraycopy(new byte[this.componentLength * 2], 0, sig, offset, this.componentLength * 2);
         int rPadding = this.componentLength - this.signatureParts[0].length;
         System.arraycopy(this.signatureParts[0], 0, sig, offset + rPadding, this.signatureParts[0].length);
         int sPadding = this.componentLength - this.signatureParts[1].length;
         System.arraycopy(this.signatureParts[1], 0, sig, this.componentLength + offset + sPadding, this.signatureParts[1].length);
         return this.componentLength * 2;
      }
   }

   abstract int encodeRaw(byte[] sig, int offset) throws KeyFormatException;

   public boolean isInRange(BigNum order) {
      this.ensureValues();
      // Valid only when 0 < r < order and 0 < s < order; a zero or too-large value in either
      // component gives false.
      if(!this.rValue.isZero() && this.rValue.compareTo(order) < 0) {
         return this.sValue.isZero()?false:this.sValue.compareTo(order) < 0;
      } else {
         return false;
      }
   }

   private void ensureValues() {
      // Conversion happens only while rValue is null, so later calls return the same cached
      // numbers.
      if(this.rValue == null) {
         this.rValue = this.factory.createPoint();
         this.rValue.setBytes(this.signatureParts[0], 0, this.signatureParts[0].length);
         this.sValue = this.factory.createPoint();
         this.sValue.setBytes(this.signatureParts[1], 0, this.signatureParts[1].length);
      }

   }

   public BigNum getR() {
      this.ensureValues();
      return this.rValue;
   }

   public BigNum getS() {
      this.ensureValues();
      return this.sValue;
   }

   protected void setValues(BigNum r, BigNum s) {
      this.signatureParts[0] = r.toBytes();
      this.signatureParts[1] = s.toBytes();
   }
}
