/*
 * Base type that every operation returned by OperationFactory extends.
 */
package com.ca.BrightStor.SQL.Parser;

abstract class Operation implements IOperation
{
}
