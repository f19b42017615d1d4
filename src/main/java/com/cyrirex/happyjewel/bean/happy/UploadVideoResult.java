package com.cyrirex.happyjewel.bean.happy;

import com.cyrirex.happyjewel.http.Result;

/**
 * Where the uploaded video now lives.
 */
public class UploadVideoResult extends Result {
    public String url;
}
