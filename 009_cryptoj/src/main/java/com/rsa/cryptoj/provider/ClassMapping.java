/*
 * Holds a name, an alias, a class and extra name strings, and maps a FipsContext to one of five
 * resolved classes. Each classFor call refills all five slots of the shared classes array from
 * five registries, so the array reflects the latest call.
 */
package com.rsa.cryptoj.provider;

public final class ClassMapping 
{
	
	public String name;
	
	public String alias;
	
	public Class type;
	
	public String names[];
	
	/**
	 * One resolved class per context index, filled by classFor.
	 */
	Class classes[] = new Class [5];
	
	public ClassMapping (String name, String alias, Class type, String names[])
	{
		this.name = name;
		this.alias = alias;
		this.type = type;
		this.names = names;
	}
	
	public ClassMapping (String name, String alias, Class type) 
	{
		this.name = name;
		this.alias = alias;
		this.type = type;
		// An empty array rather than null when no names are given.
		names = new String [0];
	}
	
	public ClassMapping (String name, String alias, JvmClassSelector selector) 
	{
		this (name, alias, selector.selectClass ());
	}
	
	public ClassMapping (String name, String alias, JvmClassSelector selector, String[] expressions) 
	{
		this (name, alias, selector.selectClass (), expressions);
	}
	
	public Class classFor (FipsContext ctx) 
	{
		classes [0] = ClassRegistry2.resolve (type);
		classes [1] = ClassRegistry.lookup (type);
		classes [2] = ClassRegistry3.lookup (type);
		classes [3] = ClassRegistry4.lookup (type);
		classes [4] = ImplementationRegistry.getImplementation (type);
		// The context's getKeySize value picks the slot, so it must be 0 to 4; any other value
		// throws ArrayIndexOutOfBoundsException.
		return classes [ctx.getKeySize ()];
	}
}
