package com.ca.BrightStor.DataModel;

/**
 * Represents a collection of constraints for a DataTable. 
 */
public class ConstraintCollection extends InternalDataCollectionBase {

	private static final long serialVersionUID = 1L;

	/**
	 * Gets the Constraint in the collection, given the constraint name
	 * 
	 * @param sConstraintName String containing the name of the constraint
	 * to get
	 * @return a reference to the Constraint in the collection, given the 
	 * constraint name
	 */
	public Constraint getItem(String sConstraintName) {
		// Returns the first match by name; null entries are skipped, and a null name matches the
		// first unnamed constraint.
		for (int i=0; i<_items.size(); i++) {
			Constraint constraint = (Constraint)_items.get(i);
			if (constraint != null)
				if (constraint.Equals(sConstraintName))
					return constraint;
		}		
		return null;
	}
	
	/**
	 * Gets the constraint at the specified index
	 * @param idxConstraint the index of the constraint to get
	 * @return a reference to the Constraint identified by its index
	 */
	public Constraint getItem(int idxConstraint) {
		// Only the upper bound is checked, so an index past the end gives null.
		if (idxConstraint < _items.size())
			return (Constraint)_items.get(idxConstraint);
		return null;
	}
	
	/**
	 * Appends without checking names, so duplicate names and null entries can be stored.
	 */
	public void Add(Constraint constraint) {
		_items.add(constraint);
	}
	
	/**
	 * Creates a constraint given a constraint name and a DataColumn object and, 
	 * adds it to the ConstraintCollection object
	 *   
	 * @param sConstraintName the name of the constraint to add
	 * @param column the column to which to add a constraint
	 * @param bPrimaryKey whether the constraint is a primary key
	 * @return reference to the newly create UniqueConstraint object  
	 * @throws ArgumentException thrown if the argument sConstraint is null or empty
	 * @throws DuplicateNameException thrown if the name already exists
	 */
	public Constraint Add(String sConstraintName, DataColumn column, 
			boolean bPrimaryKey) throws ArgumentException, DuplicateNameException {
		// The constraint is built before it is added, so a failing constructor leaves the
		// collection unchanged.
		UniqueConstraint c = 
			new UniqueConstraint(sConstraintName, column, bPrimaryKey);
		Add(c);
		return c;					
	}
	
	/**
	 * Creates a Constraint given an array of columns and
	 *  adds it to the ConstraintCollection object
	 *   
	 * @param sConstraintName the name of the constraint to add
	 * @param columns an array of type DataColumn object containing the columns to 
	 * add to the ConstraintCollection
	 * @param bPrimaryKey whether the constraint is a primary key
	 * @return reference to the newly create UniqueConstraint object  
	 * @throws ArgumentException thrown if the argument sConstraint is null or empty
	 * @throws DuplicateNameException thrown if the name already exists 
	 */
	public Constraint Add(String sConstraintName, DataColumn[] columns, 
			boolean bPrimaryKey) throws ArgumentException, DuplicateNameException {
		UniqueConstraint c = 
			new UniqueConstraint(sConstraintName, columns, bPrimaryKey);
		Add(c);
		return c;					
	}
	
	/**
	 * Creates a constraint  given a parent and a child column
	 * and adds it to the ConstraintCollection object
	 *   
	 * @param sConstraintName the name of the constraint to add
	 * @param parentColumn the column of the parent in the foreign key relationship 
	 * being created
	 * @param childColumn the column of the child in the foreign key relationship 
	 * being created
	 * @return reference to the newly create ForeignKeyConstraint object  
	 * @throws ArgumentException thrown if the argument sConstraint is null or empty
	 * @throws DuplicateNameException thrown if the name already exists  
	 */
	public Constraint Add(String sConstraintName, DataColumn parentColumn, 
			DataColumn childColumn) throws ArgumentException, DuplicateNameException {
		ForeignKeyConstraint c = 
			new ForeignKeyConstraint(sConstraintName, parentColumn, childColumn);
		Add(c);
		return c;					
	}
	
	/**
	 * Creates a ForeignKeyConstraint given a parent and a child DataColumn and 
	 * adds it to the ConstraintCollection object
	 *   
	 * @param sConstraintName the name of the constraint to add
	 * @param parentColumns the columns of the parent in the foreign key relationship 
	 * being created
	 * @param childColumns the columns of the child in the foreign key relationship 
	 * being created
	 * @return reference to the newly create ForeignKeyConstraint object  
	 * @throws ArgumentException thrown if the argument sConstraint is null or empty
	 * @throws DuplicateNameException thrown if the name already exists
	 */
	public Constraint Add(String sConstraintName, DataColumn[] parentColumns, 
			DataColumn[] childColumns) throws ArgumentException, DuplicateNameException {
		ForeignKeyConstraint c = 
			new ForeignKeyConstraint(sConstraintName, parentColumns, childColumns);
		Add(c);
		return c;					
	}
	
