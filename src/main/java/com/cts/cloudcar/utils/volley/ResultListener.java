/*
 * Callback with one method for a successful response object and one for a failure message.
 */
package com.cts.cloudcar.utils.volley;

public abstract class ResultListener {
	public abstract void onSuccess(Object response);
	public abstract void onFailure(String errorMessage);
}
