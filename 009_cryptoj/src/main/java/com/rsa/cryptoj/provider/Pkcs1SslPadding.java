package com.rsa.cryptoj.provider;

/**
 * This class represents an implementation of the PKCS#1 SSL padding scheme.
 */
public final class Pkcs1SslPadding
extends AbstractAlgorithmSpec implements CipherBlockOps {
    
    /* Error messages */
    private static final String UNPAD_ERROR_MESSAGE =
        "Cannot perform unpadding: incorrect format";
    private static final String PAD_ERROR_MESSAGE =
        "Cannot perform padding: not enough space";
    
    /**
     * Returns a reference to the singleton objects that represents
     * this padding scheme.
     * 
     * 
     * @return  the singleton object that represents this padding scheme.
     */
    public AlgorithmBase getAlgorithmSpec() {
        return PadScheme.PKCS1_SSL;
    }
    
    /**
     * Returns the name of this pad scheme
     * 
     * 
     * @return the name of this pad scheme
     */
    public String getName() {
        return "PKCS1BlockSSLPad";
    }

    /**
     * Calculates the number of pad octets required to pad message
     * to block length size.
     *
     * 
     * @param msgLength message length.
     * @param blockLength block length.
     * @return the number of pad octets required to pad message to block
     * length size, or -1 if the message does not fit.
     */
    public int getPaddingLength(int msgLength, int blockLength) {
        
        // Layout is 00 02, random nonzero bytes, eight 0x03 bytes, 00, then the data. That gives
        // 11 bytes of fixed overhead. Example: block 128 with data 48 gives padding 80.
        if (blockLength < 12 || msgLength > blockLength - 11) {
            return -1;
        }
        
        // The count covers everything except the data: header, random bytes, the 0x03 run and the
        // separator.
        return blockLength - msgLength;
    }

    /**
     * Calculates the maximum amount of data that can be encoded into
     * a block.
     *
     * 
     * @param blockLength block length.
     * @return the maximum amount of data that can be encoded into a block.
     */
    public int blockSize(int blockLength) {
        // Example: block 12 allows 1 data byte; block 128 allows 117.
        if (blockLength < 12) {
            return 0;
        }
        
        return blockLength - 11;
    }

    /**
     * Pad a block according to PKCS#1 SSL scheme.
     *
     * 
     * @param block the block to pad
     * @param actualDataLength the data length, without  padding.
     * @param blockLength   the length of the block
     * @param params the parameters for padding. (Currently ignored)
     * @param randomBytes a random byte source
     * @return number of pad bytes added.
     * @exception CryptoException2 if padding fails
     */
    public int padFinal(byte [] block,
        int offset,
        int actualDataLength,
        int blockLength,
        Object params,
        ValueBuffer randomBytes) throws CryptoException2 {

        byte b;

        if (blockLength < 12 || actualDataLength > blockLength - 11) {
            throw new CryptoException2(PAD_ERROR_MESSAGE);
        }
        
        int paddingLength = blockLength - actualDataLength;
        
        // Both checks run before any write, so a rejected call leaves block untouched.
        if ((offset + blockLength) > block.length) {
            throw new CryptoException2(PAD_ERROR_MESSAGE);
        }
        // The data is moved right in place, copying from its end backwards so that overlapping
        // bytes are read before they are overwritten.
        for (int i = actualDataLength - 1, j = blockLength - 1 + offset;
        i >= 0; i--, j--) {
            block[j] = block[i + offset];
        }
        int separator = offset + blockLength - 1 - actualDataLength;
        block[separator] = 0;
        block[offset] = 0;

        // set block type 
        block [offset + 1] = 0x02;

        // put the random paddings
        int paddingBytes = paddingLength - 11;
        offset += 2;

        for (int i = 0; i < paddingBytes; i++) {
            // Make sure the byte is nonzero
            do {
                // Zero bytes are redrawn, because unpad treats the first zero after the header as
                // the end of the padding.
                b = (byte) randomBytes.intValue();
            } while (b == 0);
            block[offset++] = b;
        }

        // Always writes exactly eight 0x03 bytes, the part of the 11 overhead bytes left between
        // the random run and the separator.
        for ( ; offset < separator;) {
            // put in the pad octets
            block[offset++] = 0x03;
        }

        // finished, return
        return paddingLength;
    }

    /**
     * Unpad a block according to PKCS#1 SSL scheme
     *
     * 
     * @param block the block to unpad
     * @param blockLength   the length of the block
     * @param params the parameters used for unpadding (currently ignored)
     * @exception CryptoException2 if unpadding fails
     * @return  the number of actual data bytes in the block
     */
    public int getPadLength(byte [] block,
        int offset,
        int blockLength,
        Object params) throws CryptoException2 {

        boolean zseen = false;
        int ret;

        if (block[offset] != 0 || block[offset + 1] != 0x02) {
            throw new CryptoException2(UNPAD_ERROR_MESSAGE);
        }
        
        int limit = offset + blockLength;

        // scan for the zero octet at the end of random padding.
        for (ret = offset + 2; ret < limit; ret++) {
            if (block[ret] == 0) {
                zseen = true;
                break;
            }
        }
        
        // The zero must be at offset + 10 or later, so that the eight bytes before it lie after
        // the 00 02 header.
        if (!zseen || ret < offset + 10) {
            throw new CryptoException2(UNPAD_ERROR_MESSAGE);
        }

        // The eight bytes just before the separator must all be 0x03.
        for (int i = ret - 8; i < ret; i++) {
            if (block[i] != 0x03) {
                throw new CryptoException2(UNPAD_ERROR_MESSAGE);
            }
        }

        // ret now counts the data bytes after the separator. Example: limit offset + 128 with the
        // zero at offset + 79 gives 48.
        ret = limit - ret - 1;

        // move back
        for (int i = limit - ret, j = offset; i < limit; i++, j++) {
            block[j] = block[i];
        }

        // Null the rest of the block
        for (int i = offset + ret; i < limit; i++) {
            block[i] = 0;
        }

        // return length of new block
        return ret;
    }
}
