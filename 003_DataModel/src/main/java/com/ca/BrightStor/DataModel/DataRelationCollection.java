/*
 * Holds the DataRelation objects of a DataSet's tables in the inherited _items list. Every Add
 * overload but the first builds a DataRelation and passes it to Add(DataRelation). That method
 * accepts a relation only if it is non-null, not already held, has the same parent table as the
 * first member and has an unused name. Relations are removed by identity, name or position.
 */
package com.ca.BrightStor.DataModel;

/**
 * Represents a collection of relations for tables of a DataSet.
 *
 */

public class DataRelationCollection extends InternalDataCollectionBase {

	private static final long serialVersionUID = 1L;

	public DataRelation getItem(int index) {
		return (DataRelation) _items.get(index);
	}
	
	/**
	 * An absent name makes IndexOf return -1, and null is returned.
	 */
	public DataRelation getItem(String sName) {
		int index = IndexOf(sName);
		return index < 0 ? null : (DataRelation) _items.get(index);
	}

	public void Add(DataRelation rel) throws ArgumentNullException, ArgumentException, DuplicateNameException, InvalidConstraintException {
		// Checks run in order: null, same object already held, parent table, then name.
		if (rel == null) {
			throw new ArgumentNullException();
		} 
		
		if (IndexOf(rel) >= 0) {
			throw new ArgumentException();
		}
		
		// Every member shares the first member's parent table, e.g. a relation whose parent is
		// another table throws ArgumentException.
		if (_items.size() > 0) { // Other relations already exist
			if (getItem(0).getParentTable() != rel.getParentTable()) {
				throw new ArgumentException();
			}
		}
		
		// Names match case-sensitively; a second relation named like an existing one is refused.
		if (IndexOf(rel.getRelationName()) >= 0) {
			throw new DuplicateNameException();
		}
		
		_items.add(rel);
	}

	public DataRelation Add(DataColumn parentColumn, DataColumn childColumn) throws ArgumentException, ArgumentNullException, InvalidConstraintException, DuplicateNameException {
		DataRelation rel;
		// The name is "Relation" plus the current size, e.g. "Relation2" with two members. If an
		// earlier removal left that name in use, the next unused number is taken. The relation's
		// indexes are already created when Add rejects it.
		rel = new DataRelation(generateRelationName(), parentColumn, childColumn);		
		Add(rel);
		return rel;
	}

	public DataRelation Add(DataColumn[] parentColumns, DataColumn[] childColumns) throws ArgumentException, ArgumentNullException, InvalidConstraintException, DuplicateNameException {
		DataRelation rel;
		rel = new DataRelation(generateRelationName(), parentColumns, childColumns);		
		Add(rel);
		return rel;
	}

	/**
	 * The name goes straight to the constructor, where null takes DataRelation's seeded default
	 * rather than generateRelationName.
	 */
	public DataRelation Add(String sRelationName, DataColumn parentColumn, DataColumn childColumn) throws ArgumentException, ArgumentNullException, InvalidConstraintException, DuplicateNameException {
		DataRelation rel;
		rel = new DataRelation(sRelationName, parentColumn, childColumn);		
		Add(rel);
		return rel;
	}

	public DataRelation Add(String sRelationName, DataColumn[] parentColumns, DataColumn[] childColumns) throws ArgumentException, ArgumentNullException, InvalidConstraintException, DuplicateNameException {
		DataRelation rel;
		rel = new DataRelation(sRelationName, parentColumns, childColumns);		
		Add(rel);
		return rel;
	}

	public DataRelation Add(String sRelationName, DataColumn parentColumn, DataColumn childColumn, boolean bCreateConstraint) throws ArgumentException, ArgumentNullException, InvalidConstraintException, DuplicateNameException {
		DataRelation rel;
		rel = new DataRelation(sRelationName, parentColumn, childColumn, bCreateConstraint);		
		Add(rel);
		return rel;
	}

	public DataRelation Add(String sRelationName, DataColumn[] parentColumns, DataColumn[] childColumns, boolean bCreateConstraint) throws ArgumentException, ArgumentNullException, InvalidConstraintException, DuplicateNameException {
		DataRelation rel;
		rel = new DataRelation(sRelationName, parentColumns, childColumns, bCreateConstraint);		
		Add(rel);
		return rel;
	}

	/**
	 * Stops at the first rejected relation; those added before it remain.
	 */
	public void AddRange(DataRelation[] relations) throws ArgumentException, ArgumentNullException, InvalidConstraintException, DuplicateNameException {
		for (int i = 0; i < relations.length; i++) {
			Add(relations[i]);
		}
	}

	public boolean CanRemove(final DataRelation relation) {
		return true;
	}

	public void Clear(){
		_items.clear();
	}

	public boolean Contains(String sRelationName) {
		// A null name gives -1, since String.equals(null) is false.
		if (IndexOf(sRelationName) >= 0) {
			return true;
		} 
		return false;
	}

	public int IndexOf(DataRelation rel) {
		// Identity test, so a different relation with the same name is not found here.
		for (int i = 0; i < _items.size(); i++) //Look for the relation by identity
			if (_items.get(i) == rel) {
				return i;
			}
		return -1;
	}

	public int IndexOf(String sRelationName) {
		for (int i = 0; i < _items.size(); i++) { 	//Look for the relation by its name
			if (((DataRelation) _items.get(i)).getRelationName().equals(sRelationName)) {
				return i;
			}
		}
		return -1;
	}


	public void Remove(DataRelation rel) throws ArgumentNullException, ArgumentException {
		if (CanRemove(rel)) {
			int index; 
			
			// A null relation throws ArgumentNullException and an unheld one throws
			// ArgumentException.
			if (rel == null) {
				throw new ArgumentNullException();
			}
			if ((index = IndexOf(rel)) == -1) {
				throw new ArgumentException(); 
			}
			_items.remove(index);
		}
	}

	public void Remove(String sRelation) throws ArgumentException {
		int index = IndexOf(sRelation);

		if (index >= 0) {
			// The index from the name lookup is valid, so Remove(DataRelation) finds the same
			// object.
			Remove(getItem(index));
			return;
		} 
		// Unknown names are reported, not ignored.
		throw new ArgumentException("This relation is not part of this collection");
	}

	public void RemoveAt(int index) {
		// An out-of-range index fails inside getItem before anything is removed.
		DataRelation rel = getItem(index);
		if (CanRemove(rel)) {
			_items.remove(index);
		}
	}
	
	/**
	 * It only probes current names, so the name it returns is not reserved until the relation is
	 * added.
	 */
	String generateRelationName() {
		int i = _items.size();
		while (IndexOf("Relation" + i) >= 0) {
			i++;
		}
		return new String("Relation" + i);
	}

}
