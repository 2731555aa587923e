/*
 * Replacement for the deployment server's client library (not available here): creates empty,
 * ordered, serializable IData documents. Written from the CLI's calls; see README, "stubs/".
 */
package com.wm.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IDataFactory {

    public static IData create() {
        return new Document();
    }

    static class Document implements IData, Serializable {
        private static final long serialVersionUID = 1L;
        final List<String> keys = new ArrayList<>();
        final List<Object> values = new ArrayList<>();

        public IDataCursor getCursor() {
            return new Cursor(this);
        }
    }

    static class Cursor implements IDataCursor {
        final Document document;
        private int position;

        Cursor(Document document) {
            this.document = document;
            this.position = document.keys.isEmpty() ? -1 : 0;
        }

        private boolean onEntry() {
            return position >= 0 && position < document.keys.size();
        }

        public boolean hasMoreData() {
            return onEntry();
        }

        public boolean next() {
            if (position < document.keys.size()) {
                position++;
            }
            return onEntry();
        }

        public boolean last() {
            position = document.keys.size() - 1;
            return onEntry();
        }

        public String getKey() {
            return onEntry() ? document.keys.get(position) : null;
        }

        public Object getValue() {
            return onEntry() ? document.values.get(position) : null;
        }

        public void insertAfter(String key, Object value) {
            position = onEntry() ? position + 1 : document.keys.size();
            document.keys.add(position, key);
            document.values.add(position, value);
        }

        public void destroy() {
            position = -1;
        }
    }
}
