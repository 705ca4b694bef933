/*
 * Base for a known-answer self-test of ECAES that holds one fixed EC key pair as DER encodings.
 * supportsMode runs the subclass's internal test and then its post test for the given mode. It
 * resets state afterwards whether they pass or fail. Subclasses supply the three abstract steps.
 */
package com.rsa.cryptoj.provider;

public abstract class EcAesSelfTest extends KatTestBase
{
    protected static final String algorithmName = "EC";
    protected static final String ecAesAlgorithm = "ECAES";
    
    protected static final String katFailedMessage = "ECAES KAT Failed";
    
	protected static final int modeDefault	= 0;
	protected static final int modeAlternate = 1;
    
    /**
     * Per the inline labels, index 0 holds the public key encoding and index 1 holds the private
     * key encoding.
     */
    private static final byte[][] knownKeyEncodings = {
	// public key
    ByteUtil.fromHexString(
    "3049301306072a8648ce3d020106082a8648ce3d0301010332000" +
	"43d3fbea4fdf0cb8db220d7538e08f230c6ce6dd22c245146106130a49651891b70a536f3" +
    "7c40b7bce4b1106795a79b52"),
	// privkey
    ByteUtil.fromHexString(
    "3039020100301306072a8648ce3d020106082a8648ce3d0301010" +
    "41f301d02010104" +
    "18f2ee37b02f258b8cf0815d2dfc8ba38070e0ec2a1e00d530")};
    
    protected static final byte[][][] knownKeyEncodingSets = {knownKeyEncodings};
    
	protected EcAesSelfTest()
	{
		// The count passed up is the number of key sets, which here is one.
		super(AlgorithmId.ECAES, knownKeyEncodingSets.length);
	}

	
	public boolean supportsMode(int mode)
	{
        // Any Throwable, checked or not, becomes a SecurityException carrying only the cause's
        // text. Success returns true, so the method never returns false.
        try
        {
        	runInternalTest(mode);
            runPostTest(mode);
            return true;
        }
        catch (Throwable t)
        {
            throw new SecurityException(t.toString());
        }
        finally
        {
        	// The reset runs on success and on failure alike, so state from one run does not carry
        	// into the next.
        	resetState();
        }
	}

	
	protected abstract void runInternalTest(int mode) throws Exception;
	protected abstract void resetState();
	protected abstract void runPostTest(int unusedMode) throws Exception;
}
