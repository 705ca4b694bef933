/*
 * An ArgumentException subtype that adds no members of its own.
 */
package com.ca.BrightStor.DataModel;

public class VersionNotFoundException extends ArgumentException
{
}
