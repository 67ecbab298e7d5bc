package com.daldevel.bhzy.bean;

/**
 * Row of table ATTENDANCE_COLLECT. The table has only its key: no code stores attendance locally.
 */
public class AttendanceCollect {
    private Long id;

    public AttendanceCollect(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
