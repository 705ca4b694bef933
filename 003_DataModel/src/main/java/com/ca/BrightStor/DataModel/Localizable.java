/*
 * Interface for objects carrying a java.util.Locale, read with getLocale and replaced with
 * setLocale, and required to be serializable.
 */
package com.ca.BrightStor.DataModel;

import java.io.Serializable;
import java.util.Locale;

//____________________________________________________________________________ 
//
// Localizable                                                                
//
//  Basic localization interface exposing a java.util.Locale.
//____________________________________________________________________________

public interface Localizable extends Serializable
{
	Locale getLocale();

	void setLocale(Locale locale);
}
