/*
 * Empty type with no state; only its class can carry meaning.
 */
package com.cts.cloudcar.event;

public class MyOrderRefreshEvent {
}
