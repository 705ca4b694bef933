/*
 * Base for RSA known-answer tests: the message, signature, key and vector data are decoded from
 * hex once, at class initialisation, and shared by every subclass. supportsMode calls the
 * subclass's initKey, decryptTest and encryptTest hooks in that order with the same index. It
 * converts any throwable into a SecurityException carrying only its text and always calls reset
 * afterwards.
 */
package com.rsa.cryptoj.provider;

/**
 * Class for performing RSA Kats.
 *
 */
public abstract class RsaKat extends KatTestBase
{
    protected static final String ERROR_MESSAGE = "RSA KAT failed";

    /**
     * fromHexString joins the pieces after removing spaces, strips a leading 0x, and for an odd
     * digit count takes the first digit alone as the first byte, so "abc" gives bytes 0x0a and
     * 0xbc. A non-hex digit makes it return null rather than throw.
     */
    protected static final byte[] testMessage = ByteUtil.fromHexString(
    "8c9298d4e044e4323c86241f787853d872fe5cabb4bd850780fdd0dd2ac31f2ecf9d754c8d238ce5e20a6"
    + "4273170813c4434703cb0828d07451d0df7ac5b3a5900e12d7cd62e2c47403a81515e3cf30818c2bbf3"
    + "57930756d40b8b009647fb214dea1899de314934437c9f2975e4b5e17b80562a3876a934d7c92befa943"
    + "f351"
    );

    protected static final byte[] zeroVector = ByteUtil.fromHexString(
    "0000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000003"
    );

    protected static final byte[] testSignature = ByteUtil.fromHexString(
    "176dc4237ab626085f6bb0afe969634ebdd50f71f374eb81402a4d7a31cb2fdd229a3e376cdb42265057"
    + "10b132e8158a0b5e12b4c815c22be0da2cfe9cb9df0e963e84ad227c2f2cc177828ac484ef8402466473"
    + "309fa66c03fa9fa0aa7060dad6762ba012fd5677304066a52dde6caca95f8416f9560e227c5dfd9b2a76"
    + "9871"
    );

    protected static final byte[] testKey = ByteUtil.fromHexString(
    "b8c2e6612b4dd525673c5fc0324a26d5ee6433e17800f2294fb07ef0f9f71feca25b12fb07bb881392e3f"
    + "077c65e7931de8bd3bcb1f43601d9daa685141575e0ea1b0971915ee0500ddbd0849bef9476506d84a6f"
    + "eefa49d5769e023550496b1d929552992dbe5c5204b874d79a67d8e8c32cd07259943e51185b532826c8a"
    + "49"
    );

