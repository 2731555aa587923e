/*
 * Replacement for the deployment server's client library (not available here): a position in an
 * IData document. Written from the CLI's calls; see README, "stubs/".
 */
package com.wm.data;

public interface IDataCursor {
    /** True while the cursor stands on an entry. */
    boolean hasMoreData();

    /** Moves to the next entry; true when the cursor then stands on one. */
    boolean next();

    /** Moves to the last entry; false when the document is empty. */
    boolean last();

    String getKey();

    Object getValue();

    /** Adds an entry right after the current one (at the end when on none) and stands on it. */
    void insertAfter(String key, Object value);

    void destroy();
}
