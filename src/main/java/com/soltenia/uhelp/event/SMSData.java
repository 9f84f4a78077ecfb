/*
 * Holds one string given at construction, which the setter can later replace. Null is accepted in
 * both places.
 */
package com.soltenia.uhelp.event;

//短信验证码
public class SMSData {
    private String smsString;

    public SMSData(String smsString) {
        this.smsString = smsString;
    }

    public String getSmsString() {
        return smsString;
    }

    public void setSmsString(String smsString) {
        this.smsString = smsString;
    }
}
