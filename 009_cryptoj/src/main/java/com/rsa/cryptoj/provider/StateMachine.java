/*
 * Holds a lifecycle state as a KeyType3, starting at PRIMARY. setState allows a change only when
 * the transitions table, indexed by the current state's byte value, lists the new state's byte
 * value.
 */
package com.rsa.cryptoj.provider;

public class StateMachine {

	// States
	public static final byte STATE_NEW = 0;

	public static final byte STATE_READY = 1;

	public static final byte STATE_ACTIVE = 2;

	public static final byte STATE_DONE = 3;

	private KeyType3 state;

	private static byte[][] transitions;

	static {
		// Row i lists the states reachable from state i: NEW to READY or DONE, READY to ACTIVE or
		// DONE, ACTIVE to ACTIVE or DONE, DONE only to DONE.
		StateMachine.transitions = new byte[][] {{ StateMachine.STATE_READY, StateMachine.STATE_DONE },{StateMachine.STATE_ACTIVE, StateMachine.STATE_DONE },{ StateMachine.STATE_ACTIVE, StateMachine.STATE_DONE },{ StateMachine.STATE_DONE } };
	}

	public StateMachine() {
		state = KeyType3.PRIMARY;
	}

	public int getStateId() {
		return getState().getValue();
	}

	public KeyType3 getState() {
		return state;
	}

	public void setState(final KeyType3 newState) {
		final byte fromState = state.getValue();
		final byte toState = newState.getValue();
		// Scans the current row; for example, 1 to 2 is listed and accepted, while 3 to 0 is not,
		// so SecurityException is thrown and the state stays unchanged.
		for (int i = 0; i < StateMachine.transitions[fromState].length; i++) {
			if (StateMachine.transitions[fromState][i] == toState) {
				state = newState;
				return;
			}
		}
		throw new SecurityException (
				"Invalid state transition - " + fromState + " - " + toState);
	}

	public boolean isNew() {
		return state.equals(KeyType3.PRIMARY);
	}

	public boolean isReady() {
		return state.equals(KeyType3.SECONDARY);
	}

	public boolean isActive() {
		return state.equals(KeyType3.TERTIARY);
	}

	public boolean isDone() {
		return state.equals(KeyType3.QUATERNARY);
	}

}
