package com.wm.deployer.CLI.Reporting;

/**
 * One cell of a report Record: a header, a value and a position index.
 */
public class Column{
    
    String columnHeader;
    String columnValue;
    int columnIndex;
    
    /**
     * Index stays at its default of 0, the same as with the two-argument constructor.
     */
    public Column(){
        columnHeader = null;
        columnValue = null;
    }
    
    public Column(String columnHeader, String columnValue){
        this.columnHeader = columnHeader;
        this.columnValue = columnValue;
        columnIndex = 0;
    }
    
    /**
     * @return Returns the columnHeader.
     */
    public String getColumnHeader() {
        return columnHeader;
    }
    /**
     * @param columnHeader The columnHeader to set.
     */
    public void setColumnHeader(String columnHeader) {
        this.columnHeader = columnHeader;
    }
    /**
     * @return Returns the columnValue.
     */
    public String getColumnValue() {
        return columnValue;
    }
    /**
     * @param columnValue The columnValue to set.
     */
    public void setColumnValue(String columnValue) {
        this.columnValue = columnValue;
    }
    /**
     * @return Returns the columnIndex.
     */
    public int getColumnIndex() {
        return columnIndex;
    }
    /**
     * @param columnIndex The columnIndex to set.
     */
    public void setColumnIndex(int columnIndex) {
        this.columnIndex = columnIndex;
    }
}
