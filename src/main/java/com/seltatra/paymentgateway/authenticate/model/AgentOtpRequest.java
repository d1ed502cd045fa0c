package com.seltatra.paymentgateway.authenticate.model;

import java.io.Serializable;

/**
 * The agent part of a LoginStepOtpModel request. No caller sets a field of it; it is sent as an
 * empty object.
 */
public class AgentOtpRequest implements Serializable {

    public AgentOtpRequest() {
    }
}