    /**
     * Eleven entries, and their count is what the constructor passes to KatTestBase; an entry with
     * an odd digit count gets a leading zero nibble instead of being rejected.
     */
    protected static final byte[][] testVectors =
    {
        ByteUtil.fromHexString(
        "2bb0a6cc1ce4c8facebe9becdfff610f5e8f4fbbdf6a2863b89d9f5d69daf0239af48d65216cde718610"
        + "ec6b924eb9546893f750f592a5dc79439c19b2a31ef7db689eb41a0ae18ab08ee4c3ba4f34a787dfd0c"
        + "2c5047b8cbfb70f12c10a61dcbe57389d4a1b47328e4a5249dfabf2f59546e077f1f6d83d34924b0a22c"
        + "74f40"
        ),
        ByteUtil.fromHexString(
        "01f9345fb3a062949e7f42f229df2a9787a1484952e582eed0f708fc602d3784669780a205d96ab727f7f5"
        + "5b9ce7134fb2a09d0d50b0a7fa8f95809545aeddffc32953fe811621be9de3a6c5c6ef25df7404ab7a9a"
        + "c069332567e14ddb0754dd2fd03550bf2fd140514193a57455398ce0f95cbc4604812f69352148ae43c3"
        + "2c"
        ),
        ByteUtil.fromHexString(
        "03fcefdd1c46c02a6645e32578b4a011206b21fc1c9dd69ac5ab541a04fdd52bd3b7ed3b9e6cec4cc1c84"
        + "450fb50611f62d46054cebfb667032e4cfda55bda9242f89f54879fd99ddcbf3daa3d7dde4280a53717d"
        + "13fdac7862f18314bd27999d0de35aae9abdcaa592495e380f94150c12568a216d2214d04b9f48cbbc46"
        + "3e7"
        ),
        ByteUtil.fromHexString(
        "41c19ce832d0d26f00c839c4e56f143b1e4185ba7db3683d7f1fae337b3e030433d42c7d9953bc89f2aef0"
        + "8ce1ab3f37e82b7351af1bb61b2783d6f14036fb186dbaff515bc8183f2d1a9d2ccd34688958bb155f29"
        + "e613672b8163c6c7823f2ed37bf12310a203a96418b189ce6b9c18576ab7eb8adb7579a30fca5a45ad9a"
        + "ba"
        ),
        ByteUtil.fromHexString(
        "20798b3e96a6e04e49da0d3cf4f2f5ed3d30b3d39e4c770fd2de296f2c42d0eb1019c4337b4e9e60d3020"
        + "2cfb4228e78682fbe3715971b34d618bf7e07383508e1a3783d859034c82cb6413be53c4efb24f5776f0c"
        + "c90dce6d90864406296bc2621dba4af6023c6bb1d608223bd5a3b7dff5b6b03e874616ab023267f38a1e"
        + "fa"
        ),
        ByteUtil.fromHexString(
        "077f02dd8fb0d2b32f41dae206db5b5e353a91205f9ed0f35ac2b4fdeef18ab9b9acd09e1ec584c2592657"
        + "444baf14383c28489c3d133f5d82bb4f418317578a09205886a594533f2e1981ff0404445d72af0cc642b"
        + "f7143e0c71db93a4917f6f8bc4709bb9dde04a9239a0aab9186dc89632b1a7398cfc97cc13b104806"
        + "29e7"
        ),
        ByteUtil.fromHexString(
        "2fd683d08d08f7a2457b154a9db2c54a60a2ddd2bc6989feb70c6335d0ff0e6f1ed62d65a2537c783a5281"
        + "b3b3f60c0339c075fb0c75316b8d901a5872114c5e5913bb98d53e3ae871d50e9b547f37e1518906edf3"
        + "aa5693735730ecd6004353be96fd00e991db8fa0c49a611b83074aded5570468886703df54e06b41eb51"
        + "15"
        ),
        ByteUtil.fromHexString(
        "2d623b14f29c66b019f5c00afeb6b0ed274b3f313f74eab8b7bfd96258153c3a4ad354762c6cb7958095be"
        + "7a475e14e4fe7ac390390d1786669c6ce8afba5e07564a8369846a9a925906fd59bf3cc1ab4666e71b2a4"
        + "39e3e07159e2376e39f1fefd8df46ca3b9f6b40ea9e94bc6d41034efed430afbe4ab701d7d87b5f00820"
        + "a"
        ),
        ByteUtil.fromHexString(
        "082b281f6725041422ad2bc730b546e83f777a7933ba20f0ae2ff01499518ea4cf1b33c040ac3bd3e5dc72"
        + "18c8a735dca0414a6f62f0291fe873552d38c744c10c08f86da340a4a53ecc1d6a6cceb9c075e34f031dc"
        + "da912b9a7c0f0a4edc290db00dc1de6be001ac49051cf5d5704e0537815d3fc9c4a3e1dc98c65d2e2ccc"
        + "3"
        ),
        ByteUtil.fromHexString(
        "3bd9e6d901269ee5ad16fbd0530fe85cb2d5e442222c36dbc80ac43f2fc65c70f671d2fa16b9db583e0787"
        + "cf4a013984576766a83d2740e22d35ffca3308685620a4371986ff4a29a796c395a3026eba5136f26b598a"
        + "c2d8246db15daa1d920829641da02561b9dd59bf7d195a069a597574401838fc5463a2419bb480d1"
        + "9c10"
        ),
        ByteUtil.fromHexString(
        "2ac3ebb4d45ceb0f59edb0b8262edd71b8d3e8b1633b4901f9151fb4f77787810c641cdf2f0a0f274a6bee"
        + "3eafb207aba93385564fb3ecbb98b0a33f5d3db1f78a6259a184e3e4ceecf354c6843beb1d7be35a7218c"
        + "06efa49ce290a393dc514a783ca49d8419f94bc73928ef052e299dd844a7e8ee7bc8a86cac3f5b2724"
        + "33e"
        )
    };

    /**
     * initKey, decryptTest and encryptTest all receive the same mode value from supportsMode,
     * whatever their parameter names.
     */
    protected abstract void initKey( int k ) throws Exception;

    protected abstract void encryptTest( int k ) throws Exception;

    protected abstract void decryptTest( int m ) throws Exception;

    /**
     * Called from a finally block, so it runs after success and after any hook failure; it must
     * not rely on the hooks having completed.
     */
    protected abstract void reset();

    protected RsaKat()
    {
        // testVectors.length is 11 here, so adding or removing a vector changes the count
        // KatTestBase receives.
        super( AlgorithmId.RSA, testVectors.length );
    }

    public boolean supportsMode( int mode )
    {
        boolean result = true;

        try
        {
            // Each hook runs only if the previous one returned normally; decryption is exercised
            // before encryption.
            initKey( mode );
            decryptTest( mode );
            encryptTest( mode );
        }
        catch ( Throwable th )
        {
            // Catching Throwable folds checked exceptions and Errors alike into one unchecked
            // SecurityException; only th.toString() is kept, with no cause attached.
            throw new SecurityException( th.toString() );
        }
        finally
        {
            reset();
        }

        // Never false: failure is signalled only by the exception above.
        return result;
    }

}
