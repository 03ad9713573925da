/*
 * Wraps a single string, given at construction and replaceable by setDq.
 */
package com.cts.cloudcar.event;

public class DqEvent {
    String dq;

    public DqEvent(String dq) {
        this.dq = dq;
    }

    public String getDq() {
        return dq;
    }

    public void setDq(String dq) {
        this.dq = dq;
    }
}
