package com.cyrirex.happyjewel.bean.happy;

/**
 * A happiness task from getTaskList; done is true once today's records reach its daily limit.
 */
public class TaskItem {
    public int id;
    public String alias;
    public String name;
    public String content;
    public int score;
    public int dailyLimit;
    public boolean done;
}
