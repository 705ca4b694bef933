/*
 * Marks a join condition as a Filter type with no added behavior.
 */
package com.ca.BrightStor.SQL.Parser;

public class JoinFilter extends Filter
{
}
