/*
 * Builds a key object on a binary curve from a random row of a table. createKey passes the curve
 * through prepareParameters, takes a default field element from the buffer factory, and builds a
 * frame by reading one randomly chosen table row, passing it through transformFrame, then squaring
 * it a random number of times below the curve degree. Both hooks return their input unchanged
 * here, so subclasses can override them.
 */
package com.rsa.cryptoj.provider;

class BlockPaddingProcessor extends  BinaryCurveCalculator {
   BlockPaddingProcessor(TxFilter filter, ValueBuffer buffer, FipsContext context) {
      super(filter, buffer, context);
   }

   public KeyInfo createKey(ValueBuffer buffer, TableInfo table, EcCurveParams curve) {
      EcCurveParams params = prepareParameters(curve);
      FieldElement element = params.getBufferFactory().createDefault();
      FieldElement frame = buildFrame(buffer, curve, params, table);
      return CipherFactory3.getInstance().createEngine(params, element, frame, null);
   }

   EcCurveParams prepareParameters(EcCurveParams curve) {
      return curve;
   }

   private FieldElement buildFrame(ValueBuffer buffer, EcCurveParams curve, EcCurveParams params, TableInfo table) {
      BufferFactory bufferFactory = curve.getBufferFactory();
      int blockOffset = pickRandomIndex(buffer, table.getRowCount());
      // The curve must also be a Parameters, or this cast throws ClassCastException.
      int width = ((Parameters) curve).getWordCount();
      // Row r of width w starts at r*w, so row 3 with width 4 reads from 12; the hook is given
      // (rowCount+1)*w.
      FieldElement frame =
              transformFrame(bufferFactory.createFromBytes(table.getData(), blockOffset * width, width), table, table.getRowCount() * width + width, width);
      int rounds = pickRandomIndex(buffer, curve.getDegree());

      for (int i = 0; i < rounds; ++i) {
         frame = frame.square();
      }

      return frame;
   }

   FieldElement transformFrame(FieldElement frame, TableInfo table, int offset, int size) {
      return frame;
   }

   // Draws random values until one passes the range check, then reduces it modulo the bound.
   private int pickRandomIndex(ValueBuffer buffer, int bound) {
      int value;
      int index;
      do {
         value = buffer.intValue();
         // Java's % keeps the sign of value, so a negative draw yields a negative index and is
         // retried; a zero bound throws ArithmeticException.
         index = value % bound;
      } while(index < 0 || (value - index + bound < bound && value - index + bound != 0));

      return index;
   }
}
