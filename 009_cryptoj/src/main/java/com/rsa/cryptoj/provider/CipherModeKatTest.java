/*
 * Runs a known-answer check for each mode name: it encrypts a fixed plaintext under a fixed key
 * and a zero IV, compares the result with the expected ciphertext, then decrypts and compares with
 * the plaintext. Subclasses supply the cipher through initCipher, cryptBlock and getOutputSize,
 * which supportsMode calls as init for encrypt, size, crypt, then init for decrypt, size, crypt.
 * Any failure, including a mismatch, is rethrown as a SecurityException.
 */
package com.rsa.cryptoj.provider;

/**
 * A generic KAT test for cipher modes.
 */
public abstract class CipherModeKatTest extends KatTestBase {
    protected static byte[] key =
        ByteUtil.fromHexString("46a138e91cabb9e080d63425a7da076246a138e91cabb9e0");
    protected static byte[] iv = new byte [8];
    protected static byte[] plainText = 
        ByteUtil.fromHexString("959c24e21cbddbb5f86666b741de4971");
    /**
     * Entries line up with modeNames by index; an index past modeNames throws inside the try and
     * surfaces as a SecurityException.
     */
    protected static byte[][] expectedCipherText = {
        ByteUtil.fromHexString("271010a16061b94ce7457dc8d52dde88"),
        ByteUtil.fromHexString(""),
        ByteUtil.fromHexString(""),
        ByteUtil.fromHexString("")
    };

    protected static final String[] modeNames = {"ECB"};

    protected CipherModeKatTest() {
        super(AlgorithmId.TRIPLE_DES, modeNames.length);
    }

    public boolean supportsMode(int i)
    {
        try {
            // ECB is initialized without chaining; any other mode name would ask for it.
            boolean initForChaining = !modeNames[i].equals("ECB");

            initCipher(modeNames[i], initForChaining, true); // encrypt

            byte[] encryptedData = new byte[getOutputSize(plainText)];
            if (encryptedData.length != cryptBlock(true,
                    plainText, encryptedData)) {
                throw new Exception("Bad output length");
            }
            ByteUtil.assertRangeEquals("encryptedData and expectedResult", 
                    expectedCipherText[i], 0, 
                    expectedCipherText[i].length, encryptedData, 0, 
                    encryptedData.length);
            initCipher(modeNames[i], initForChaining, false);

            byte[] decryptedData = new byte[encryptedData.length];
            // The decrypt buffer is sized to the ciphertext, so this fails if the subclass reports
            // a larger decrypt output size.
            if (decryptedData.length < getOutputSize(encryptedData)) {
                throw new Exception("Decrypt output buffer size incorrect");
            }
            int count = cryptBlock(false,
                encryptedData, decryptedData);
            // Only the first count bytes are compared, so output shorter than the buffer can still
            // match.
            ByteUtil.assertRangeEquals("decryptedData and dataToEncrypt",
                plainText, 0, plainText.length, decryptedData, 0, count);
        } catch (Exception ex) {
            throw new SecurityException(ex.toString());
        }
        return true;
    }

    protected abstract void initCipher (String mode,
        boolean initForChaining, boolean encryptMode);
    protected abstract int cryptBlock(boolean encryptMode, 
        byte[] input, byte[] output);
    protected abstract int getOutputSize(byte[] input);

}
