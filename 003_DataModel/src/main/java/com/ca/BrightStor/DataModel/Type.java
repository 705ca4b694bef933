package com.ca.BrightStor.DataModel;

import java.io.Serializable;

//____________________________________________________________________________ 
//
// Type                                                           
//____________________________________________________________________________ 

public class Type implements Serializable
{
}
