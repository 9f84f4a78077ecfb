/*
 * Wraps one string, null until set, with a plain getter and setter.
 */
package com.soltenia.uhelp.event;

public class PersonalData {
    String personal;

    public String getPersonal() {
        return personal;
    }

    public void setPersonal(String personal) {
        this.personal = personal;
    }
}
