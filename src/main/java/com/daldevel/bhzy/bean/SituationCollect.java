/*
 * Holds one row of situation events as a database entity, with a full constructor for building a
 * row in one step and a no-arg constructor plus setters for filling it field by field. id is a
 * boxed Long so it can be null before the row is stored; level is a plain int, so it is never null
 * and starts at 0.
 */
package com.daldevel.bhzy.bean;

/**
 * One situation-awareness row of table SITUATION_COLLECT, filled from type-3 MQTT pushes. cateName
 * is the list the row came from (crowdDensity, queueLength, peopleCounting, heatMap).
 */
public class SituationCollect {
    /**
     * Null means not yet stored; a stored row carries its key here.
     */
    private Long id;
    private String eventNo;
    private String name;
    private String thumb;
    private String type;
    private String nowDate;
    private String devNo;
    private String devName;
    private String orgname;
    private String status;
    /**
     * Primitive int, so a new row holds 0 until setLevel runs.
     */
    private int level;
    /**
     * Lets rows from all four situation lists share one table and be told apart by a text match.
     */
    private String cateName;
    /**
     * Stored with each row, so queries can pick one org's rows by this value.
     */
    private String orgcode;
    private String updateTime;

    /**
     * Takes every field in declaration order; most are Strings, so two swapped arguments still
     * compile and land in the wrong fields.
     */
    public SituationCollect(Long id, String eventNo, String name, String thumb, String type, String nowDate, String devNo, String devName, String orgname, String status, int level, String cateName, String orgcode, String updateTime) {
        this.id = id;
        this.eventNo = eventNo;
        this.name = name;
        this.thumb = thumb;
        this.type = type;
        this.nowDate = nowDate;
        this.devNo = devNo;
        this.devName = devName;
        this.orgname = orgname;
        this.status = status;
        this.level = level;
        this.cateName = cateName;
        this.orgcode = orgcode;
        this.updateTime = updateTime;
    }

    /**
     * Leaves every field null and level 0, for code that fills the row through the setters.
     */
    public SituationCollect() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEventNo() {
        return this.eventNo;
    }

    public void setEventNo(String eventNo) {
        this.eventNo = eventNo;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return this.thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNowDate() {
        return this.nowDate;
    }

    public void setNowDate(String nowDate) {
        this.nowDate = nowDate;
    }

    public String getDevNo() {
        return this.devNo;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }

    public String getDevName() {
        return this.devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getOrgname() {
        return this.orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getCateName() {
        return this.cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getOrgcode() {
        return this.orgcode;
    }

    public void setOrgcode(String orgcode) {
        this.orgcode = orgcode;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

}
