/*
 * Describes one column: its type, name and caption, flags for null, unique and read-only, a
 * default value, an optional expression compiled with ExpressionGrammar, and an auto-increment
 * counter. setTable can attach it to one DataTable. While attached, renaming checks the table's
 * columns for duplicates, setExpression asks the table to refresh its data, turning uniqueness on
 * creates a constraint through the table, and the ordinal is the column's index in the table.
 * While an expression is set, auto-increment, step, read-only and unique cannot be changed.
 */
package com.ca.BrightStor.DataModel;

import com.ca.BrightStor.SQL.Parser.CompiledExpression;
import com.ca.BrightStor.SQL.Parser.Expression.ExpressionGrammar;
import com.ca.BrightStor.SQL.Parser.ParseException;

import java.io.Serializable;

public class DataColumn implements Cloneable, Serializable {
    private static final long serialVersionUID = 1L;

    private DataTable _table;
    private String _name;
    private String _caption;
    private String _expression;
    /**
     * The no-argument and name-only constructors set this to Object; the name-and-type constructor
     * requires a non-null type.
     */
    private Class _type;
    private boolean _allowDBNull = true;
    private boolean _autoIncrement = false;
    private int _autoIncSeed = 0;
    private int _autoIncStep = 1;
    /**
     * Starts at the initial seed of 0; setAutoIncrementSeed sets it to the new seed.
     */
    private int _maxAutoInc = _autoIncSeed;
    private Object _defaultValue;

    private String _xmlNamespace;
    private String _prefix;
    private boolean _readOnly;
    private boolean _unique;

    private StringPropertyMap _propertyMap = new StringPropertyMap();

    /**
     * Kept with _expression: setExpression and the expression constructor parse it whenever the
     * expression is non-empty.
     */
    private CompiledExpression _compiledExpr;

    public DataColumn() {
        try {
            _type = Class.forName("java.lang.Object");
        } catch (ClassNotFoundException e) {
        }
    }

    public DataColumn(String colName) {
        this();
        _name = colName;
    }

    /**
     * This constructor does not call this(), so the type comes only from the argument. The name
     * may be null.
     */
    public DataColumn(String colName, Class type)
            throws ArgumentNullException {
        if (type == null) {
            throw new ArgumentNullException();
        }
        this._name = colName;
        this._type = type;
    }

    /**
     * A null or empty expression leaves the column without one; otherwise a ParseException from
     * parsing reaches the caller.
     */
    public DataColumn(String colName, Class type, String expression)
            throws ArgumentNullException, ParseException {
        this(colName, type);
        if (expression == null || expression.length() == 0)
            return;
        _expression = expression;
        _compiledExpr = ExpressionGrammar.parse(_expression);
    }

    public boolean getAllowDBNull() {
        return _allowDBNull;
    }

    public void setAllowDBNull(boolean allowDBNull) {
        _allowDBNull = allowDBNull;
    }

    public boolean isAutoIncrement() {
        return _autoIncrement;
    }

    public void setAutoIncrement(boolean autoIncrement) throws ArgumentException {
        if (_expression == null)
            _autoIncrement = autoIncrement;
        else
            throw new ArgumentException("The column has already an associated expression");
    }

    public int getAutoIncrementSeed() {
        return _autoIncSeed;
    }

    public void setAutoIncrementSeed(int seed) {
        _autoIncSeed = seed;
        // the next auto-increment value counts on from the new seed
        _maxAutoInc = seed;
    }

    public int getAutoIncrementStep() {
        return _autoIncStep;
    }

    /**
     * A step of zero is rejected, but a negative step is accepted, so seed 10 with step -2 yields
     * 8, then 6.
     */
    public void setAutoIncrementStep(int step) throws ArgumentException {
        if (_expression != null || step == 0)
            throw new ArgumentException("The column has already an associated expression or the step is 0");
        _autoIncStep = step;
    }

    public String getCaption() {
        // Falls back to the name when no caption is set.
        return (_caption != null) ? _caption : _name;
    }

    public void setCaption(String caption) {
        this._caption = caption;
    }

    public String getName() {
        return _name;
    }

    public void setName(String name) throws ArgumentException,
            DuplicateNameException {
        // The duplicate check runs before the null or empty check, and a detached column accepts
        // any name, including null.
        if (_table != null) {
            if (_table.getColumns().Contains(name))
                throw new DuplicateNameException();
            if (name == null || name.equals(""))
                throw new ArgumentException("The argument cannot be null or empty");
        }
        _name = name;
    }

