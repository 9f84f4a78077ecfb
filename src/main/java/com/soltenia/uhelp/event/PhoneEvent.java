/*
 * Mutable holder for a phone number and a name; the name starts as an empty string rather than
 * null, so getSetName returns null only if null is set.
 */
package com.soltenia.uhelp.event;

public class PhoneEvent {
    private String phoneNumber;
    // 座机号事件不设名字：EditMaterialsActivity 用 isEmpty() 区分两种事件
    private String setName = "";

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getSetName() {
        return setName;
    }

    public void setSetName(String setName) {
        this.setName = setName;
    }
}
