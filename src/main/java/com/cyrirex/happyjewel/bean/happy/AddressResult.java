/*
 * Result subtype adding one AddressResultItem in Jingkai and a list of further items in Others.
 */
package com.cyrirex.happyjewel.bean.happy;

import com.cyrirex.happyjewel.http.Result;

import java.util.List;

public class AddressResult extends Result {
    public AddressResultItem Jingkai;
    public List<AddressResultItem> Others;
}
