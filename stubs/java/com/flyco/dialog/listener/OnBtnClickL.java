// Stand-in for the FlycoDialog library (MaterialDialog), which is not served; written from this app's callers.
package com.flyco.dialog.listener;

/**
 * Stand-in for the Flyco dialog library: called when a dialog button is clicked; written from
 * this app's callers.
 */
public interface OnBtnClickL {
    void onBtnClick();
}
