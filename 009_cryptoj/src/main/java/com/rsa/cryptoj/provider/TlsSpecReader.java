/*
 * Reads a TLS parameter spec by reflection inside a privileged action and hands the values to a
 * TlsMasterSecretKeyGenerator. run looks up five getter methods by name among the spec class's
 * declared methods, calls each on the spec, and builds a TlsPreMasterSecretParameterSpec for
 * generator.setParams. It returns null on success and returns, rather than throws, an
 * InvalidAlgorithmParameterException when access, invocation or lookup fails, so the caller must
 * inspect the returned object.
 */
package com.rsa.cryptoj.provider;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.PrivilegedAction;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.SecretKey;

final class TlsSpecReader 
	implements PrivilegedAction
{
	private final Class specClass;
	private final AlgorithmParameterSpec spec;
	private final TlsMasterSecretKeyGenerator generator;

	
	TlsSpecReader (TlsMasterSecretKeyGenerator generator, Class specClass, AlgorithmParameterSpec spec)
	{
		this.generator = generator;
		this.specClass = specClass;
		this.spec = spec;
	}
	
	
	public Object run ()
	{
		try {
			int majorVersion, minorVersion;
			byte[] clientRandom, serverRandom;
			SecretKey premasterSecret = null;
			// getDeclaredMethods lists only methods declared in specClass itself, so getters
			// inherited from a superclass are not found.
			Method[] methods = specClass.getDeclaredMethods ();
			Method m = null;
			
			//determine the premaster secret
			for (int i = 0; i < methods.length; i++) {
				if (methods[i].getName ().equals ("getPremasterSecret")) {
					m = methods[i];
					break;
				}
			}

			// If no getPremasterSecret was found, m is null and the call throws
			// NullPointerException, which becomes the returned error.
			premasterSecret = (SecretKey) m.invoke (spec, null);

			
			//determine the client random
			m = null;
			// m is reset before each search so a missing getter leaves it null instead of reusing
			// the previous method.
			for (int i = 0; i < methods.length; i++) {
				if (methods[i].getName ().equals ("getClientRandom")) {
					m = methods[i];
					break;
				}
			}

			clientRandom = (byte[]) ((byte[]) m.invoke (spec, null));
			
			
			//determine the server random
			m = null;
			for (int i = 0; i < methods.length; i++) {
				if (methods[i].getName ().equals ("getServerRandom")) {
					m = methods[i];
					break;
				}
			}
			
			serverRandom = (byte[]) ((byte[]) m.invoke (spec, null));
			
			//major version
			m = null;
			for (int i = 0; i < methods.length; i++) {
				if (methods[i].getName ().equals ("getMajorVersion")) {
					m = methods[i];
					break;
				}
			}
			
			// The getter's int result arrives boxed as an Integer from invoke and is unboxed here.
			majorVersion = ((Integer) m.invoke (spec, null)).intValue ();
			
			//minor version
			m = null;
			for (int i = 0; i < methods.length; i++) {
				if (methods[i].getName ().equals ("getMinorVersion")) {
					m = methods[i];
					break;
				}
			}
			
			minorVersion = ((Integer) m.invoke (spec, null)).intValue ();
			
			//hand the collected values to the generator
			generator.setParams (new TlsPreMasterSecretParameterSpec (
				premasterSecret,
                majorVersion,
                minorVersion,
                clientRandom,
                serverRandom
			));
			
			//return null 
			return null;
		}
		//catch the exceptions and return the invalid error
		catch (IllegalAccessException e) {
			return new InvalidAlgorithmParameterException ("TlsMasterSecretGenerator must be initialized using a TlsMasterSecretParameterSpec.");
		} catch (InvocationTargetException e) {
			return new InvalidAlgorithmParameterException ("TlsMasterSecretGenerator must be initialized using a TlsMasterSecretParameterSpec.");
		} catch (NullPointerException e) {
			return new InvalidAlgorithmParameterException ("TlsMasterSecretGenerator must be initialized using a TlsMasterSecretParameterSpec.");
		}
	}
}
