package com.ca.BrightStor.DataModel;

/**
 * Links parent columns to child columns in another table. enforceConstraint pushes parent row
 * changes to the matching child rows according to the update and delete rules.
 */
public class ForeignKeyConstraint extends Constraint
{

	/**
	 * Default serial version ID.
	 */
	private static final long serialVersionUID = 1L;
	
	private DataColumnCollection _parentColumns;
    private DataColumnCollection _childColumns;

    // Rule values: 0 = cascade, 1 = none, 2 = set default, 3 = set null
    private int _iDeleteRule = DataRule.Cascade;
    private int _iUpdateRule = DataRule.Cascade;

    //     Initializes a new instance of the ForeignKeyConstraint
    //     class with a parent column and child column.
    public ForeignKeyConstraint(DataColumn parentColumn,
                                DataColumn childColumn)
                         throws ArgumentException, DuplicateNameException
    {
            DataTable parentTable = parentColumn.getTable();
            DataTable childTable = childColumn.getTable();

            // Parent and child columns must come from different tables.
            if (parentTable == childTable)
                throw new ArgumentException("Invalid arguments for ForeignKey constraint");

            _parentColumns = new DataColumnCollection(parentTable);
            _childColumns = new DataColumnCollection(childTable);

            _parentColumns.Add(parentColumn);
            _childColumns.Add(childColumn);

            // The child index is created with false; enforceConstraint looks it up again with the
            // same columns and false.
            parentTable.CreateIndex(new DataColumn[] { parentColumn }, true);
            childTable.CreateIndex(new DataColumn[] { childColumn }, false);
    }

    //     Initializes a new instance of the ForeignKeyConstraint
    //     class with parent columns and child columns.
    public ForeignKeyConstraint(DataColumn[] parentColumns,
                                DataColumn[] childColumns)
                         throws ArgumentException, DuplicateNameException
    {
            // Only the first column of each array picks the table, so both arrays must be
            // non-empty or this throws ArrayIndexOutOfBoundsException.
            DataTable parentTable = parentColumns[0].getTable();
            DataTable childTable = childColumns[0].getTable();

            if (parentTable == childTable)
                throw new ArgumentException("Invalid arguments for ForeignKey constraint");

            _parentColumns = new DataColumnCollection(parentTable);
            _childColumns = new DataColumnCollection(childTable);

            _parentColumns.AddRange(parentColumns);
            _childColumns.AddRange(childColumns);

            parentTable.CreateIndex(parentColumns, true);
            childTable.CreateIndex(childColumns, false);
    }

    //     Initializes a new instance of the ForeignKeyConstraint
    //     class with a name, parent column, and child column.
    public ForeignKeyConstraint(String sName,
                                DataColumn parentColumn,
                                DataColumn childColumn)
                         throws ArgumentException, DuplicateNameException
    {
            this(parentColumn, childColumn);
            setConstraintName(sName);
    }

    public ForeignKeyConstraint(String sName, DataColumn[] parentColumns, DataColumn[] childColumns)
                         throws ArgumentException, DuplicateNameException
    {
            this(parentColumns, childColumns);
            setConstraintName(sName);
    }

    //     Gets or sets the accept/reject rule; not supported, the getter always returns null.
    public AcceptRejectRule getAcceptRejectRule()
    {
        return null;
    }

    public void setAcceptRejectRule(AcceptRejectRule rule)
    {
    }

    //     Gets the array of child DataColumn objects of this constraint.
    public DataColumn[] getColumns()
    {
        DataColumn[] columns = new DataColumn[_childColumns.getCount()];
        _childColumns.CopyTo(columns, 0);
        return columns;
    }

    //     Gets the array of parent DataColumn objects of this constraint.
    public DataColumn[] getRelatedColumns()
    {
        DataColumn[] columns = new DataColumn[_parentColumns.getCount()];
        _parentColumns.CopyTo(columns, 0);
        return columns;
    }

    //     Gets the child DataTable of this constraint.
    public DataTable getTable()
    {
        // Every constructor adds at least one child column, so item 0 exists.
        return _childColumns.getItem(0).getTable();
    }

    //     Gets the parent DataTable of this constraint.
    public DataTable getRelatedTable()
    {
        return _parentColumns.getItem(0).getTable();
    }

    //     Gets or sets the action that occurs when a row is deleted.
    public int getDeleteRule()
    {
        return _iDeleteRule;
    }

