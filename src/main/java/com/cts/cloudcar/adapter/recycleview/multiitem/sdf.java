/*
 * Empty class with no fields or methods.
 */
package com.cts.cloudcar.adapter.recycleview.multiitem;

public class sdf {
}
