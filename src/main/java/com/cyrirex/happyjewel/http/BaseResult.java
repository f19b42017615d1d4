/*
 * Answer whose typed payload sits in data, next to code and msg.
 */
package com.cyrirex.happyjewel.http;

public class BaseResult<T> extends Result {
    public T data;
}