    public void setDeleteRule(int iDeleteRule)
    {
        // Values outside 0 to 3 are ignored and the previous rule is kept.
        switch (iDeleteRule)
        {
            case 0:
            case 1:
            case 2:
            case 3:
                _iDeleteRule = iDeleteRule;
                break;
        }
    }

    //     Gets or sets the action that occurs when a row is updated.
    public int getUpdateRule()
    {
        return _iUpdateRule;
    }

    public void setUpdateRule(int iUpdateRule)
    {
        switch (iUpdateRule)
        {
            case 0:
            case 1:
            case 2:
            case 3:
                _iUpdateRule = iUpdateRule;
                break;
        }
    }

    /**
     * Capital E, so this is separate from Object.equals. Null gives false, and any other type
     * throws ClassCastException.
     */
    public boolean Equals(Object key)
    {
        ForeignKeyConstraint constraint0 = (ForeignKeyConstraint)key;

        if ((constraint0 != null) &&
            (constraint0.getUpdateRule() == getUpdateRule()) &&
            (constraint0.getDeleteRule() == getDeleteRule()) &&
            (constraint0.getAcceptRejectRule() == getAcceptRejectRule()) &&
            (_parentColumns.equals(constraint0._parentColumns)) &&
            (_childColumns.equals(constraint0._childColumns)))
            return true;
        else
            return false;
    }

    /**
     * Visits each changed parent row. Modified rows apply the update rule unless it is 1. Deleted
     * rows apply the delete rule unless it is 1.
     */
    void enforceConstraint() throws ConstraintException
    {
        DataTable parentTable = getRelatedTable();
        DataTable childTable = getTable();
        // Same columns and false flag as used when the constructor created the child index.
        DataTableIndex childIndex = childTable.getIndexes().getItem(getColumns(), false);
        DataRowCollection rowsChanged = parentTable.getRowsChanged();

        IEnumerator enumer = rowsChanged.getEnumerator();
        while (enumer.MoveNext())
        {
            DataRow row = (DataRow)enumer.getCurrent();
            // 16 = modified, 8 = deleted
            if ((row.getRowState() == DataRowState.Modified) &&
                (getUpdateRule() != DataRule.None))
                updateModified(childIndex, row);
            else if ((row.getRowState() == DataRowState.Deleted) && 
                     (getDeleteRule() != DataRule.None))
                updateDeleted(childIndex, row);
        }       
    }

    /**
     * The child rows that hold the parent row's original key values.
     */
    private DataRow[] getChildRows(DataTableIndex childIndex, DataRow row)
    {
        DataColumn[] parentCols = getRelatedColumns();
        Object[] values = new Object[parentCols.length];
        for (int j = 0; j < parentCols.length; j++)
            values[j] = row.getItem(parentCols[j], DataRowVersion.Original);
        return childIndex.getItems(IndexKey.Create(getColumns(), values));
    }

    private void updateModified(DataTableIndex childIndex, DataRow row)
    {
        DataRow[] childRows = getChildRows(childIndex, row);

        DataColumn[] columns = getColumns();
        DataColumn[] parentCols = getRelatedColumns();
        
        // Child and parent columns are paired by position: under rule 0 child column j takes parent
        // column j's current value; rule 2 sets the default and rule 3 sets null.
        for (int i = 0; i < childRows.length; i++)
            for (int j = 0; j < columns.length; j++)
                childRows[i].setItem(columns[j], (getUpdateRule() == DataRule.Cascade) ?
                                                    row.getItem(parentCols[j], DataRowVersion.Current) :
                                                    (getUpdateRule() == DataRule.SetDefault) ?
                                                        columns[j].getDefaultValue() :
                                                        null);
    }

    /**
     * Rule 0 deletes each child row, rule 2 sets the child columns to their defaults, and rule 3
     * sets them to null. Rule 1 never reaches here.
     */
    private void updateDeleted(DataTableIndex childIndex, DataRow row)
    {
        DataRow[] childRows = getChildRows(childIndex, row);

        if (getDeleteRule() == DataRule.Cascade)
        {
            for (int i = 0; i < childRows.length; i++)
                childRows[i].Delete();
        }
        else if ((getDeleteRule() == DataRule.SetDefault) ||
                 (getDeleteRule() == DataRule.SetNull))
        {
            DataColumn[] columns = getColumns();
            for (int i = 0; i < childRows.length; i++)
                for (int j = 0; j < columns.length; j++)
                    childRows[i].setItem(columns[j], (getDeleteRule() == DataRule.SetDefault) ?
                                                        columns[j].getDefaultValue() : 
                                                         null);
        }
    }
}
