/*
 * Holds four String fields: grounding, undercarriage, publics and sale. Each has a plain getter
 * and setter. All start null and are returned exactly as set, so numeric use needs parsing and
 * null handling.
 */
package com.soltenia.uhelp.bean;

public class PersonalResNumData {
    private String grounding;
    private String undercarriage;
    private String publics;
    private String sale;

    public String getGrounding() {
        return grounding;
    }

    public void setGrounding(String grounding) {
        this.grounding = grounding;
    }

    public String getUndercarriage() {
        return undercarriage;
    }

    public void setUndercarriage(String undercarriage) {
        this.undercarriage = undercarriage;
    }

    public String getPublics() {
        return publics;
    }

    public void setPublics(String publics) {
        this.publics = publics;
    }

    public String getSale() {
        return sale;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }
}
