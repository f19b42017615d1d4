/*
 * A Result that also carries a list of T in data.
 */
package com.cyrirex.happyjewel.bean;

import com.cyrirex.happyjewel.http.Result;

import java.util.List;

public class ListData<T> extends Result {
    public List<T> data;
}
