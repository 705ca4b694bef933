package com.ca.BrightStor.DataModel;

/**
 * DeletedRowInaccessibleException class
 * 
 */
public class DeletedRowInaccessibleException extends ArgumentException {
}
