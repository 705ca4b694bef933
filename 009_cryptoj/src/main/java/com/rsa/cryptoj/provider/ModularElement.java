/*
 * Arithmetic contract for elements with a settable size. Elements are read from and written to a
 * ValueBuffer and can be turned into a BigNumberWords or a FieldElement. The arithmetic methods
 * return nothing and take their operands as arguments. Implementations must be serializable and
 * resettable.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

public interface ModularElement extends Resettable, Serializable {

    public void setSize(int size);

    public int getSize();

    public void assign(ModularElement value);
    
    public void readFrom(ValueBuffer input, int size);

    public int[] readRange(ValueBuffer input, int size, int skip);

    public BigNumberWords toNumber();

    public void add(ModularElement src1, ModularElement src2);

    public void subtract(ModularElement src1, ModularElement src2);

    public void negate(ModularElement value);

    public void multiplyAdd(ModularElement A, ModularElement B, ModularElement C);
    
    public void multiply(ModularElement A, ModularElement B);

    public void writeTo(ValueBuffer output, int skip, ModularElement working);

    public FieldElement generate(ValueBuffer output, EcCurveParams params);
    
    public void setBit(int bit);
    
    public void clearBit(int bit);
}
