/*
 * Plain entity for one locally stored alarm: a Long key plus sixteen alarm values, each with a
 * getter and a setter. The full constructor takes every field in declaration order. Adding a
 * column therefore means changing the field, the constructor's parameter list and the accessors
 * together. The empty constructor leaves all references null and level 0.
 */
package com.daldevel.bhzy.bean;

/**
 * One alarm row of table ALARM_COLLECT, filled from MQTT pushes and the alarm history. cateName is
 * the alarm category the row came from; level is 0 until the alarm is handled (1 urgent, 2 normal,
 * 3 false alarm), and status and remark are then changed by raw SQL.
 */
public class AlarmCollect {
    /**
     * A boxed Long, so a row that is not yet stored can carry null where a primitive would force
     * 0.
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
     * A primitive int, so it can never be null; a row built with the empty constructor starts at
     * 0, the unhandled value.
     */
    private int level;
    private String remark;
    private String backgroundImgUrl;
    /**
     * Stored beside thumb; this class does not relate the two.
     */
    private String oldthumb;
    private String cateName;
    private String orgcode;
    /**
     * Plain text; no date format is checked here.
     */
    private String updateTime;

    /**
     * Parameters must match field order: swapping two adjacent String arguments such as devNo and
     * devName still compiles and silently mixes the columns.
     */
    public AlarmCollect(Long id, String eventNo, String name, String thumb, String type, String nowDate, String devNo, String devName, String orgname, String status, int level, String remark, String backgroundImgUrl, String oldthumb, String cateName, String orgcode, String updateTime) {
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
        this.remark = remark;
        this.backgroundImgUrl = backgroundImgUrl;
        this.oldthumb = oldthumb;
        this.cateName = cateName;
        this.orgcode = orgcode;
        this.updateTime = updateTime;
    }

    /**
     * Leaves every field at its default, so each value must be set through the setters before use.
     */
    public AlarmCollect() {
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

    /**
     * Accepts any text, including null; nothing here checks it against level.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public int getLevel() {
        return this.level;
    }

    /**
     * Any int is accepted; the 0 to 3 range is not checked here.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public String getRemark() {
        return this.remark;
    }

    /**
     * Like status, it is free text with no length or null check.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBackgroundImgUrl() {
        return this.backgroundImgUrl;
    }

    public void setBackgroundImgUrl(String backgroundImgUrl) {
        this.backgroundImgUrl = backgroundImgUrl;
    }

    public String getOldthumb() {
        return this.oldthumb;
    }

    public void setOldthumb(String oldthumb) {
        this.oldthumb = oldthumb;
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
