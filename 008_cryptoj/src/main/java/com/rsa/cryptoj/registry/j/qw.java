package com.rsa.cryptoj.registry.j;

/**
 * Known-answer test: each entry of v picks mode, direction, test type and key size, and a(tv)
 * looks up the matching fixed vectors.
 */
public abstract class qw extends by
{
    // Directions
    public static final int a = 0;
    public static final int f = 1;

    // Test types
    public static final int g = 0;
    public static final int h = 1;
    public static final int i = 2;
    public static final int j = 3;
    public static final int k = 4;
    public static final int l = 5;

    /**
     * ECB vectors hold the input at index 0 and the expected output at index 1. m, n and o serve
     * 128, 192 and 256 bits.
     */
    static final byte[][] m =
    {
        nx.b("80000000000000000000000000000000"), // plaintext (or IV)
        nx.b("3ad78e726c1ec02b7ebfe92b23d9ec34"), // ciphertext
    };


    static final byte[][] n =
    {
        nx.b("80000000000000000000000000000000"), // plaintext (or IV)
        nx.b(
            "6cd02513e8d4dc986b4afe087a60bd0c"), // ciphertext
    };

    static final byte[][] o =
    {
        nx.b("80000000000000000000000000000000"), // plaintext (or IV)
        nx.b(
            "ddc6bf790c15760d8d9aeb6f9a75fd4e"), // ciphertext
    };

    /**
     * CCM rows are key, IV, plaintext, then ciphertext with a 16-byte tag appended. So 32
     * plaintext bytes give 48 bytes here. p, q and r serve 128, 192 and 256 bits.
     */
    static final byte[][] p =
    {
        nx
            .b("9446c37ee46191fbfcae2ddf6b4ccade"), // key
        nx.b("1000000000000000000000000000000020c1b9fba1996695"), // IV
        nx.b(
            "7167442313c59c04f5d1a3ac04d351c492e42d49fcff103d8a5b2c9c96f84c91"), // plaintext
        nx.b(
            "742874458c8e0b13ba07887490dd2374c74cca99e7bb3614afc03ef9308e80ac4b3b194b77d9777f98676a3fe8504c03"
        ), // ciphertext + tag
    };

    static final byte[][] q =
    {
        nx
            .b("69d340a852de11a939ac5ddc9dd1417d1691bb1f3c3ab2a1"), // key
        nx.b("100000000000000000000000000000002031a2e0273d6b01"), // IV
        nx.b(
            "ee87ee98ad24cb1efcd235c981eb287147a5178f6df23b471ba42aa6bad5ab28"), // plaintext
        nx.b(
            "a4d0ff6e1a3e3edb9995848515aecc73f0b33f096d5df45af04063aa5a960ef8786d7a6c3db45da82e6d9e286e258cb6"
        ), // ciphertext + tag
    };

    static final byte[][] r =
    {
        nx
            .b("4411fb7ea4d15eaa594683f2a43e4fad4df06ef0e833ad6057eea34490d097df"), // key
        nx.b("100000000000000000000000000000002029f6d496ad0229"), // IV
        nx.b(
            "fb897cfbe69dfe7c915ad706f65a8726479d5ffcea7e9edac2e5da0eb0bfa1fb"), // plaintext
        nx.b(
            "ef3e607bd9613af8cba5d1c5546d8a43d239481c09004507ed8257f910943d7451c4c39e4b54dbbd87e2994211f8f4ee"
        ), // ciphertext + tag
    };

    /**
     * GCM rows use the same layout. s, t and u serve 128, 192 and 256 bits, and 16 plaintext bytes
     * give 32 bytes of ciphertext plus tag.
     */
    static final byte[][] s =
    {
        nx
            .b("00000000000000000000000000000000"), // key
        nx.b("100000000000000000000000000000000000000000"), // IV
        nx
            .b("00000000000000000000000000000000"), // plaintext
        nx.b(
            "0388dace60b6a392f328c2b971b2fe78ab6e47d42cec13bdf53a67b21257bddf"), // ciphertext + tag
    };

    static final byte[][] t =
    {
        nx
            .b("000000000000000000000000000000000000000000000000"), // key
        nx.b("100000000000000000000000000000000000000000"), // IV
        nx
            .b("00000000000000000000000000000000"), // plaintext
        nx.b(
            "98e7247c07f0fe411c267e4384b0f6002ff58d80033927ab8ef4d4587514f0fb"), // ciphertext + tag
    };

    static final byte[][] u =
    {
        nx
            .b("0000000000000000000000000000000000000000000000000000000000000000"), // key
        nx.b("100000000000000000000000000000000000000000"), // IV
        nx
            .b("00000000000000000000000000000000"), // plaintext
        nx.b(
            "cea7403d4d606b6e074ec5d3baf39d18d0d1c8a799996bf0265b98b5d48ab919"), // ciphertext + tag
    };


