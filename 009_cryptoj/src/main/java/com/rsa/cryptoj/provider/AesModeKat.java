/*
 * Runs AES known-answer tests. For one case, checkCase takes the key size and mode code and picks
 * a key, IV, input and expected output from the static tables. It passes them to the subclass's
 * runCrypt, then compares the start of the result with the expected bytes. Encrypt cases feed the
 * plaintext and expect the ciphertext, while decrypt cases feed them the other way round. The
 * public checkCase(int) indexes CASES, whose length the constructor gives the base class as the
 * case count.
 */
package com.rsa.cryptoj.provider;

public abstract class AesModeKat extends KatTestBase
{
    /**
     * Subclasses run the cipher for one case here. They must write the result into output, which
     * checkCase then reads, and return false to fail the case before any comparison.
     */
    protected abstract boolean runCrypt(
            int direction, String varName, int keySize, byte[] key, byte[] iv, int ivLen, byte[] input, byte[] output);

    protected boolean checkCase(final CaseSpec caseParams)
    {
        final String varName = caseParams.name;
        final int direction = caseParams.direction;
        final int mode = caseParams.mode;
        final int keySize = caseParams.keySize;

        boolean retval;

        // Serves as the zero-block plaintext for modes 2 and 3.
        final byte[] zero16 = new byte[16];
        // Modes 0 to 3 use a zero-filled key of keySize / 8 bytes, e.g. 16 bytes for 128; CCM and
        // GCM replace it with the key from their table.
        byte[] key = new byte[keySize / 8];

        final byte[][] baseVectors;

        // Any size other than 128 or 192 falls to the 256-bit tables, while the key above still
        // has keySize / 8 bytes.
        switch(keySize){
            case 128:
                baseVectors = VECTORS_128;
                break;
            case 192:
                baseVectors = VECTORS_192;
                break;
            default:
                baseVectors = VECTORS_256;
                break;
        }

        byte[] iv = null;
        byte[] pt = null;
        byte[] ct = null;
        // One 16-byte block by default; the CCM and GCM branches enlarge it to hold the tag.
        byte[] outBuf = new byte[16];

        byte[][] vectors;
        // A mode code outside 0 to 5 matches no branch, so iv, pt and ct stay null and are passed
        // on that way.
        switch(mode){
            case MODE_CODE_0:
            case MODE_CODE_1:
                // Mode 0 gets an empty IV and mode 1 a zero-filled 16-byte IV; both take the
                // table's first row as input and expect its second.
                iv = (mode == MODE_CODE_0) ? new byte[0] : new byte[16];
                pt = baseVectors[0];
                ct = baseVectors[1];
                break;
            case MODE_CODE_2:
            case MODE_CODE_3:
                // Modes 2 and 3 change roles: the table's first row becomes the IV, the input is a
                // zero block, and the second row is still the expected output.
                iv = baseVectors[0];
                pt = zero16;
                ct = baseVectors[1];
                break;
            case MODE_CODE_4: // CCM
                switch(keySize){
                    case 128:
                        vectors = CCM_VECTORS_128;
                        break;
                    case 192:
                        vectors = CCM_VECTORS_192;
                        break;
                    default:
                        vectors = CCM_VECTORS_256;
                        break;
                }
                // CCM rows run key, IV, plaintext, then ciphertext with tag. The 32-byte plaintext
                // gives a 48-byte outBuf, which matches the 48-byte expected row.
                key = vectors[0];
                iv = vectors[1];
                pt = vectors[2];
                ct = vectors[3];
                outBuf = new byte[pt.length  + 16]; // Cipher text and tag.
                 break;
            case MODE_CODE_5: // GCM
                switch(keySize){
                    case 128:
                        vectors = GCM_VECTORS_128;
                        break;
                    case 192:
                        vectors = GCM_VECTORS_192;
                        break;
                    default:
                        vectors = GCM_VECTORS_256;
                        break;
                }
                // GCM rows keep the same order; the 16-byte plaintext gives a 32-byte outBuf,
                // matching the 32-byte expected row.
                key = vectors[0];
                iv = vectors[1];
                pt = vectors[2];
                ct = vectors[3];
                outBuf = new byte[pt.length  + 16]; // Cipher text and tag.
                break;
        }

        byte[] in;
        byte[] out;

        // Any direction other than ENCRYPT (0) is handled as a decrypt, which feeds the expected
        // ciphertext and checks the result against the plaintext.
        if(direction == ENCRYPT){
            in = pt;
            out = ct;
        }
        else{
            in = ct;
            out = pt;
        }

        // If runCrypt returns false, the case fails without any bytes being compared.
        retval = runCrypt(direction, varName, keySize, key, iv, 1, in, outBuf);

        if(retval){
            // Only the first block of the output is compared.
            retval = compareBytes(out, outBuf, 16) == 0;
        }

        return retval;
    }

