/*
 * Quiz question filled by Gson, whose annotations map the JSON keys description, type, hint and
 * answer onto fields with other names. isSelect and getResult read each option's status flag to
 * report whether anything is picked and whether the picks match correctAnswer.
 */
package com.cyrirex.happyjewel.bean.happy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Answer implements Serializable {
    public int questionId; // 问题id
    public boolean isSure; // 表示问题是否被锁定
    @SerializedName("description")
    public String name;
    @SerializedName("type")
    public String status; // 单选、多选、判断
    @SerializedName("hint")
    public String key; // 解析
    @SerializedName("answer")
    public String correctAnswer; // 正确答案 默认为A、B、C、D、E
    public String category; // 分类
    public String tip;
    public List<AnswerOption> optionList;
    public String result;

    /**
     * Returns true on the first option with status 1; an empty list returns false.
     */
    public boolean isSelect() {
        for (AnswerOption item :
                optionList) {
            if (1 == item.status) {
                return true;
            }
        }
        return false;
    }

    public String getResult() {
        StringBuffer stringBuilder = new StringBuffer();
        for (AnswerOption item :
                optionList) {
            if (1 == item.status) {
                stringBuilder.append(item.optionName + ",");
            }
        }
        String select = stringBuilder.toString();

        // Picked option names are joined in list order, each followed by a comma. Picking A and C
        // gives "A,C,", which matches only a correctAnswer of "A,C". With no pick the text is "",
        // which never matches, so the result is "0".
        if (select.equals(this.correctAnswer + ",")) {
            return "1";
        } else {
            return "0";
        }
    }
}
