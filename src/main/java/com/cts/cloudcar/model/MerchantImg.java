/*
 * Declares no fields or methods; an instance carries only its type.
 */
package com.cts.cloudcar.model;

public class MerchantImg {
}
