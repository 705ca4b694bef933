/*
 * Named padding kinds that put themselves into a shared map when constructed, so lookup can find
 * each by its name string.
 */
package com.rsa.cryptoj.provider;

import java.util.HashMap;
import java.util.Map;

public abstract class CurveTypeBase extends AlgorithmBase {

	private static final Map registry;

	static {
		// Must run before the constants below are built, because each constructor adds itself to
		// this map.
		registry = new HashMap();
	}

	public static final CurveTypeBase NO_PADDING = new PrimeCurveTypeB("NoPad");

	public static final CurveTypeBase PKCS5_PADDING = new PrimeCurveTypeC("PKCS5Padding");

	public static final CurveTypeBase ISO10126_PADDING = new PrimeCurveTypeD(
			"ISO10126Padding");

	CurveTypeBase(String name) {
		super(name);

		registry.put(name, this);
	}

	/** The padding of a cipher whose transformation names none: no padding. */
	public static final CurveTypeBase DEFAULT = NO_PADDING;

	static CurveTypeBase lookup(String name) {
		return (CurveTypeBase) registry.get(name);
	}

	abstract ImplementationSelector getSelector();

}
