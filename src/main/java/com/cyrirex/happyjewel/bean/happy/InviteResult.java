/*
 * BaseResult parameterized by InviteListResult, adding a separate myRank field.
 */
package com.cyrirex.happyjewel.bean.happy;

import com.cyrirex.happyjewel.http.BaseResult;

public class InviteResult extends BaseResult<InviteListResult> {
    public InviteRank myRank;
}
