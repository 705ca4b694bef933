package com.ca.BrightStor.DataModel;

//____________________________________________________________________________ 
// 
// InvalidConstraintException                                                   
// 
//         The exception that is thrown when a constraint is invalid.
// 
//____________________________________________________________________________

public class InvalidConstraintException extends Exception
{
    
}
