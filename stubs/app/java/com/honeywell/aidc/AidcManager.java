/*
 * Stand-in for com.honeywell.aidc.AidcManager (Honeywell scanner SDK, not available here): only
 * the members SPMS calls.
 */
package com.honeywell.aidc;

public class AidcManager {

    /** Releases the connection to the scanner service. */
    public void close() {
    }
}
