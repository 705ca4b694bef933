/*
 * Configures AbstractSecretKeyFactory with CipherAlgorithm.RC4 and a FipsContext, which defaults
 * to DefaultRandom.getDefault() when none is given.
 */
package com.rsa.cryptoj.provider;

public class DesCbcKatTest extends AbstractSecretKeyFactory {
    
    /**
	 * Constructor.
	 */
	public DesCbcKatTest() {
		this(DefaultRandom.getDefault());
	}

	/**
     * Constructor.
     *
     * @param context
     */
    public DesCbcKatTest(FipsContext context) {
        super(CipherAlgorithm.RC4, context);
    }

}
