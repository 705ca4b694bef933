package com.rsa.cryptoj.provider;

/**
 * Merely transmits the text.
 */
public abstract class NoPadding extends AbstractAlgorithmSpec {
    public String getPaddingName() {
        return "NoPad";
    }

    public boolean isStreaming() {
        return true;
    }
    
    public boolean isStreaming2() {
        return false;
    }
    

    /**
     * Default.
     *
     * @param inputSize
     * @param maxUpdateAvailable
     * @return always 0
     */
    public int getOutputLength( int inputSize, int maxUpdateAvailable) {
        return 0;
    }

    /**
     * Default.
     *
     * @param inputSizeRemaining
     * @return always -1
     */
    public int blockSize( int inputSizeRemaining) {
        // -1 means no fixed block size, which padFinal treats as nothing to check.
        return -1;
    }

    /**
     * Rejects final input that would need padding.
     *
     * @param entities1
     * @param offset 
     * @param len 
     * @param paddingSize the block size
     * @param entities2
     * @param entities3
     * @return always 0
     * @throws CryptoException2 if <code>len</code> is neither 0 nor the known block size
     */
    public int padFinal(
                    byte[] entities1,
                    int offset,
                    int len,
                    int paddingSize,
                    Object entities2,
                    ValueBuffer entities3) throws CryptoException2 {
        // Empty final input, or an unknown block size of -1, needs no check.
        if (len == 0 || paddingSize == -1) {
            return 0;
        }

        // Only a whole block passes: with block size 8, a 5-byte remainder throws.
        if (len != paddingSize) {
            throw new CryptoException2("The input requires padding, but NoPad was instantiated.");
        }
        
        return 0;
    }

    /**
     * Default.
     * @param entities1
     * @param offset
     * @param len
     * @param entities2
     * @return <code>len</code>
     * @throws CryptoException2
     */
    public int getPadLength(
                    byte[] entities1,
                    int offset,
                    int len,
                    Object entities2) throws CryptoException2 {
        // No pad bytes are added, so the whole input length counts as data.
        return len;
    }

    public void checkInput(
                    byte[] input,
                    int offset,
                    int len) throws KeyFormatException, SecurityParamException {
    }
}
