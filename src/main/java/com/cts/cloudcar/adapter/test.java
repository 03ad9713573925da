/*
 * Empty class with no fields or methods.
 */
package com.cts.cloudcar.adapter;

public class test {
}
