/*
 * Mutable holder for a company string and a job string, each read and written through its own
 * getter and setter.
 */
package com.soltenia.uhelp.event;

public class AutherEvent {
    private String company;
    private String job;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }
}
