/*
 * Sends a Volley POST whose multipart/form-data body is assembled in memory. Text fields and files
 * are collected in two maps and serialized by getBody. The response bytes are decoded into a
 * String for the listener. The constructor seeds the maps with one file and the given params, and
 * addStringUpload and addFileUpload can add more parts while the maps are still unread.
 */
package com.cts.cloudcar.utils.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * multipart/form-data 的POST请求：文本参数加一个文件，返回的内容按字符串交给listener
 */
public class MultipartRequest extends Request<String> implements MultiPartRequest2 {
    /**
     * This is computed once at class load, so every request in the process shares the same
     * boundary. The header from getBodyContentType and each delimiter in getBody must use the
     * identical string.
     */
    private static final String BOUNDARY = "----FormBoundary" + System.currentTimeMillis();
    private static final String LINE_END = "\r\n";

    private Listener<String> mListener;
    private Map<String, String> mStringUploads = new HashMap<String, String>();
    private Map<String, File> mFileUploads = new HashMap<String, File>();

    public MultipartRequest(String url, Listener<String> listener, ErrorListener errorListener,
                            String filePartName, File file, Map<String, String> params) {
        super(Method.POST, url, errorListener);
        mListener = listener;
        addFileUpload(filePartName, file);
        // HashMap.putAll throws a NullPointerException when params is null.
        mStringUploads.putAll(params);
    }

    @Override
    public Map<String, String> getStringUploads() {
        return mStringUploads;
    }

    @Override
    public Map<String, File> getFileUploads() {
        return mFileUploads;
    }

    @Override
    public void addStringUpload(String paramName, String paramValue) {
        mStringUploads.put(paramName, paramValue);
    }

    @Override
    public void addFileUpload(String param, File file) {
        // Parts live in HashMaps, so reusing a name replaces the earlier entry. Parts are written
        // in hash order, not insertion order.
        mFileUploads.put(param, file);
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    /**
     * Text parts first, then the file parts, each as its own form-data section.
     */
    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            for (Map.Entry<String, String> entry : mStringUploads.entrySet()) {
                StringBuilder sb = new StringBuilder();
                // Each part opens with "--" plus the boundary on its own line. A blank line then
                // separates the part headers from the content.
                sb.append("--").append(BOUNDARY).append(LINE_END);
                sb.append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append("\"").append(LINE_END);
                sb.append("Content-Type: text/plain; charset=UTF-8").append(LINE_END);
                sb.append(LINE_END);
                // The trailing CRLF puts the next delimiter on a new line, as the format requires.
                sb.append(entry.getValue()).append(LINE_END);
                bos.write(sb.toString().getBytes("UTF-8"));
            }
            for (Map.Entry<String, File> entry : mFileUploads.entrySet()) {
                File file = entry.getValue();
                StringBuilder sb = new StringBuilder();
                sb.append("--").append(BOUNDARY).append(LINE_END);
                sb.append("Content-Disposition: form-data; name=\"").append(entry.getKey())
                        .append("\"; filename=\"").append(file.getName()).append("\"").append(LINE_END);
                sb.append("Content-Type: application/octet-stream").append(LINE_END);
                sb.append(LINE_END);
                bos.write(sb.toString().getBytes("UTF-8"));
                // The whole file is copied into the in-memory stream, so the body holds the entire
                // file in memory.
                InputStream in = new FileInputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        bos.write(buffer, 0, len);
                    }
                } finally {
                    // The finally block closes the file even when a read throws.
                    in.close();
                }
                // The CRLF after the raw bytes separates the file content from the next delimiter.
                bos.write(LINE_END.getBytes("UTF-8"));
            }
            // The closing delimiter adds "--" after the boundary, marking the last part.
            bos.write(("--" + BOUNDARY + "--" + LINE_END).getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bos.toByteArray();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header. HttpHeaderParser falls back to
            // ISO-8859-1 when the header names none.
            String parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // parseCacheHeaders turns the response headers into Volley's cache entry.
            return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(String response) {
        // Volley calls this on its delivery thread, the main thread by default.
        mListener.onResponse(response);
    }
}
