package com.rsa.cryptoj.provider;

/**
 * The <CODE>FipsStateManager</CODE> maintains the FIPS140 state of the toolkit. The state
 * can only be changed in a FIPS140 toolkit; changing it in a non-FIPS140 toolkit throws a
 * <CODE>SecurityException</CODE>.
 */
public class FipsStateManager {
    /** FIPS140 state code (0). */ 
	public static final byte STATE_CODE_0 = 0;
    /** FIPS140 state code (1). */
	public static final byte STATE_CODE_1 = 1;
    /** FIPS140 state code (2). */
	public static final byte STATE_CODE_2 = 2;
    /** FIPS140 state code (3). */
	public static final byte STATE_CODE_3 = 3;

    private static StateFlag state;

    // allowed state transitions, indexed by the current state code
    private static byte[][] transitions =
        new byte[][] { {STATE_CODE_1, STATE_CODE_3},
                       {STATE_CODE_2, STATE_CODE_3},
                       {STATE_CODE_3},
                       {STATE_CODE_3} };
    
    static {
        // The starting state depends only on whether the FIPS140 feature is enabled when the class
        // loads.
        state = (FeatureFlags.isEnabled() ? StateFlag.FIPS140 : StateFlag.NON_FIPS140);
    }

    /**
     * Not synchronized itself, but it reads through the synchronized getState.
     */
    public static int currentStateCode() {
        return getState().getValue();
    }
    
    /**
     * This gets the current FIPS140 state.
     * @return   The current state flag.
     */
    public synchronized static StateFlag getState() {
        return state;			
    }
    
    /**
     * Only moves listed in transitions are allowed. From code 2 the only target is 3, and code 3
     * can only stay at 3. A non-FIPS140 toolkit rejects every change, even one to the same state.
     */
    public synchronized static void setState(StateFlag newState) {
        if (!FeatureFlags.isEnabled()) {
            throw new SecurityException(
                "Can't change the FIPS140 state in a non-FIPS140 toolkit");
        }
        
        // State codes must be 0 to 3 to index transitions; any other code throws
        // ArrayIndexOutOfBoundsException.
        byte curState = state.getValue();
        byte newStateVal = newState.getValue();
        for (int n = 0; n < transitions[curState].length; ++n) {
            if (transitions[curState][n] == newStateVal) {
                state = newState;
                return;
            }
        }
        
        throw new SecurityException("Invalid state transition");        
    }

    public static boolean isFips140() {
    	return getState() == StateFlag.FIPS140;
    }
    
    public static boolean isFips140Secondary() {
    	return getState() == StateFlag.FIPS140_SECONDARY;
    }
    
    public static boolean isFips140Alternate() {
    	return getState() == StateFlag.FIPS140_ALTERNATE;
    }
    
    public static boolean isNonFips140() {
    	return getState() == StateFlag.NON_FIPS140;
    }
}
