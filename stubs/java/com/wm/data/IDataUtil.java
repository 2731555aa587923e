/*
 * Replacement for the deployment server's client library (not available here): typed look-ups in
 * the document behind a cursor. Written from the CLI's calls; see README, "stubs/".
 */
package com.wm.data;

public class IDataUtil {

    /** The String value of the first entry with this key anywhere in the document, else null. */
    public static String getString(IDataCursor cursor, String key) {
        Object value = find(cursor, key);
        return value instanceof String ? (String) value : null;
    }

    /** True for Boolean.TRUE or the text "true" in any case. */
    public static boolean getBoolean(IDataCursor cursor, String key) {
        Object value = find(cursor, key);
        return Boolean.TRUE.equals(value) || (value instanceof String && ((String) value).equalsIgnoreCase("true"));
    }

    private static Object find(IDataCursor cursor, String key) {
        IDataFactory.Document document = ((IDataFactory.Cursor) cursor).document;
        int index = document.keys.indexOf(key);
        return index < 0 ? null : document.values.get(index);
    }
}
