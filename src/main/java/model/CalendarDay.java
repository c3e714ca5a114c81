package model;

import java.io.Serializable;

/**
 * One row of a level's tbl_days. Serializable so a screen can hand it on as an Intent extra.
 */
public class CalendarDay implements Serializable {

    private int dayId;
    private boolean dayFlag;
    private String dayName;
    private boolean dayStatusFlag;
    private String dayComment;

    public void setDayId(int dayId) {
        this.dayId = dayId;
    }

    public void setDayFlag(boolean dayFlag) {
        this.dayFlag = dayFlag;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public void setDayStatusFlag(boolean dayStatusFlag) {
        this.dayStatusFlag = dayStatusFlag;
    }

    public void setDayComment(String dayComment) {
        this.dayComment = dayComment;
    }

    public int getDay() {
        return dayId;
    }

    // day_flag marks a rest day.
    public boolean isRestDay() {
        return dayFlag;
    }

    // day_status_flag marks a completed day.
    public boolean isCompleted() {
        return dayStatusFlag;
    }
}
