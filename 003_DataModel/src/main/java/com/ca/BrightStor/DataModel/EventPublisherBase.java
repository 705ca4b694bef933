package com.ca.BrightStor.DataModel;

import java.util.Iterator;
import java.util.Vector;

/**
 * Keeps at most one filter collection per handler, matched by reference. An event reaches a
 * handler only when that handler's collection holds the event's class name.
 */
public class EventPublisherBase extends Enabler 
{
	/**
	 * Default serial version ID.
	 */
	private static final long serialVersionUID = 1L;
	
	protected Vector _evtHFCCollection = new Vector();
                  
    public void Advise(IEventHandler evth)
    {
		// A handler already registered is left as is, so repeated calls never add a second entry.
		if (getFC(evth) == null)
			_evtHFCCollection.add(new EventHandlerFilterCollection(evth));
    }

    public void Advise(IEventHandler evth, String evtType)
    {
        EventHandlerFilterCollection fc;
        fc = getFC(evth);
        if (fc == null)
        {
            fc = new EventHandlerFilterCollection(evth);
            _evtHFCCollection.add(fc);
        }

        fc.Add(evtType);            
    }

    public void Advise(IEventHandler evth, String[] evtTypes)
    {
        EventHandlerFilterCollection fc;
        fc = getFC(evth);
        if (fc == null)
        {
            fc = new EventHandlerFilterCollection(evth);
            _evtHFCCollection.add(fc);
        }

        fc.Add(evtTypes);
    }
    
    /**
     * Stops after the first match; the Advise methods keep at most one entry per handler.
     */
    public void UnAdvise(IEventHandler evth)
    {
		Iterator it = _evtHFCCollection.iterator(); 
        while (it.hasNext()) 
        { 
			if (((EventHandlerFilterCollection) it.next()).getEventHandler() == evth)
			{
				it.remove();
				break;
			}
        }
    }

    /**
     * Does nothing when the handler was never advised. A handler left with no event type is
     * unadvised, since an empty filter list would take every event.
     */
    public void UnAdvise(IEventHandler evth, String evtType)
    {
        EventHandlerFilterCollection fc;
		fc = getFC(evth);
		if (fc != null && fc.getCount() > 0) {
    		fc.Remove(evtType);
    		if (fc.getCount() == 0) _evtHFCCollection.remove(fc);
		}
    }

    public void UnAdvise(IEventHandler evth, String[] evtTypes)
    {
        EventHandlerFilterCollection fc;
		fc = getFC(evth);
		if (fc != null && fc.getCount() > 0) {
    		fc.Remove(evtTypes);
    		if (fc.getCount() == 0) _evtHFCCollection.remove(fc);
		}
    }

    protected void FireEvent(DataEvent evt)
    {
		Iterator it = _evtHFCCollection.iterator();
		// A null event throws here, before any handler is called.
		evt.getClass();
		
        while (it.hasNext()) 
        { 
			try {
	            EventHandlerFilterCollection fc;
	            fc = (EventHandlerFilterCollection) it.next();
                 
            	// Disabled handlers are skipped but stay registered. An exception from one handler
            	// does not stop delivery to the rest, but for a ConstraintException (an index
            	// refusing a duplicate key), which reaches the caller.
            	if (fc.Contains(evt.getClass().getName()) &&
	               	fc.getEventHandler().isEnabled())
            	{
					fc.getEventHandler().Notify(this, evt);
            	}
			}
			catch (ConstraintException e) {
				throw e;
			}
			catch (Exception e) {
				// Failures in individual handlers are ignored
			}
		}
	}       

	//
	// Retrieves the collection filter associated with a provided
	// event handler. If no such event handler exists a null is returned.
	//
	private EventHandlerFilterCollection getFC(IEventHandler evth)
	{
		EventHandlerFilterCollection h;
    	
		Iterator it = _evtHFCCollection.iterator(); 
		while (it.hasNext()) 
		{ 
			h = (EventHandlerFilterCollection) it.next();
			// Reference comparison, not equals.
			if (evth == h.getEventHandler())
        		return h;
		}
		return null;
	}
}
