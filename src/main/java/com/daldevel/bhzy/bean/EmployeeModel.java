/*
 * Maps a person record from JSON through Gson's @SerializedName: the keys remark, personno,
 * pertype, orgid and personname land in the X-suffixed fields, and iswrite is matched by its own
 * name. The mapped fields are typed Object, so they keep whatever shape the JSON value had.
 */
package com.daldevel.bhzy.bean;

import com.google.gson.annotations.SerializedName;

public class EmployeeModel  {


    /**
     * As an Object, Gson fills this with a String, Double, Boolean, List or map, depending on the
     * JSON; a JSON number 5 arrives as the Double 5.0, so callers must check the type before
     * casting.
     */
    @SerializedName("remark")
    private Object remarkX;
    /**
     * Has no annotation, so the JSON key must be exactly iswrite; when it is absent the field
     * stays 0.
     */
    private int iswrite;
    @SerializedName("personno")
    private Object personnoX;

    @SerializedName("pertype")
    private Object pertypeX;
    @SerializedName("orgid")
    private Object orgidX;

    @SerializedName("personname")
    private Object personnameX;
    /**
     * Getters return the raw Object, and a key missing from the JSON leaves it null.
     */
    public Object getRemarkX() {
        return remarkX;
    }

    public void setRemarkX(Object remarkX) {
        this.remarkX = remarkX;
    }

    public Object getPersonnoX() {
        return personnoX;
    }

    public void setPersonnoX(Object personnoX) {
        this.personnoX = personnoX;
    }

    public int getIswrite() {
        return iswrite;
    }

    public void setIswrite(int iswrite) {
        this.iswrite = iswrite;
    }

    public Object getPertypeX() {
        return pertypeX;
    }

    public void setPertypeX(Object pertypeX) {
        this.pertypeX = pertypeX;
    }

    public Object getOrgidX() {
        return orgidX;
    }

    public void setOrgidX(Object orgidX) {
        this.orgidX = orgidX;
    }

    public Object getPersonnameX() {
        return personnameX;
    }

    public void setPersonnameX(Object personnameX) {
        this.personnameX = personnameX;
    }





}