	/**
	 * Copies the specified array of Constraint objects to the end of the 
	 * ConstraintCollection object
	 *   
	 * @param constraints an array of type Constraint
	 */
	public void AddRange(Constraint[] constraints) {
		// A null array throws NullPointerException; constraints added before a failure stay added.
		for (int i=0; i<constraints.length; i++)
			Add(constraints[i]);
	}
	
	/**
	 * Gets a value indicating whether the Constraint can be removed from the collection
	 *  
	 * @param constraint the Constraint to check.
	 * @return always true
	 */
	public boolean CanRemove(Constraint constraint) {
		return true;
	}
	
	/**
	 * Clears the collection of all Constraint objects
	 */
	public void Clear() {
		_items.clear();
	}

	/**
	 * Gets a value indicating whether a Constraint, given its name, 
	 * exists in this ConstraintCollection object.
	 *  
	 * @param sConstraintName String containing the name of the Constraint
	 * to monitor
	 * @return true if the Constraint searched for exists in the collection; 
	 * otherwise, false.
	 */
	public boolean Contains(String sConstraintName) {
		// A null name or a null entry throws NullPointerException.
		for (int i=0; i< _items.size(); i++) {
			if (sConstraintName.equals(
					((Constraint)_items.get(i)).getConstraintName()))
				return true;
		}			
		return false;
	}
	
	public boolean Equals(Object obj) {
		return false;
	}
	
	public static boolean Equals(Object obj1, Object obj2) {
		return false;
	}
	
	/**
	 * Gets the position of the specified Constraint in the collection.
	 *  
	 * @param c a Constraint object to search for
	 * @return the zero-based index of the specified constraint.
	 */
	public int IndexOf(Constraint c)
	{
		for (int i=0; i<_items.size(); i++)
		{
			// Matches by name through Constraint.Equals, so the first constraint with the same
			// name is found, not necessarily the same instance.
			if ((c != null) && c.Equals(_items.get(i)))
				return i;
		}
		return -1;
	}
	
	/**
	 * Finds the specific index of a constraint object, given its name
	 * @param sName String containing the constraint's name
	 * @return the zero-based index of the Constraint object, or -1 if
	 * the Constraint does not do exist in the ConstraintCollection object.
	 */
	public int IndexOf(String sName)
	{
		for (int i=0; i<_items.size(); i++) {
			// A null name or a null entry throws NullPointerException.
			if (sName.equals(((Constraint)_items.get(i)).getConstraintName()))
				return i;
		}
		return -1;
	}
	
	/**
	 * Removes the specified Constraint from the collection.
	 *  
	 * @param c a reference to the constraint to remove
	 */
	public void Remove(Constraint c) {
		// Removes by the position of the first constraint whose name matches.
		int idx = IndexOf(c);
		if (CanRemove(c) && idx != -1)
			_items.remove(idx);		
	}
	
	/**
	 * Removes the constraint, given the constraint name
	 *  
	 * @param sName String containing the constraint name
	 * @throws ArgumentException thrown if the Constraint object does not 
	 * exist in the collection.
	 */
	public void Remove(String sName) throws ArgumentException {
		// Found by name, then removed through Remove(Constraint), which looks the position up
		// again by name.
		int idxConstraint = IndexOf(sName);
		if (idxConstraint != -1) {
			Remove((Constraint)_items.get(idxConstraint));
			return;
		}
		throw new ArgumentException("This constraint is not part of this collection");		
	}
	
	/**
	 * Removes the constraint at the specified index
	 * @param index the index of the constraint to remove
	 * @throws ArgumentException thrown if the Constraint object cannot 
	 * be removed from the collection
	 */
	public void RemoveAt(int index) throws ArgumentException {
		// The index is not range-checked here; the list lookup handles out-of-range values.
		Constraint c = (Constraint)_items.get(index);
		if (CanRemove(c))
			_items.remove(index);
	}
	
    /**
     * Enforces in collection order and stops at the first ConstraintException, leaving later
     * constraints unchecked.
     */
    void enforceConstraints() throws ConstraintException {
        IEnumerator enumer = getEnumerator();
        while ((enumer != null) && enumer.MoveNext()) {
            Constraint constraint = (Constraint)enumer.getCurrent();
            // A null entry throws NullPointerException.
            constraint.enforceConstraint();
        }        		
    }
}
