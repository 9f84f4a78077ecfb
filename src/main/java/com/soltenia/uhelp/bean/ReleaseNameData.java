/*
 * Stores an id, a name and a symbol string; the accessors only assign and return fields, so any
 * field never set reads as null.
 */
package com.soltenia.uhelp.bean;

public class ReleaseNameData {
    private String id;
    private String name;
    private String symbol;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
