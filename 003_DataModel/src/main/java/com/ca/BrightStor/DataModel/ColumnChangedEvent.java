/*
 * Column event carrying the column, the row and the value, passed to the ColumnEvent constructor.
 */
package com.ca.BrightStor.DataModel;

public class ColumnChangedEvent extends ColumnEvent {

    private static final long serialVersionUID = 1L;

    public ColumnChangedEvent( DataColumn column, DataRow row, Object value ) {
        super( column, row, value );				
	}			        	
}
