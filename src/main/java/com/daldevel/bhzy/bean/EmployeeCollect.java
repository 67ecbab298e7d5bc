/*
 * Holds one employee record as plain mutable fields, filled either through the 21-argument
 * constructor or through the no-argument constructor and setters. No field is validated, and no
 * method derives one value from another.
 */
package com.daldevel.bhzy.bean;

public class EmployeeCollect {
    /**
     * id is a boxed Long, so it is null until assigned, while devempid, iswhite and perType are
     * ints that default to 0.
     */
    private Long id;
    private String remark;
    private int devempid;
    private String avatar;
    private String devName;
    private String devNo;
    private String empno;
    private String entDate;
    private int iswhite;
    private String name;
    /**
     * entDate, nowDate and updateTime are kept as Strings, so no date format is parsed or checked
     * here.
     */
    private String nowDate;
    private String updateTime;
    private String orgname;
    /**
     * outin is a String here, while perType and iswhite are ints.
     */
    private String outin;
    private int perType;
    private String phone;
    private String sex;
    private String orgcode;
    private String backgroundImgUrl;
    private String oldthumb;

    private String idCardID;//身份证号码

    /**
     * backgroundImgUrl and oldthumb are independent of avatar; setting one leaves the others
     * unchanged.
     */
    public String getBackgroundImgUrl() {
        return backgroundImgUrl;
    }

    public void setBackgroundImgUrl(String backgroundImgUrl) {
        this.backgroundImgUrl = backgroundImgUrl;
    }

    public String getOldthumb() {
        return oldthumb;
    }

    public void setOldthumb(String oldthumb) {
        this.oldthumb = oldthumb;
    }

    /**
     * Arguments are assigned one to one; many neighbouring parameters are Strings, so swapping two
     * of them, such as devName and devNo, still compiles and silently stores them in the wrong
     * fields.
     */
    public EmployeeCollect(Long id, String remark, int devempid, String avatar,
                           String devName, String devNo, String empno, String entDate, int iswhite,
                           String name, String nowDate, String updateTime, String orgname,
                           String outin, int perType, String phone, String sex, String orgcode,
                           String backgroundImgUrl, String oldthumb, String idCardID) {
        this.id = id;
        this.remark = remark;
        this.devempid = devempid;
        this.avatar = avatar;
        this.devName = devName;
        this.devNo = devNo;
        this.empno = empno;
        this.entDate = entDate;
        this.iswhite = iswhite;
        this.name = name;
        this.nowDate = nowDate;
        this.updateTime = updateTime;
        this.orgname = orgname;
        this.outin = outin;
        this.perType = perType;
        this.phone = phone;
        this.sex = sex;
        this.orgcode = orgcode;
        this.backgroundImgUrl = backgroundImgUrl;
        this.oldthumb = oldthumb;
        this.idCardID = idCardID;
    }

    /**
     * Leaves every reference field null and every int 0; values then come from the setters.
     */
    public EmployeeCollect() {
    }

    /**
     * May return null, so unboxing the result into a long throws NullPointerException.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getDevempid() {
        return this.devempid;
    }

    public void setDevempid(int devempid) {
        this.devempid = devempid;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDevName() {
        return this.devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getDevNo() {
        return this.devNo;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }

    public String getEmpno() {
        return this.empno;
    }

    public void setEmpno(String empno) {
        this.empno = empno;
    }

    public String getEntDate() {
        return this.entDate;
    }

    public void setEntDate(String entDate) {
        this.entDate = entDate;
    }

    public int getIswhite() {
        return this.iswhite;
    }

    public void setIswhite(int iswhite) {
        this.iswhite = iswhite;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNowDate() {
        return this.nowDate;
    }

    public void setNowDate(String nowDate) {
        this.nowDate = nowDate;
    }

    public String getOrgname() {
        return this.orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getOutin() {
        return this.outin;
    }

    public void setOutin(String outin) {
        this.outin = outin;
    }

    public int getPerType() {
        return this.perType;
    }

    public void setPerType(int perType) {
        this.perType = perType;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return this.sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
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

    public String getIdCardID() {
        return this.idCardID;
    }

    public void setIdCardID(String idCardID) {
        this.idCardID = idCardID;
    }



}
