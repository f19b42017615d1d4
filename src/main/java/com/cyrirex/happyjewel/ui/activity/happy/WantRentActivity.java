/*
 * Opens a rent-a-home screen that hosts a WantRentFragment inside the shared content layout.
 * launch returns without starting anything when Utils.isFastClick() is false. loadData puts a new
 * fragment into content_container with replace, so calling it again swaps the fragment rather than
 * stacking another.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.ui.fragment.happy.WantRentFragment;
import com.cyrirex.happyjewel.util.Utils;
import com.tozzais.baselibrary.ui.BaseActivity;

/**
 * @Description: 我要租房
 */
public class WantRentActivity extends BaseActivity {

    public static void launch(Context context) {
        // A false result ends the call silently, and no activity is started.
        if (!Utils.isFastClick()) return;
        Intent intent = new Intent(context, WantRentActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        setBackTitle("我要租房");
    }

    @Override
    public void loadData() {
        WantRentFragment fragment = new WantRentFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.content_container,fragment).commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_content;
    }
}
