/*
 * Holds no data; an instance says nothing beyond its own type.
 */
package com.cts.cloudcar.event;

public class RefreshPersonalInfoEvent {

}
