/*
 * Gives ParamSpecBase a public no-argument constructor that passes HashAlgorithms.DEFAULT upward.
 */
package com.rsa.cryptoj.provider;

public class ParamSpecBaseImpl extends ParamSpecBase {
    /**
	 * Constructor.
	 */
	public ParamSpecBaseImpl() {
		super(HashAlgorithms.DEFAULT);
	}
}
