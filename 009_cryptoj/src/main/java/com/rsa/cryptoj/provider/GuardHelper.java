/*
 * Runs the self-tests of KeyDescriptor entries and records the outcome in each descriptor's
 * KeyParameters: an untested entry is set to SECONDARY before its tests, then to TERTIARY if every
 * case passes or to QUATERNARY otherwise. Work on one descriptor is synchronized on it, so a
 * concurrent caller waits and then finds the stored result. Each case is bracketed by open and
 * close events through EventDispatcher, with a reset event for a filtered case and an error or
 * update event for its outcome.
 */
package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.kI;

import java.util.Iterator;

/** 
 * Static helpers that run the self-tests of registered algorithms
 * and record their results.
 */

public abstract class GuardHelper {
	
	/**
	 * Initialised from SecurityConfig.isKatOnDemand(); disable() clears it, and nothing here sets
	 * it again.
	 */
	private static boolean enabled = SecurityConfig.isKatOnDemand();
	
	public static boolean isEnabled() {
		return enabled;
	}
	
	public static boolean isDisabled() {
		return !enabled;
	}

	public static void disable() {
		enabled = false;
	}

	/**
	 * Run the self-tests of every registered algorithm.
	 */
	public static boolean checkAll() {
		boolean result=true;
		Iterator<?> allAlgos=AlgorithmId.getAll();
		while(allAlgos.hasNext()) {
			AlgorithmId algoId=(AlgorithmId)allAlgos.next();
			KeyDescriptor kd=KeyDescriptorRegistry.getInstance().lookup(algoId);
			if(kd != null) {
				// &= always evaluates runSelfTest, so every descriptor is tested even after one
				// fails.
				result &= runSelfTest(kd);
			}
		}
		return result;
	}

	/**
	 * Run the self-tests of the given descriptor if they have not run yet,
	 * and report whether they are passed or exempt.
	 */
	public static boolean checkKey(KeyDescriptor en) {
		if(en==null) {
			// A missing descriptor counts as passing.
			return true;
		}
		synchronized(en) {
			if(en.getParameters().isUntested()) {
				runSelfTest(en);
			}
			return (en.getParameters().isPassed() || en.getParameters().isExempt());
		}
	}
	
	public static boolean runSelfTest(final KeyDescriptor en) {
		synchronized(en) {
			if(en.getParameters().isPassed()) {
				return true;
			} 
			else if(en.getParameters().isFailed()) {
				return false;
			}
			if(en.getParameters().isUntested()) {
				en.getParameters().setState(KeyType3.SECONDARY);
			}
			boolean result = runTests(en);
			recordResult(en, result);
			return result;
		}
	}

	private static void recordResult(final KeyDescriptor en, final boolean result) {
		KeyParameters params = en.getParameters();
		if(result) {
			params.setState(KeyType3.TERTIARY);
		}
		else { 
			params.setState(KeyType3.QUATERNARY);	
		}
	}

	private static boolean runTests(final KeyDescriptor en) {
		StatusEvent event;
		boolean skipped;
		boolean failed;
		boolean result = true;
		for(int i=0;i < en.getKeySize();i++) {
			String name = en.getAlgorithmName();
			// Events are numbered from 1: with getKeySize() of 3, cases 0 to 2 fire events 1, 2
			// and 3.
			event = new StatusEvent(i+1,name);
			EventDispatcher.onOpen(event);
			skipped = skipIfFiltered(en, i, event);
			failed = ! runCase(en, i);
			reportResult(failed|skipped, event);
			result = result & !failed & !skipped;
			EventDispatcher.onClose(event);
		}
		return result;
	}

	private static void reportResult(boolean failed, StatusEvent event) {
		if(failed) {
			EventDispatcher.onError(event);
		}
		else { 
			EventDispatcher.onUpdate(event);
		}
	}

	/*
	 * If the test case is filtered out, fire an onReset() event
	 */
	private static boolean skipIfFiltered(final KeyDescriptor en, final int i, StatusEvent event) {
		if(kI.a(en.getCodec(), i+1)) {
			EventDispatcher.onReset(event);
			return true;
		}
		return false;
	}

	private static boolean runCase(KeyDescriptor en, int i) {
		try {
			return en.supportsMode(i);
		} catch (Throwable cre) {
			return false;
		}
	}
}
