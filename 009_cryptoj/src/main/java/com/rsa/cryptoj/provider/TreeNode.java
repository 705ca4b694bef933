package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 * A complex number over two FieldElement2 (its implementation is PolyPair, whose member names these are).
 * Serializable, so the fields of implementations become part of their serialized form. They must
 * also honor the copy and reset contracts.
 */
public interface TreeNode extends Copyable, Resettable, Serializable {


    void shiftLeft(int value);

    void copyFrom(TreeNode src);

    void applyMask(BigNum value);

    FieldElement2 getFirst();

    FieldElement2 getSecond();

    void multiplyAdd(TreeNode a, int prec, TreeNode b);

    void multiplySub(TreeNode a, int prec, TreeNode b);

    void multiplyCross(TreeNode a, int prec, TreeNode b);

    void accumulateInto(FieldElement2 val, int prec, TreeNode other);

    void divide(TreeNode a, int prec, TreeNode b);

    void invert(TreeNode dst);

    void squareInto(int prec, FieldElement2 dst);

    void applyRotations(BigNum b, int prec, TreeNode dst);

    void raisePower(int prec, TreeNode dst);

    ImplementationType newElement();

    

}
