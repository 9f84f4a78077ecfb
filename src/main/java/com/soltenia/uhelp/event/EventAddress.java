/*
 * Mutable holder for a start address and an end address, both strings that stay null until their
 * setters are called.
 */
package com.soltenia.uhelp.event;

public class EventAddress {
    private String startAddress;
    private String endAddress;

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }
}
