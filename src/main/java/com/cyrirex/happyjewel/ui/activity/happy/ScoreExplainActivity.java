/*
 * Explains how tasks earn happiness score. The launcher is guarded by a tap debounce; loadData
 * asks the server for the first page of the task list and writes one line per task into a single
 * text view.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.bean.happy.TaskItem;
import com.cyrirex.happyjewel.bean.request.happy.RequestList;
import com.cyrirex.happyjewel.http.ApiManager;
import com.cyrirex.happyjewel.http.ListDataResult;
import com.cyrirex.happyjewel.http.Response;
import com.cyrirex.happyjewel.util.Utils;
import com.tozzais.baselibrary.http.RxHttp;
import com.tozzais.baselibrary.ui.BaseActivity;

/**
 * 积分说明: how each task earns happiness score, from the task list.
 */
public class ScoreExplainActivity extends BaseActivity {

    public static void launch(Context context) {
        // isFastClick returns true only when at least half a second has passed since the last
        // accepted tap, so a quick second tap opens nothing.
        if (!Utils.isFastClick()) return;
        context.startActivity(new Intent(context, ScoreExplainActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_score_explain;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setBackTitle("积分说明");
    }

    @Override
    public void loadData() {
        RequestList request = new RequestList();
        // Only page 1 is requested, so tasks beyond the first page never appear in the text.
        request.pageNum = "1";
        new RxHttp<ListDataResult<TaskItem>>().send(ApiManager.getService1().getTaskList(request), new Response<ListDataResult<TaskItem>>(false, mActivity) {
            @Override
            public void onSuccess(ListDataResult<TaskItem> result) {
                StringBuilder text = new StringBuilder("完成以下任务即可获得幸福积分，积分计入总得分和现有分：\n");
                // Example: a task named A with content B, score 2 and daily limit 10 adds the line
                // "A：B，每次+2分，每天最多10分".
                for (TaskItem task : result.data) {
                    text.append("\n").append(task.name).append("：").append(task.content)
                            .append("，每次+").append(task.score).append("分，每天最多").append(task.dailyLimit).append("分");
                }
                ((TextView) findViewById(R.id.tv_explain)).setText(text);
            }
        });
    }
}
