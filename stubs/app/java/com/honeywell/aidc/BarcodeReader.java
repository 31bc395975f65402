/*
 * Stand-in for com.honeywell.aidc.BarcodeReader (Honeywell scanner SDK, not available here): only
 * the members SPMS calls.
 */
package com.honeywell.aidc;

public class BarcodeReader {

    /** Releases the reader. */
    public void close() {
    }
}
