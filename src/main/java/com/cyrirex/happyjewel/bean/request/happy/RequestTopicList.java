/*
 * Body of getTopic: the page, the topic type and a search keyword, all as strings.
 */
package com.cyrirex.happyjewel.bean.request.happy;

public class RequestTopicList {
    public String pageNum;
    public String type;
    public String keyword;
}
