/*
 * Replacement for the deployment server's client library (not available here): an ordered document
 * of key/value entries. Written from the CLI's calls; see README, "stubs/".
 */
package com.wm.data;

public interface IData {
    IDataCursor getCursor();
}
