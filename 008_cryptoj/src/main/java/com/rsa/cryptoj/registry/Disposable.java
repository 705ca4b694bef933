/*
 * Declares a single release() method that implementing classes must provide.
 */
package com.rsa.cryptoj.registry;

public interface Disposable {

	public abstract void release();
}
