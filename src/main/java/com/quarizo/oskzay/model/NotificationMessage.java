package com.quarizo.oskzay.model;

import java.util.Map;

/**
 * One push message kept in the local inbox (table notify_msg_storage). sno is the row id, null
 * until the row is stored; message is the push data map.
 */
public class NotificationMessage {

    private String sno;
    private Map<String, String> message;
    private String dateAndTime;
    private String type;
    private String msg;
    private String title;

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public Map<String, String> getMessage() {
        return message;
    }

    public void setMessage(Map<String, String> message) {
        this.message = message;
    }

    public String getDateAndTime() {
        return dateAndTime;
    }

    public void setDateAndTime(String dateAndTime) {
        this.dateAndTime = dateAndTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
