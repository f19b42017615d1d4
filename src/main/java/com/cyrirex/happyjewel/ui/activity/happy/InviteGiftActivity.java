/*
 * Shows InviteGiftFragment in content_container of layout_content under a back title. Unlike the
 * sibling screens, it builds the fragment with its public constructor instead of a newInstance
 * factory.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.ui.fragment.happy.InviteGiftFragment;
import com.cyrirex.happyjewel.util.Utils;
import com.tozzais.baselibrary.ui.BaseActivity;

public class InviteGiftActivity extends BaseActivity {

    public static void launch(Context context) {
        if (!Utils.isFastClick()) return;
        Intent intent = new Intent(context, InviteGiftActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setBackTitle("迎新有礼");
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_content;
    }

    @Override
    public void loadData() {
        // Each time loadData runs, a new fragment replaces whatever content_container already
        // holds.
        InviteGiftFragment fragment = new InviteGiftFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.content_container, fragment).commit();
    }

}
