/*
 * Carries one record of twenty-one int counters together with a Long id and two String fields,
 * orgid and orgcode. It does no work of its own. Values come in either through the 24-argument
 * constructor or through the no-argument constructor followed by setters, and they leave through
 * getters. Nothing here computes, checks or links one field to another. Relations such as inNumber
 * against inNumber1 to inNumber3 stay only as consistent as the caller makes them.
 */
package com.daldevel.bhzy.bean;

public class MainDataCollect {
    /**
     * Boxed Long, so it is null after the no-argument constructor, and unboxing getId() into a
     * long then throws NullPointerException.
     */
    private Long id;

    /**
     * The int counters are 0 after the no-argument constructor, so an unset counter cannot be told
     * apart from a real zero.
     */
    private int aiface;

    private int inNumber;

    private int inNumber1;

    private int inNumber2;

    private int inNumber3;

    private int late;

    private int notcade;

    private int numbered;

    private int numbernot;

    /**
     * In the constructor's parameter list orgid sits between numbernot and outNumber, not next to
     * orgcode, which comes last.
     */
    private String orgid;

    private int outNumber;

    private int outNumber1;

    private int outNumber2;

    private int outNumber3;

    private int outincount;

    private int perimeter;

    private int pfback;

    private int pfcount;

    private int vcout;

    private int vipnumber;

    private int vnumber;

    private int vstranger;

    private String orgcode;

    /**
     * Arguments are positional and mostly int, so swapping two counters still compiles and
     * silently stores them in the wrong fields; for example, passing an out value where inNumber
     * is expected lands it in inNumber. The order is id, aiface, inNumber, inNumber1 to inNumber3,
     * late, notcade, numbered, numbernot, orgid, outNumber, outNumber1 to outNumber3, outincount,
     * perimeter, pfback, pfcount, vcout, vipnumber, vnumber, vstranger, orgcode.
     */
    public MainDataCollect(Long id, int aiface, int inNumber, int inNumber1, int inNumber2, int inNumber3, int late, int notcade, int numbered, int numbernot, String orgid, int outNumber, int outNumber1, int outNumber2, int outNumber3, int outincount, int perimeter, int pfback, int pfcount, int vcout, int vipnumber, int vnumber, int vstranger, String orgcode) {
        this.id = id;
        this.aiface = aiface;
        this.inNumber = inNumber;
        this.inNumber1 = inNumber1;
        this.inNumber2 = inNumber2;
        this.inNumber3 = inNumber3;
        this.late = late;
        this.notcade = notcade;
        this.numbered = numbered;
        this.numbernot = numbernot;
        this.orgid = orgid;
        this.outNumber = outNumber;
        this.outNumber1 = outNumber1;
        this.outNumber2 = outNumber2;
        this.outNumber3 = outNumber3;
        this.outincount = outincount;
        this.perimeter = perimeter;
        this.pfback = pfback;
        this.pfcount = pfcount;
        this.vcout = vcout;
        this.vipnumber = vipnumber;
        this.vnumber = vnumber;
        this.vstranger = vstranger;
        this.orgcode = orgcode;
    }

    /**
     * Leaves every int at 0 and id, orgid and orgcode null until the setters fill them.
     */
    public MainDataCollect() {
    }

    public Long getId() {
        return id;
    }

    /**
     * Setters store values exactly as given with no range or null checks, so a negative count or a
     * null String is kept unchanged.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public int getAiface() {
        return aiface;
    }

    public void setAiface(int aiface) {
        this.aiface = aiface;
    }

    public int getInNumber() {
        return inNumber;
    }

    public void setInNumber(int inNumber) {
        this.inNumber = inNumber;
    }

    public int getInNumber1() {
        return inNumber1;
    }

    public void setInNumber1(int inNumber1) {
        this.inNumber1 = inNumber1;
    }

    public int getInNumber2() {
        return inNumber2;
    }

    public void setInNumber2(int inNumber2) {
        this.inNumber2 = inNumber2;
    }

    public int getInNumber3() {
        return inNumber3;
    }

    public void setInNumber3(int inNumber3) {
        this.inNumber3 = inNumber3;
    }

    public int getLate() {
        return late;
    }

    public void setLate(int late) {
        this.late = late;
    }

    public int getNotcade() {
        return notcade;
    }

    public void setNotcade(int notcade) {
        this.notcade = notcade;
    }

    public int getNumbered() {
        return numbered;
    }

    public void setNumbered(int numbered) {
        this.numbered = numbered;
    }

    public int getNumbernot() {
        return numbernot;
    }

    public void setNumbernot(int numbernot) {
        this.numbernot = numbernot;
    }

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public int getOutNumber() {
        return outNumber;
    }

    public void setOutNumber(int outNumber) {
        this.outNumber = outNumber;
    }

    public int getOutNumber1() {
        return outNumber1;
    }

    public void setOutNumber1(int outNumber1) {
        this.outNumber1 = outNumber1;
    }

    public int getOutNumber2() {
        return outNumber2;
    }

    public void setOutNumber2(int outNumber2) {
        this.outNumber2 = outNumber2;
    }

    public int getOutNumber3() {
        return outNumber3;
    }

    public void setOutNumber3(int outNumber3) {
        this.outNumber3 = outNumber3;
    }

    public int getOutincount() {
        return outincount;
    }

    public void setOutincount(int outincount) {
        this.outincount = outincount;
    }

    public int getPerimeter() {
        return perimeter;
    }

    public void setPerimeter(int perimeter) {
        this.perimeter = perimeter;
    }

    public int getPfback() {
        return pfback;
    }

    public void setPfback(int pfback) {
        this.pfback = pfback;
    }

    public int getPfcount() {
        return pfcount;
    }

    public void setPfcount(int pfcount) {
        this.pfcount = pfcount;
    }

    public int getVcout() {
        return vcout;
    }

    public void setVcout(int vcout) {
        this.vcout = vcout;
    }

    public int getVipnumber() {
        return vipnumber;
    }

    public void setVipnumber(int vipnumber) {
        this.vipnumber = vipnumber;
    }

    public int getVnumber() {
        return vnumber;
    }

    public void setVnumber(int vnumber) {
        this.vnumber = vnumber;
    }

    public int getVstranger() {
        return vstranger;
    }

    public void setVstranger(int vstranger) {
        this.vstranger = vstranger;
    }

    public String getOrgcode() {
        return orgcode;
    }

    /**
     * orgcode is independent of orgid; setting one does not change the other.
     */
    public void setOrgcode(String orgcode) {
        this.orgcode = orgcode;
    }
}
