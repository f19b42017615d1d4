/*
 * One choice of a question; status 1 marks it picked for Answer's checks, and Gson fills
 * optionName and name from the keys no and detail.
 */
package com.cyrirex.happyjewel.bean.happy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AnswerOption implements Serializable {
    public boolean isEnable; // 是否可以选择
    public int status; // 是否选择
    @SerializedName("no")
    public String optionName; // 答案选项A、B、C、D、E
    @SerializedName("detail")
    public String name; // 答案选项内容

    /**
     * Parameters take name before optionName, the reverse of the field order.
     */
    public AnswerOption(boolean isEnable, int status, String name, String optionName) {
        this.isEnable = isEnable;
        this.status = status;
        this.name = name;
        this.optionName = optionName;
    }
}
