/*
 * Configures AbstractSecretKeyFactory with CipherAlgorithm.AES under the name "Rijndael" and a
 * FipsContext, which defaults to DefaultRandom.getDefault().
 */
package com.rsa.cryptoj.provider;

public class RijndaelKatTest extends AbstractSecretKeyFactory {

	/**
	 * Constructor.
	 */
	public RijndaelKatTest() {
		this(DefaultRandom.getDefault());
	}
	
	/**
     * Constructor.
     *
     * @param context
     */
    public RijndaelKatTest(FipsContext context) {
        super(CipherAlgorithm.AES, "Rijndael", context);
    }

}
