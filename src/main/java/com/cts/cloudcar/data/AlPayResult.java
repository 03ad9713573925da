package com.cts.cloudcar.data;

/**
 * 支付回调数据
 */
public class AlPayResult {
}
