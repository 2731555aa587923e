package com.wm.deployer.CLI.Reporting;

import java.util.ArrayList;

/**
 * One row of report output. All flags default to false, the error code to -999, and the index to
 * 1.
 */
public class Record {
    
    private boolean isHeaderRecord = false;
    private ArrayList columnList = new ArrayList();
    private int columnIndex = 0;
    private int recordIndex = 0;
    private boolean isTableRecord = false;
    private boolean isStatusRecord = false;
    /**
     * -999 is the same number as DeployerCLIMessages.ERROR_SERVICE.
     */
    private int errorCode = -999;
    private boolean addNewLineAfterRecord = false;
    private boolean isUsageRecord = false;
    
    public Record() {
        // The counter is per instance, so every new Record starts at 1. It is not a running count
        // across records; use setRecordIndex to number rows.
        this.recordIndex ++;
    }
    
    /**
     * @return Returns the isHeaderRecord.
     */
    public boolean isHeaderRecord() {
        return isHeaderRecord;
    }
    /**
     * @param isHeaderRecord The isHeaderRecord to set.
     */
    public void setHeaderRecord(boolean isHeaderRecord) {
        this.isHeaderRecord = isHeaderRecord;
    }

    public void addColumnToRecord(Column column){
        // columnIndex tracks the list size, so columns keep their insertion order. The Column's
        // own columnIndex is left unchanged.
        this.columnList.add(this.columnIndex++,column);
    }

    /**
     * @return Returns the columnList.
     */
    public ArrayList getColumnList() {
        // This is the live list. If elements are removed through it, columnIndex exceeds the size
        // and the next addColumnToRecord throws IndexOutOfBoundsException.
        return columnList;
    }

    /**
     * @return Returns the recordIndex.
     */
    public int getRecordIndex() {
        return recordIndex;
    }
    /**
     * @param recordIndex The recordIndex to set.
     */
    public void setRecordIndex(int recordIndex) {
        this.recordIndex = recordIndex;
    }

    /**
     * @return Returns true if the record is a table.
     */
    public boolean isTableRecord() {
        return isTableRecord;
    }
    /**
     * @param isTableRecord the table flag for the record
     */
    public void setTableRecord(boolean isTableRecord) {
        this.isTableRecord = isTableRecord;
    }

    /**
     * @return Returns the isStatusRecord.
     */
    public boolean isStatusRecord() {
        return isStatusRecord;
    }
    /**
     * @param isStatusRecord The isStatusRecord to set.
     */
    public void setStatusRecord(boolean isStatusRecord) {
        this.isStatusRecord = isStatusRecord;
    }
    /**
     * @return Returns the errorCode.
     */
    public int getErrorCode() {
        return errorCode;
    }
    /**
     * @param errorCode The errorCode to set.
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
    /**
     * @return Returns the addNewLineAfterRecord.
     */
    public boolean isAddNewLineAfterRecord() {
        return addNewLineAfterRecord;
    }
    /**
     * @param addNewLineAfterRecord The addNewLineAfterRecord to set.
     */
    public void setAddNewLineAfterRecord(boolean addNewLineAfterRecord) {
        this.addNewLineAfterRecord = addNewLineAfterRecord;
    }
    
    /**
     * @return Returns the isUsageRecord.
     */
    public boolean isUsageRecord() {
        return isUsageRecord;
    }
    /**
     * @param isUsageRecord The isUsageRecord to set.
     */
    public void setUsageRecord(boolean isUsageRecord) {
        this.isUsageRecord = isUsageRecord;
    }
}
