package com.rsa.cryptoj.provider;

/**
 * <code>TableInfo</code> holds the settings of a table.  The textual form is
 * <code>"tableId"/"table"/"rows"/"columns"/"flags"</code>.
 */
public class TableInfo
{
    private static final int NO_ID = 0x10;

    /**
     * Table ID used when none is given.
     */
    private static final int ANY_ID = -1;

    /**
     * ID for this table.  Defaults to {@link #ANY_ID} if not specified.
     */
    private int tableId;

    /**
     * Byte value for this table.
     */
    private byte[] data;

    /**
     * The number of rows this table has.
     */
    private int rowCount;

    /**
     * The number of columns this table has.
     */
    private int columnCount;

    /**
     * The flags associated with this Table.
     */
    private int flags;

    /**
     * Instantiates a new <code>TableInfo</code> instance with {@link #ANY_ID}.
     *
     * @param data        {@link #data}
     * @param rowCount    {@link #rowCount}
     * @param columnCount {@link #columnCount}
     * @param flags       {@link #flags}
     */
    public TableInfo(byte[] data, int rowCount, int columnCount, int flags)
    {
        this(ANY_ID, data, rowCount, columnCount, flags);
    }

    /**
     * Instantiates a new <code>TableInfo</code> instance.
     *
     * @param tableId     {@link #tableId}
     * @param data        {@link #data}
     * @param rowCount    {@link #rowCount}
     * @param columnCount {@link #columnCount}
     * @param flags       {@link #flags}
     */
    public TableInfo(int tableId, byte[] data, int rowCount, int columnCount, int flags)
    {
        this.tableId = tableId;
        // Stores data without copying, so the caller's array stays shared with this instance.
        this.data = data;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.flags = flags;
    }

    /**
     * Parses the given {@link String} instance, which has the following format:
     * <p>
     * <pre>
     * tableId/table/rows/columns/flags where
     * {@link #tableId}, {@link #rowCount} and {@link #columnCount} are specified in decimal format,
     * {@link #data} is specified in hex format, and
     * {@link #flags} is specified in hex format.
     * </pre>
     *
     * @param tableInfo the {@link String} instance to parse.
     * @return an instance of {@link TableInfo} containing the table's information.
     * @throws NullPointerException if the given {@link String} instance is {@code null}.
     */
    public static TableInfo parse(final String tableInfo)
    {
        // Exactly five tokens are required. split drops trailing empty fields, so "1/ab/2/3/"
        // yields four tokens and is rejected.
        final String[] tokens = tableInfo.split("/");
        if (tokens.length != 5)
        {
            throw new CryptoException("Invalid table info");
        }

        // Bad numbers surface as NumberFormatException from parseInt, not as CryptoException. A
        // negative id such as -1 is accepted.
        int tableId = Integer.parseInt(tokens[0]);
        byte[] table = ByteUtil.fromHexString(tokens[1]);
        int rows = Integer.parseInt(tokens[2]);
        int columns = Integer.parseInt(tokens[3]);
        // Flags are read in base 16, so "1f" gives 31, while the other numbers are decimal.
        int flags = Integer.parseInt(tokens[4], 16);

        return new TableInfo(tableId, table, rows, columns, flags);
    }

    /**
     * Obtains the table id.
     *
     * @return {@link #tableId}
     */
    public int getTableId()
    {
        return tableId;
    }

    /**
     * Obtains the column count.
     *
     * @return {@link #columnCount}
     */
    public int getColumnCount()
    {
        return columnCount;
    }

    /**
     * Obtains the flags.
     *
     * @return {@link #flags}
     */
    public int getFlags()
    {
        return flags;
    }

    /**
     * Obtains the row count.
     *
     * @return {@link #rowCount}
     */
    public int getRowCount()
    {
        return rowCount;
    }

    /**
     * Obtains the table data.
     *
     * @return {@link #data}
     */
    public byte[] getData()
    {
        // Returns the held array itself, so changes made by callers reach this instance.
        return data;
    }
}
