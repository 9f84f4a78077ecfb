/*
 * Holds one record of ids, timestamps, card and JSON-card fields, a status with content, and
 * upgrade fields. Every method only reads or replaces one field, so nothing is validated, nothing
 * is derived, and no call order is needed. Any field can be null until its setter runs.
 */
package com.soltenia.uhelp.bean;

/**
 * 我的资质的bean
 */

public class MyZiZhiData {

    private String id;
    private String yewu_id;
    private String addtime;
    private String lasttime;
    private String card_num;
    private String card_one;
    private String card_two;
    private String cargo;
    /**
     * Text status: compare it as "x".equals(getStatus()) so an unset field gives false instead of
     * throwing NullPointerException. The same applies to upgrade_status.
     */
    private String status;
    private String content;
    /**
     * This one is a String while json_card_two is an Object. The two paired fields need different
     * handling, and json_card_two must have its runtime type checked before a cast.
     */
    private String json_card_one;
    private Object json_card_two;
    private String card_c;
    private String card_d;
    private String json_card_c;
    private String json_card_d;
    /**
     * upgrade_a and upgrade_b are Objects that may hold any reference type. Check their runtime
     * type before casting.
     */
    private Object upgrade_a;
    private Object upgrade_b;
    private String upgrade_status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYewu_id() {
        return yewu_id;
    }

    public void setYewu_id(String yewu_id) {
        this.yewu_id = yewu_id;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getLasttime() {
        return lasttime;
    }

    public void setLasttime(String lasttime) {
        this.lasttime = lasttime;
    }

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public String getCard_one() {
        return card_one;
    }

    public void setCard_one(String card_one) {
        this.card_one = card_one;
    }

    public String getCard_two() {
        return card_two;
    }

    public void setCard_two(String card_two) {
        this.card_two = card_two;
    }

    public String getCargo() {
        return cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getJson_card_one() {
        return json_card_one;
    }

    public void setJson_card_one(String json_card_one) {
        this.json_card_one = json_card_one;
    }

    public Object getJson_card_two() {
        return json_card_two;
    }

    public void setJson_card_two(Object json_card_two) {
        this.json_card_two = json_card_two;
    }

    public String getCard_c() {
        return card_c;
    }

    public void setCard_c(String card_c) {
        this.card_c = card_c;
    }

    public String getCard_d() {
        return card_d;
    }

    public void setCard_d(String card_d) {
        this.card_d = card_d;
    }

    public String getJson_card_c() {
        return json_card_c;
    }

    public void setJson_card_c(String json_card_c) {
        this.json_card_c = json_card_c;
    }

    public String getJson_card_d() {
        return json_card_d;
    }

    public void setJson_card_d(String json_card_d) {
        this.json_card_d = json_card_d;
    }

    public Object getUpgrade_a() {
        return upgrade_a;
    }

    public void setUpgrade_a(Object upgrade_a) {
        this.upgrade_a = upgrade_a;
    }

    public Object getUpgrade_b() {
        return upgrade_b;
    }

    public void setUpgrade_b(Object upgrade_b) {
        this.upgrade_b = upgrade_b;
    }

    public String getUpgrade_status() {
        return upgrade_status;
    }

    public void setUpgrade_status(String upgrade_status) {
        this.upgrade_status = upgrade_status;
    }
}
