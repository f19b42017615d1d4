/*
 * Holder of a single list field; it carries no code or msg.
 */
package com.cyrirex.happyjewel.http;

import java.util.List;

public class ListResult<T> {
    public List<T> list;
}