    public Class getType() {
        return _type;
    }

    public Object getDefaultValue() {
        return _defaultValue;
    }

    public void setDefaultValue(Object defaultValue) throws ClassCastException {
        // A non-null default must be an instance of the column type; for a column of type Integer,
        // the default "5" throws ClassCastException.
        if ((defaultValue != null) && !_type.isInstance(defaultValue)) {
            throw new ClassCastException();
        }
        _defaultValue = defaultValue;
    }

    public String getExpression() {
        return _expression;
    }

    public void setExpression(String expression) throws ParseException {
        _expression = expression;
        // An empty string is stored as null, so no expression is reported the same way in both
        // cases.
        if (_expression == null || _expression.length() == 0) {
            _expression = null;
            _compiledExpr = null;
        } else
            _compiledExpr = ExpressionGrammar.parse(_expression);
        if (_table != null) {
            _table.RefreshData(this);
        }
    }

    public CompiledExpression getCompiledExpression() {
        return _compiledExpr;
    }

    public IPropertyMap getExtendedProperties() {
        return _propertyMap;
    }

    public String getNamespace() {
        return _xmlNamespace;
    }

    public void setNamespace(String xmlNamespace) {
        _xmlNamespace = xmlNamespace;
    }

    public int getOrdinal() {
        // -1 means the column is not attached to any table.
        return (_table != null) ? _table.getColumns().IndexOf(this) : -1;
    }

    public String getPrefix() {
        return _prefix;
    }

    public void setPrefix(String prefix) {
        _prefix = prefix;
    }

    public boolean isReadOnly() {
        return _readOnly;
    }

    public boolean isUnique() {
        return _unique;
    }

    public void setReadOnly(boolean ro) throws ArgumentException {
        if (_expression != null)
            throw new ArgumentException("The column has an associated expression");
        _readOnly = ro;
    }

    public void setUnique(boolean unique) throws ArgumentException {
        if (_expression != null)
            throw new ArgumentException("The column has an associated expression");
        _unique = unique;
        // When attached, a constraint named after the column is created through the table when
        // uniqueness is turned on.
        if (_table != null && unique) {
            // The constraint is named after the column and covers this column alone; only turning
            // uniqueness on reaches the table.
            _table.CreateUniqueConstraint(getName(),
                    new DataColumn[]{this});
        }
    }

    /**
     * Builds a copy that is not attached to any table. The unique flag and the extended properties
     * are not copied. Because setAutoIncrementSeed is called, the copy's counter starts again from
     * the seed. An ArgumentException or ParseException is swallowed, so the copy returned may hold
     * only the settings applied before the failure.
     */
    public Object clone() {
        DataColumn newColumn = null;
        try {
            newColumn = new DataColumn(_name, _type);
            newColumn.setCaption(_caption);
            newColumn.setAllowDBNull(getAllowDBNull());
            // The expression is set last, so the settings below are copied before it applies.
            newColumn.setAutoIncrement(isAutoIncrement());
            newColumn.setAutoIncrementSeed(getAutoIncrementSeed());
            newColumn.setAutoIncrementStep(getAutoIncrementStep());
            newColumn.setDefaultValue(getDefaultValue());
            newColumn.setNamespace(getNamespace());
            newColumn.setPrefix(getPrefix());
            newColumn.setReadOnly(isReadOnly());
            newColumn.setExpression(_expression);
        } catch (ArgumentException e) {
        } catch (ParseException e) {
        }
        // Has no expression if the expression fails to parse.
        return newColumn;
    }

    DataTable getTable() {
        return _table;
    }

    /**
     * A column can belong to only one table: moving it to a different owner throws. Passing null
     * detaches it, and setting the same owner again is allowed.
     */
    void setTable(DataTable owner) throws ArgumentException {
        if ((owner != null) && (_table != null) && (_table != owner))
            throw new ArgumentException(
                    "A column object participates in only one table schema");
        _table = owner;
    }

    /**
     * Adds the step before returning, so the first value is seed plus step: seed 0 with step 1
     * gives 1, 2, 3, and seed 100 with step 5 starts at 105.
     */
    int autoIncrement() {
        _maxAutoInc += _autoIncStep;
        return _maxAutoInc;
    }
}
