/*
 * Result callback whose success method also receives the response headers as a raw Map.
 */
package com.cts.cloudcar.utils.volley;

import java.util.Map;

public abstract class ResultListener2 {
	public abstract void onSuccess(Object response, Map headers);
	public abstract void onFailure(String errorMessage);
}
