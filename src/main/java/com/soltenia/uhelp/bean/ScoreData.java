/*
 * Holds seven String fields, including scores and add_time, each behind a getter and setter that
 * store and return the value unchanged. A new instance has all of them null.
 */
package com.soltenia.uhelp.bean;

public class ScoreData {

    private String id;
    private String scores_id;
    private String yewu_id;
    private String type;
    /**
     * Stored as text, so summing several ScoreData entries means parsing each value and handling
     * null or non-numeric text first.
     */
    private String scores;
    private String add_time;
    private String score_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getScores_id() {
        return scores_id;
    }

    public void setScores_id(String scores_id) {
        this.scores_id = scores_id;
    }

    public String getYewu_id() {
        return yewu_id;
    }

    public void setYewu_id(String yewu_id) {
        this.yewu_id = yewu_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getScores() {
        return scores;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getScore_name() {
        return score_name;
    }

    public void setScore_name(String score_name) {
        this.score_name = score_name;
    }
}
