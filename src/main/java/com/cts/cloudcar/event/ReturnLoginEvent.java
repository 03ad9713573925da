/*
 * Carries one boolean flag, set at construction or by setIs and read through is().
 */
package com.cts.cloudcar.event;

public class ReturnLoginEvent {
    boolean is;

    public boolean is() {
        return is;
    }

    public void setIs(boolean is) {
        this.is = is;
    }

    public ReturnLoginEvent(boolean is) {
        this.is = is;
    }
}
