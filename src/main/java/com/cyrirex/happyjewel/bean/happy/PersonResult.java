package com.cyrirex.happyjewel.bean.happy;

import com.cyrirex.happyjewel.http.Result;

/**
 * getPersonInfo: the user, today's and the historical score, and the last seven days as bars.
 */
public class PersonResult extends Result {
    public PersonInfo userInfo;
    public int todayScore;
    public int historyScore;
    public PersonBar figureData;
}
