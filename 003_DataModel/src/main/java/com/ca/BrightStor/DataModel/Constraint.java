package com.ca.BrightStor.DataModel;

import java.io.Serializable;

/**
 * Represents a constraint that can be enforced on one or more {@link DataTable}. 
 */
public abstract class Constraint implements Serializable {

	private static final long serialVersionUID = 1L;

	private String _sName = null;
	
	private StringPropertyMap _propertyMap = null;
	
	protected Constraint() {		
	}
	
	/**
	 * Gets the name of constraint used to get a Constraint from the 
	 * ConstraintCollection
	 *  
	 * @return the name of the constraint
	 */
	public String getConstraintName(){
		return _sName;
	}

	
	/**
	 * Sets the name of the constraint used to get a Constraint from the 
	 * ConstraintCollection
	 * @param sName String containing the name of the constraint to set
	 * @throws ArgumentException thrown if the name is null or empty
	 * @throws DuplicateNameException thrown if the name already exists
	 */
	public void setConstraintName(String sName) 
			throws ArgumentException, DuplicateNameException {
		
        // Null and empty names are rejected before any lookup.
        if ((sName == null) || (sName.length() == 0))
            throw new ArgumentException();
		
		// The name is checked against the constraint collection of the constraint's table, when
		// it has one.
		DataTable table = this.getTable();
		
		if (table != null) {
			ConstraintCollection constraints = table.getConstraints();
			if (constraints != null) {
				IEnumerator enumC = constraints.getEnumerator();
				// Every entry is checked, this constraint included, so setting the name it already
				// holds throws DuplicateNameException.
				while (enumC.MoveNext()) {
					Constraint c = (Constraint)enumC.getCurrent();
					if ((c != null) && sName.equals(c.getConstraintName()))
						throw new DuplicateNameException(
						"The ConstraintCollection already contains a Constraint"
						+ " with the same name.");
				}				
			}
		}
		_sName = sName;
	}
	
	/**
	 * Gets the custom user information
	 * 
	 * @return a reference to the extended properties of the object
	 */
	public StringPropertyMap getExtendedProperties() {
		return _propertyMap;
	}
	
	/**
	 * Gets the DataTable of this constraint.
	 * 
	 * @return a reference to the table of this Constraint. 
	 * If no table exists the method returns null. 
	 */
	public abstract DataTable getTable();
	
	/**
	 * Equality is by name only; a non-Constraint argument throws ClassCastException, and two
	 * unnamed constraints are equal.
	 */
	public boolean Equals(Object obj) {
		Constraint constraint = (Constraint)obj;
		if (constraint != null)
			return Equals(constraint.getConstraintName());
		return false;
	}
	
	/**
	 * Null-safe: a null own name equals only a null argument.
	 */
	public boolean Equals(String sConstraintName) {
		if (_sName == null) {
			if (sConstraintName == null)
				return true;
			return false;
		}
		return _sName.equals(sConstraintName);
	}
	
    /**
     * Throws ConstraintException when the table breaks this constraint.
     */
    abstract void enforceConstraint() throws ConstraintException;
	
  	
}