    /**
     * a_ indexes this array, so the order fixes the test numbers. For each mode and key size,
     * encryption comes before decryption. Only types g, k and l occur.
     */
    protected static final tv[] v =
    {
        new tv("ECB", a, g, 128),
        new tv("ECB", f, g, 128),
        new tv("ECB", a, g, 192),
        new tv("ECB", f, g, 192),
        new tv("ECB", a, g, 256),
        new tv("ECB", f, g, 256),
        new tv("CCM", a, k, 128),
        new tv("CCM", f, k, 128),
        new tv("CCM", a, k, 192),
        new tv("CCM", f, k, 192),
        new tv("CCM", a, k, 256),
        new tv("CCM", f, k, 256),
        new tv("GCM", a, l, 128),
        new tv("GCM", f, l, 128),
        new tv("GCM", a, l, 192),
        new tv("GCM", f, l, 192),
        new tv("GCM", a, l, 256),
        new tv("GCM", f, l, 256),
    };

    protected qw()
    {
        // The superclass receives the number of test cases, so this must stay v.length.
        super(GY.a, v.length);
    }

    /**
     * Perform one AES operation of a known answer test.
     *
     * @param direction Direction (a for encryption, f for decryption)
     * @param mode      Mode name (ECB, CCM, GCM)
     * @param keySize   Key size in bits
     * @param key       Key to use
     * @param iv        IV to use (may be empty)
     * @param count     Count argument, passed as 1
     * @param input     Data to encrypt or decrypt
     * @param output    Buffer that receives the result
     * @return True for success, false for failure.
     */
    protected abstract boolean a(
        int direction,
        String mode,
        int keySize,
        byte[] key,
        byte[] iv,
        int count,
        byte[] input,
        byte[] output
        );

    /**
     * Run one test vector.
     * @param vector The vector for this test.
     * @return True for success (good result), false
     * for failure (bad result).
     */
    protected boolean a(tv vector)
    {
        String mode = vector.a;
        int direction = vector.b;
        int type = vector.c;
        int keySize = vector.d;
        byte[] zeros = new byte[16];
        // The key is sized from the bit count, e.g. 192 gives 24 bytes. CCM and GCM replace it
        // with the vector's own key.
        byte[] key = new byte[keySize / 8];
        byte[][] ecbVectors;
        // Any key size other than 128 or 192 selects the 256-bit vectors.
        switch (keySize)
        {
        case 128:
            ecbVectors = m;
            break;
        case 192:
            ecbVectors = n;
            break;
        default:
            ecbVectors = o;
            break;
        }
        byte[] iv = null;
        byte[] plaintext = null;
        byte[] ciphertext = null;
        // One 16-byte block. The authenticated modes enlarge this below.
        int outputLength = 16;
        switch (type)
        {
        case g:
        case h:
            // Type g passes an empty IV and type h a 16-byte IV; both process the same block.
            iv = type == g ? new byte[0] : new byte[16];
            plaintext = ecbVectors[0];
            ciphertext = ecbVectors[1];
            break;
        case i:
        case j:
            // Types i and j use the vector's first row as the IV and process a block of zeros.
            iv = ecbVectors[0];
            plaintext = zeros;
            ciphertext = ecbVectors[1];
            break;
        case k:
        {
            byte[][] ccmVectors;
            switch (keySize)
            {
            case 128:
                ccmVectors = p;
                break;
            case 192:
                ccmVectors = q;
                break;
            default:
                ccmVectors = r;
                break;
            }
            key = ccmVectors[0];
            iv = ccmVectors[1];
            plaintext = ccmVectors[2];
            ciphertext = ccmVectors[3];
            // Leaves room for ciphertext plus a 16-byte tag, e.g. 32 + 16 = 48. Decryption gets
            // the same size.
            outputLength = plaintext.length + 16;
            break;
        }
        case l:
        {
            byte[][] gcmVectors;
            switch (keySize)
            {
            case 128:
                gcmVectors = s;
                break;
            case 192:
                gcmVectors = t;
                break;
            default:
                gcmVectors = u;
                break;
            }
            key = gcmVectors[0];
            iv = gcmVectors[1];
            plaintext = gcmVectors[2];
            ciphertext = gcmVectors[3];
            outputLength = plaintext.length + 16;
            break;
        }
        // An unknown type leaves the IV, plaintext and ciphertext null and passes them on to the
        // abstract operation.
        default:
            break;
        }

        byte[] output = new byte[outputLength];
        byte[] input;
        byte[] expected;
        // Any direction other than a runs as decryption.
        if (direction == a)
        {
            input = plaintext;
            expected = ciphertext;
        }
        else
        {
            input = ciphertext;
            expected = plaintext;
        }
        // The count argument is always 1, and the comparison runs only if the operation reports
        // success.
        return a(direction, mode, keySize, key, iv, 1, input, output)
            && 0 == a(expected, output, expected.length);
    }

    /**
     * Returns the signed difference at the first mismatch within len bytes, or 0. Bytes are
     * signed, so 0x7F against 0x80 gives 127 - (-128) = 255. Both arrays need at least len bytes.
     */
    public static int a(byte[] buf1, byte[] buf2, int len)
    {
        for (int index = 0; index < len; index++)
        {
            int difference = buf1[index] - buf2[index];
            if (0 != difference)
            {
                return difference;
            }
        }
        return 0;
    }

    /**
     * Runs the test vector at the given index.
     * @param testCaseIndex Index of the test vector.
     */
    public boolean a_(int testCaseIndex)
    {
        // The index must lie in 0..17; any other index throws ArrayIndexOutOfBoundsException.
        return a(v[testCaseIndex]);
    }

}
