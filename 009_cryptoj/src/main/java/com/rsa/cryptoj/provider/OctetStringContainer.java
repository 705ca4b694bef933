/*
 * BER element for an octet string that can point at a slice of a caller's array. Each constructor
 * sets the same flag bit. The data-bearing constructors record dataLen as length, and they attach
 * the slice and set a status bit only when data is non-null and hasData is true.
 */
package com.rsa.cryptoj.provider;

public class OctetStringContainer extends BerElement {
   public OctetStringContainer(int tag) {
      // Defaults the buffer size to 1024.
      this(tag, 1024);
   }

   OctetStringContainer(int tag, int bufferSize) {
      super(tag, bufferSize);
      this.flags |= 67108864;
   }

   public OctetStringContainer(int tag, boolean hasData, int tagClass, int options, byte[] data, int dataOffset, int dataLen) throws BerException {
      super(tag, hasData, tagClass, 1024, options);
      this.flags |= 67108864;
      this.length = dataLen;
      if (data != null && hasData) {
         this.setData(data, dataOffset, dataLen);
         this.status |= 131072;
      }
   }

   public OctetStringContainer(int tag, boolean hasData, int tagClass, byte[] data, int dataOffset, int dataLen) throws BerException {
      this(tag, hasData, tagClass, data, dataOffset, dataLen, 1024);
   }

   OctetStringContainer(int tag, boolean hasData, int tagClass, byte[] data, int dataOffset, int dataLen, int bufferSize) throws BerException {
      super(tag, hasData, tagClass, bufferSize);
      this.flags |= 67108864;
      this.length = dataLen;
      if (data != null && hasData) {
         this.setData(data, dataOffset, dataLen);
         this.status |= 131072;
      }
   }

   boolean matches(BerElement other) {
      return other instanceof OctetStringContainer;
   }

   /**
    * Builds an empty element of the same kind; returns null if that constructor throws
    * BerException.
    */
   BerElement copy() {
      try {
         return new OctetStringContainer(this.flags, true, this.tagClass, (byte[])null, 0, 0);
      } catch (BerException e) {
         return null;
      }
   }

   /**
    * Requires 0 <= dataOffset < data.length and dataOffset + dataLen <= data.length. For example,
    * a 10-byte array with offset 8 and length 3 fails because 11 > 10, and an empty array fails
    * for any offset.
    */
   private void setData(byte[] data, int dataOffset, int dataLen) throws BerException {
      this.data = data;
      if (dataOffset >= 0 && dataOffset < data.length) {
         this.offset = dataOffset;
         if (dataLen < 0 || dataOffset + dataLen > data.length) {
            throw new BerException("OctetStringContainer.setData: dataLen is out of range.");
         }
      } else {
         throw new BerException("OctetStringContainer.setData: dataOffset is out of range.");
      }
   }
}
