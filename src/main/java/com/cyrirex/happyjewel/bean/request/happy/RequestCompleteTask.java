/*
 * Body of getCompleteTask: the task alias, a related id and a score, all as strings.
 */
package com.cyrirex.happyjewel.bean.request.happy;

public class RequestCompleteTask {
    public String alias;
    public String relateId;
    public String score;
}
