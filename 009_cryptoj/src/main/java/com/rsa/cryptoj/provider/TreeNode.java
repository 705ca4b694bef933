package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 * Serializable, so the fields of implementations become part of their serialized form. They must
 * also honor the copy and reset contracts.
 */
public interface TreeNode extends Copyable, Resettable, Serializable {


    void setKey(int markValid);

    void setParent(TreeNode lopt);

    void setValue(BigNum push);

    FieldElement2 getLeft();

    FieldElement2 getRight();

    void insertChild(TreeNode n1, int n, TreeNode n2);

    void replaceChild(TreeNode n1, int n, TreeNode n2);

    void removeChild(TreeNode p, int n, TreeNode v);

    void attach(FieldElement2 p, int n, TreeNode v);

    void detach(TreeNode n1, int n, TreeNode n2);

    void setNext(TreeNode qs);

    void setElement(int plusOne, FieldElement2 nt);

    void setEntry(BigNum value, int prev, TreeNode current);

    void setChild(int adjustGCDsItemCount, TreeNode removeMinElement);

    ImplementationType getType();

    

}
