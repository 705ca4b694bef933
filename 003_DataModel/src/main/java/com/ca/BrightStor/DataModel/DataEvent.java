package com.ca.BrightStor.DataModel;

/**
 * The DataEvent is an abstract class.
 * One specific class is implemented for each 'event' 
 * that can be fired on the DataSet object.
 */
public abstract 
class  DataEvent 
implements IEvent
{
	
	private static final long serialVersionUID = 1L;
	private int _action;

	/**
	 * Subclasses pass their action code, which getAction returns unchanged.
	 */
	protected DataEvent( int action) {		
			_action = action;
	}

	public int getAction() {
		return _action;
	}
}