    /**
     * Returns the signed difference of the first unequal byte pair, or 0 when the first len bytes
     * match. For example, 0x10 against (byte) 0x80 gives 16 - (-128) = 144. Both arrays need at
     * least len bytes, or indexing throws ArrayIndexOutOfBoundsException.
     */
    static public int compareBytes (byte[] b1, byte[] b2, int len){
        int result = 0;
        for(int i = 0; i < len; i++){
            result = b1[i] - b2[i];
            if(result != 0){
                break;
            }
        }
        return result;
    }

    /**
     * caseNum indexes CASES directly, so it must lie in 0 to CASES.length - 1.
     */
    public boolean checkCase (int caseNum){
        return checkCase(CASES[caseNum]);
    }

    protected AesModeKat ()
    {
        // CASES.length, which is 18 here, tells the base class how many cases exist.
        super (AlgorithmId.AES, CASES.length);
    }

    /**
     * checkCase reads these direction and mode codes from each case; only modes 0, 4 and 5 occur
     * in CASES.
     */
    public static final int ENCRYPT = 0;
    public static final int DECRYPT = 1;
    public static final int MODE_CODE_0 = 0;
    public static final int MODE_CODE_1 = 1;
    public static final int MODE_CODE_2 = 2;
    public static final int MODE_CODE_3 = 3;
    public static final int MODE_CODE_4 = 4; // CCM
    public static final int MODE_CODE_5 = 5; // GCM

    /**
     * In the three one-block tables, row 0 is the input for modes 0 and 1 or the IV for modes 2
     * and 3, and row 1 is the expected output.
     */
    static final byte[][] VECTORS_128 =
        {
            ByteUtil.fromHexString("80000000000000000000000000000000"),
            ByteUtil.fromHexString("3ad78e726c1ec02b7ebfe92b23d9ec34")
        };
    static final byte[][] VECTORS_192 =
            {
                ByteUtil.fromHexString("80000000000000000000000000000000"),
                ByteUtil.fromHexString("6cd02513e8d4dc986b4afe087a60bd0c")
            };
    static final byte[][] VECTORS_256 =
            {
                ByteUtil.fromHexString("80000000000000000000000000000000"),
                ByteUtil.fromHexString("ddc6bf790c15760d8d9aeb6f9a75fd4e")
            };

    /**
     * Rows are key, IV, plaintext, and the expected ciphertext followed by its 16-byte tag.
     */
    static final byte[][] CCM_VECTORS_128 =
            {
                    ByteUtil.fromHexString("9446c37ee46191fbfcae2ddf6b4ccade"), // Key
                    ByteUtil.fromHexString("1000000000000000000000000000000020c1b9fba1996695"), // IV
                    ByteUtil.fromHexString("7167442313c59c04f5d1a3ac04d351c492e42d49fcff103d8a5b2c9c96f84c91"), // Plain Text.
                    ByteUtil.fromHexString("742874458c8e0b13ba07887490dd2374c74cca99e7bb3614afc03ef9308e80ac4b3b194b77d9777f98676a3fe8504c03"), // Encrypted Text with tag.
            };

