package com.quarizo.oskzay.model.simUtils;

/**
 * One SIM as read from the device: ICCID, subscriber id (IMSI, or the ICCID when that is denied)
 * and carrier name.
 */
public class SimModels {

    private String simId;

    private String msids;

    private String operator;

    public String getSimId() {
        return simId;
    }

    public void setSimId(String simId) {
        this.simId = simId;
    }

    public String getMsids() {
        return msids;
    }

    public void setMsids(String msids) {
        this.msids = msids;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}
