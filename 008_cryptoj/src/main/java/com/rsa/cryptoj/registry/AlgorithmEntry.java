/*
 * Holds one algorithm registration: a name, a class name, an implementation class and aliases,
 * with aliases set to an empty array when none are given. The AlgorithmDescriptor constructors
 * take the implementation class from getEngineClass. getImplementationClass picks one of five
 * classes derived from that implementation class.
 */
package com.rsa.cryptoj.registry;

public final class AlgorithmEntry {
	public String name;
	public String className;
	public Class implClass;
	public String[] aliases;
	/**
	 * Holds five lookup results; each call to getImplementationClass overwrites all five before
	 * reading one.
	 */
	Class[] implClasses = new Class[5];

	public AlgorithmEntry(String name, String className, Class implClass, String[] aliases) {
		this.name = name;
		this.className = className;
		this.implClass = implClass;
		this.aliases = aliases;
	}

	public AlgorithmEntry(String name, String className, Class implClass) {
		this.name = name;
		this.className = className;
		this.implClass = implClass;
		this.aliases = new String[0];
	}

	public AlgorithmEntry(String name, String className, AlgorithmDescriptor implAlg) {
		this(name, className, implAlg.getEngineClass());
	}

	public AlgorithmEntry(String name, String className, AlgorithmDescriptor implAlg, String[] aliases) {
		this(name, className, implAlg.getEngineClass(), aliases);
	}

	public Class getImplementationClass(SignatureContext sc) {
		this.implClasses[0] = ImplementationMap.getImplementation(this.implClass);
		this.implClasses[1] = ClassPairs.getPair(this.implClass);
		this.implClasses[2] = ClassRegistry.findImplementation(this.implClass);
		this.implClasses[3] = TypeRegistry.getType(this.implClass);
		this.implClasses[4] = ImplementationMap2.getImplementation(this.implClass);
		// The index must be 0 to 4. For example, 2 returns the ClassRegistry result, and any other
		// out-of-range index throws ArrayIndexOutOfBoundsException.
		return this.implClasses[sc.getImplementationIndex()];
	}
}
