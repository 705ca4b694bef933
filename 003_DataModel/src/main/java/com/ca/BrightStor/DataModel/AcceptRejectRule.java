package com.ca.BrightStor.DataModel;

import java.io.Serializable;

/**
 * Specifies an action that is invoked when calling
 * the AcceptChanges or RejectChanges method.
 */
public class AcceptRejectRule implements Serializable {
}
