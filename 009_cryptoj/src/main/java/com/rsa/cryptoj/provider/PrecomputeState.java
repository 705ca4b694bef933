/*
 * Mutable holder of three counters and four key objects, with no checks. Each FieldElement2 field
 * comes from its own call to Backend.current().getPrimitives(). The TreeNode field comes from
 * ProviderFactory.getCurrent().createProvider(). Both sources must therefore be usable when an
 * instance is built.
 */
package com.rsa.cryptoj.provider;

class PrecomputeState
{
    /**
     * Counter, offset and length start at zero and are plain values with no range checks.
     */
    private int counter = 0;
    private int offset = 0;
    private int length = 0;
    private FieldElement2 primaryKey = Backend.current().getPrimitives();
    private TreeNode secondaryKey = ProviderFactory.getCurrent().createProvider();
    private FieldElement2 tertiaryKey = Backend.current().getPrimitives();
    private FieldElement2 quaternaryKey = Backend.current().getPrimitives();

    void setCounter(int counter)
    {
        this.counter = counter;
    }

    int getCounter()
    {
        return this.counter;
    }

    void setOffset(int offset)
    {
        this.offset = offset;
    }

    int getOffset()
    {
        return this.offset;
    }

    void setLength(int length)
    {
        this.length = length;
    }

    int getLength()
    {
        return this.length;
    }

    /**
     * Setters store the given reference without copying or validating it, so a stored null is what
     * the getter later returns.
     */
    void setPrimaryKey(FieldElement2 primaryKey)
    {
        this.primaryKey = primaryKey;
    }

    FieldElement2 getPrimaryKey()
    {
        return this.primaryKey;
    }

    void setSecondaryKey(TreeNode secondaryKey)
    {
        this.secondaryKey = secondaryKey;
    }

    TreeNode getSecondaryKey()
    {
        return this.secondaryKey;
    }

    void setTertiaryKey(FieldElement2 tertiaryKey)
    {
        this.tertiaryKey = tertiaryKey;
    }

    FieldElement2 getTertiaryKey()
    {
        return this.tertiaryKey;
    }

    void setQuaternaryKey(FieldElement2 quotenaryKey)
    {
        this.quaternaryKey = quotenaryKey;
    }

    FieldElement2 getQuaternaryKey()
    {
        return this.quaternaryKey;
    }
}
