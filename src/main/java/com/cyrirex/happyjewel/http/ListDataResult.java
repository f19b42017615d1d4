/*
 * Adds nothing to ListData; it gives list answers their own name.
 */
package com.cyrirex.happyjewel.http;

import com.cyrirex.happyjewel.bean.ListData;

public class ListDataResult<T> extends ListData<T> {
}
