/*
 * Collection of tables on InternalDataCollectionBase; its lookup by parent table name returns null
 * for every name.
 */
package com.ca.BrightStor.DataModel;

public class DataTableCollection extends com.ca.BrightStor.DataModel.InternalDataCollectionBase {
  private static final long serialVersionUID = 1L;

  public com.ca.BrightStor.DataModel.DataTable getItem(String parentTableName) {
    return null;
  }

}
