/*
 * Event base holding a column, a row and a value. The value can be replaced through
 * setProposedValue, so every holder of the same event object sees the change.
 */
package com.ca.BrightStor.DataModel;

public class ColumnEvent extends DataEvent
{

    private static final long serialVersionUID = 1L;

    private DataColumn _column;

    private DataRow _row;

    private Object _value;

    protected ColumnEvent( DataColumn column, DataRow row, Object value ) {
        super( 2 );
        _column = column;
        _row = row;
        _value = value;
    }
	
    public DataColumn getColumn() {
        return _column;
    }
	
    public DataRow getRow() {
        return _row;
    }
	
    public Object getProposedValue() {
        return _value;
    }
	
    public void setProposedValue( Object proposedValue ) {
        _value = proposedValue;
    }
	
}
