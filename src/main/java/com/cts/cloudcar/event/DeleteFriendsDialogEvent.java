/*
 * Carries one boolean, set through the constructor or setIsdelete and read back through
 * isdelete(); nothing else is stored.
 */
package com.cts.cloudcar.event;

public class DeleteFriendsDialogEvent {
    boolean isdelete;

    public boolean isdelete() {
        return isdelete;
    }

    public void setIsdelete(boolean isdelete) {
        this.isdelete = isdelete;
    }

    public DeleteFriendsDialogEvent(boolean isdelete) {
        this.isdelete = isdelete;
    }
}
