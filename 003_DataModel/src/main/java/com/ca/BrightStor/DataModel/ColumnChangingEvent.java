/*
 * Column event whose value is the proposed new value for the column in the given row.
 */
package com.ca.BrightStor.DataModel;

public class ColumnChangingEvent extends ColumnEvent {

    private static final long serialVersionUID = 1L;

    public ColumnChangingEvent( DataColumn column, DataRow row, Object proposedValue ) {
		super( column, row, proposedValue );				
	}		        	
}
