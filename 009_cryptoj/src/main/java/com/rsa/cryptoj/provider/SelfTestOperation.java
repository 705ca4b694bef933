package com.rsa.cryptoj.provider;

public abstract class SelfTestOperation extends KatTestBase {
	/**
	 * Constructor
	 */
	protected SelfTestOperation() {
		super(AlgorithmId.SELF_TEST, 1);
	}

	/**
	 * Runs {@link #execute()}; any failure is reported as a
	 * SecurityException.
	 *
	 * @param mode The Engine mode to check.
	 * @return true if execute completes.
	 */
	public boolean supportsMode(int mode) {
		// The mode is ignored; every call reruns the whole self-test.
		try {
			execute();
			return true;
		}
		catch (Exception e) {
			// Only the message survives; the cause and its stack trace are dropped.
			throw new SecurityException(e.getMessage());
		}
	}

	public abstract void execute() throws Exception;
}
