/*
 * Kind codes that symbols return from getType to tell names, functions and literals apart.
 */
package com.ca.BrightStor.SQL.Parser;

public class SymbolType
{
	public static final int ID = 0;
	public static final int Function = 1;
	public static final int Literal = 2;
}
