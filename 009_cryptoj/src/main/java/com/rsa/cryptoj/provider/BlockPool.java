package com.rsa.cryptoj.provider;

/**
 * Manages a pool of blocks.
 *
 */
public class BlockPool implements ParameterStore {
    /** An array of blocks to store the results  */
    private TreeNode[] blocks;
    /** The current position in the pool.  */
    private int position;
    /** The factory used to create base objects for this pool */
    private ProviderFactory blockFactory;

   /**
    * Class constructor.
    */
    public BlockPool() {
        // The factory is read once here, so later changes to the current factory do not affect
        // this pool.
        blockFactory = ProviderFactory.getCurrent();
    }

    /** 
     * Construct a pool of the specified size.
     * The pool is made one larger than the given size.
     * @param newSize the new size for the block pool
     */
    public BlockPool(int newSize) {
        blockFactory = ProviderFactory.getCurrent();
        // One slot larger than asked, e.g. BlockPool(4) holds 5 blocks.
        resize(newSize);
    }

    /**
     * Get an object from the pool
     * @param  n  the position of the desired object
     * @return    the n'th object in the pool
     */
    public TreeNode getBlock(int n) {
        // Only the array's own bounds apply; n runs from 0 to getBlockCount() - 1.
        return blocks[n];
    }

    /**
     * Resets the pool to hold newSize + 1 newly created objects.
     * @param newSize   The number of objects to hold in the pool.
     */
    public void resize(int newSize) {
        // clear out the pool before we resize it
        reset();
        
        // resize(n) gives n + 1 newly created blocks and puts the position back to 0.
        blocks = new TreeNode[newSize + 1];
        for (int n = 0; n < blocks.length; ++n) {
            blocks[n] = blockFactory.createProvider();
        }
        position = 0;
    }

    /**
     * @return  the current position in the pool
     */
    public int getPosition() {
        return position;        
    }
    
    /** 
     * @param pos   the new position in the pool
     */
    public void setPosition(int pos) {
        // Not checked against the pool size.
        position = pos;
    }

    /**
     * @return  the number of blocks in the pool
     */
    public int getBlockCount() {
        return blocks.length;
    }

   /**
    * Create deep copy.
    */
    public Object clone() {
        BlockPool clonePool;

        try {
            // super.clone is shallow, so the clone gets its own array, filled through
            // IntArrays.copyInto.
            clonePool = (BlockPool)super.clone();
        } catch (final CloneNotSupportedException cse) {
            throw new DataException(
                "Object.clone() unexpectedly threw CloneNotSupportedException.", cse);
        }

        // allocate the block array for the clone
        clonePool.blocks = new TreeNode[blocks.length];
        
        // clone the blocks
        IntArrays.copyInto(blocks, clonePool.blocks);

        return clonePool;
    }

    /**
     * Clear out the pool and zeroize the contents.
     */
    public void reset() {
        // Wipes the current blocks but keeps the array.
        ArrayWiper.wipeAll(blocks);
        position = 0;
    }

}
