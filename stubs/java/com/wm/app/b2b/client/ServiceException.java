/*
 * Replacement for the deployment server's client library (not available here): the failure of a
 * connection or a service call. Written from the CLI's calls; see README, "stubs/".
 */
package com.wm.app.b2b.client;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ServiceException extends Exception {
    private static final long serialVersionUID = 1L;

    public ServiceException(String message) {
        super(message);
    }

    /** The message of the nested cause; null when there is none. */
    public String getNestedMessage() {
        return getCause() == null ? null : getCause().getMessage();
    }

    public String getErrorDump() {
        return dump(this);
    }

    /** The stack trace of the nested cause; null when there is none. */
    public String getNestedErrorDump() {
        return getCause() == null ? null : dump(getCause());
    }

    private static String dump(Throwable throwable) {
        StringWriter text = new StringWriter();
        throwable.printStackTrace(new PrintWriter(text));
        return text.toString();
    }
}
