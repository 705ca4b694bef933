/*
 * Tracks a four-state protocol lifecycle and rejects any move that the transition table does not
 * allow. The state starts at INIT, and setState checks each move against the row for the current
 * code.
 */
package com.rsa.cryptoj.registry;

public class ProtocolStateMachine {
    public static final byte STATE_INIT = 0;
    public static final byte STATE_UPDATE = 1;
    public static final byte STATE_FINAL = 2;
    public static final byte STATE_DONE = 3;
    private ProtocolState state = ProtocolState.INIT;
    /**
     * The row is the current state code and its entries are the allowed targets: 0 to 1 or 3, 1 to
     * 2 or 3, 2 to 2 or 3, 3 to 3. UPDATE to UPDATE is therefore rejected.
     */
    private static byte[][] TRANSITIONS = {
            { 1, 3 },
            { 2, 3 },
            { 2, 3 },
            { 3 } };

    public int getStateCode() { return getState().code(); }

    public ProtocolState getState() {
        return state;
    }

    public void setState(ProtocolState x) {
        boolean found = false;
        // Codes index TRANSITIONS directly, so ProtocolState codes must stay within 0 to 3.
        byte from = this.state.code();
        byte to = x.code();
        for (int i = 0; i < TRANSITIONS[from].length; i++) {
            if (TRANSITIONS[from][i] == to) {
                found = true;
                this.state = x;
                break;
            }
        }
        // For example, INIT to FINAL throws "Invalid state transition - 0 - 2" and leaves the
        // state unchanged.
        if (!found)
            throw new SecurityException(new StringBuffer().append("Invalid state transition - ").append(from).append(" - ").append(to).toString());
    }

    public boolean isInit()
    {
        return state.equals(ProtocolState.INIT);
    }

    public boolean isUpdate()
    {
        return state.equals(ProtocolState.UPDATE);
    }

    public boolean isFinal()
    {
        return state.equals(ProtocolState.FINAL);
    }

    public boolean isDone()
    {
        return state.equals(ProtocolState.DONE);
    }
}
