/*
 * Lets a multipart request collect text fields and files under parameter names, and read both back
 * as maps.
 */
package com.cts.cloudcar.utils.volley;

import java.io.File;
import java.util.Map;

public interface MultiPartRequest2 {
	Map<String, String> getStringUploads();

	Map<String, File> getFileUploads();

	void addStringUpload(String paramName, String paramValue);

	void addFileUpload(String param, File file);
}