    static final byte[][] CCM_VECTORS_192 =
            {
                ByteUtil.fromHexString("69d340a852de11a939ac5ddc9dd1417d1691bb1f3c3ab2a1"),
                ByteUtil.fromHexString("100000000000000000000000000000002031a2e0273d6b01"),
                ByteUtil.fromHexString("ee87ee98ad24cb1efcd235c981eb287147a5178f6df23b471ba42aa6bad5ab28"),
                ByteUtil.fromHexString("a4d0ff6e1a3e3edb9995848515aecc73f0b33f096d5df45af04063aa5a960ef8786d7a6c3db45da82e6d9e286e258cb6")
            };

    static final byte[][] CCM_VECTORS_256 =
            {
                ByteUtil.fromHexString("4411fb7ea4d15eaa594683f2a43e4fad4df06ef0e833ad6057eea34490d097df"),
                ByteUtil.fromHexString("100000000000000000000000000000002029f6d496ad0229"),
                ByteUtil.fromHexString("fb897cfbe69dfe7c915ad706f65a8726479d5ffcea7e9edac2e5da0eb0bfa1fb"),
                ByteUtil.fromHexString("ef3e607bd9613af8cba5d1c5546d8a43d239481c09004507ed8257f910943d7451c4c39e4b54dbbd87e2994211f8f4ee")
            };

    /**
     * Same row order as the CCM tables; each 32-byte expected row is 16 bytes of ciphertext plus a
     * 16-byte tag.
     */
    static final byte[][] GCM_VECTORS_128 =
            {
                ByteUtil.fromHexString("00000000000000000000000000000000"),
                ByteUtil.fromHexString("100000000000000000000000000000000000000000"),
                ByteUtil.fromHexString("00000000000000000000000000000000"),
                ByteUtil.fromHexString("0388dace60b6a392f328c2b971b2fe78ab6e47d42cec13bdf53a67b21257bddf")
            };
    static final byte[][] GCM_VECTORS_192 =
            {
                ByteUtil.fromHexString("000000000000000000000000000000000000000000000000"),
                ByteUtil.fromHexString("100000000000000000000000000000000000000000"),
                ByteUtil.fromHexString("00000000000000000000000000000000"),
                ByteUtil.fromHexString("98e7247c07f0fe411c267e4384b0f6002ff58d80033927ab8ef4d4587514f0fb")
            };
    static final byte[][] GCM_VECTORS_256 =
            {
                ByteUtil.fromHexString("0000000000000000000000000000000000000000000000000000000000000000"),
                ByteUtil.fromHexString("100000000000000000000000000000000000000000"),
                ByteUtil.fromHexString("00000000000000000000000000000000"),
                ByteUtil.fromHexString("cea7403d4d606b6e074ec5d3baf39d18d0d1c8a799996bf0265b98b5d48ab919")
            };

    /**
     * For each label, both directions and the key sizes 128, 192 and 256 appear, giving 18
     * entries; their order fixes the index that checkCase(int) uses.
     */
    protected static final CaseSpec[] CASES = {
            new CaseSpec ("ECB", 0, 0, 128),
            new CaseSpec ("ECB", 1, 0, 128),
            new CaseSpec ("ECB", 0, 0, 192),
            new CaseSpec ("ECB", 1, 0, 192),
            new CaseSpec ("ECB", 0, 0, 256),
            new CaseSpec ("ECB", 1, 0, 256),

            new CaseSpec ("CCM", 0, 4, 128),
            new CaseSpec ("CCM", 1, 4, 128),
            new CaseSpec ("CCM", 0, 4, 192),
            new CaseSpec ("CCM", 1, 4, 192),
            new CaseSpec ("CCM", 0, 4, 256),
            new CaseSpec ("CCM", 1, 4, 256),

            new CaseSpec ("GCM", 0, 5, 128),
            new CaseSpec ("GCM", 1, 5, 128),
            new CaseSpec ("GCM", 0, 5, 192),
            new CaseSpec ("GCM", 1, 5, 192),
            new CaseSpec ("GCM", 0, 5, 256),
            new CaseSpec ("GCM", 1, 5, 256)
    };
}
