package com.ca.BrightStor.DataModel;

import java.io.Serializable;

/**
 * Action codes passed to the table's row events. The non-zero values are distinct powers of two.
 */
public class DataRowAction implements Serializable
{
	private static final long serialVersionUID = 1L;

  /**
   * The pending change or delete was committed.
   */
  public static final int Commit = 8;
  /**
   * The row is to be deleted.
   */
  public static final int Delete = 1;
  /**
   * Nothing was done to the row.
   */
  public static final int Nothing = 0;
  /**
   * During editing, the value of the row was changed.
   */
  public static final int Change = 2;
  /**
   * The row has been added to the row collection.
   */
  public static final int Add = 16;
  /**
   * The value of the row was returned to the original value.
   */
  public static final int Rollback = 4;
}
