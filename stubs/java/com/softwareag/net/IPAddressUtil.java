/*
 * Replacement for a helper of the deployment server's client library (not available here).
 * Written from the CLI's calls; see README, "stubs/".
 */
package com.softwareag.net;

public class IPAddressUtil {

    /** "host:port"; an IPv6 literal is put in brackets. */
    public static String concatHostAndPortString(String host, String port) {
        if (host != null && host.indexOf(':') >= 0 && !host.startsWith("[")) {
            host = "[" + host + "]";
        }
        return host + ":" + port;
    }
}
