/*
 * Shows one fixed image under a red-envelope title, reusing the activity_legal_aid layout, and
 * loads no data. launch skips the start when Utils.isFastClick() is false. onCreate binds the
 * views with ButterKnife right after the superclass call, and initView writes the image into
 * ivBig, so ivBig must be bound by the time initView runs.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.util.Utils;
import com.tozzais.baselibrary.ui.BaseActivity;

public class WinRedEnvelopeActivity extends BaseActivity {
    @BindView(R.id.iv_big)
    ImageView ivBig;

    public static void launch(Context context) {
        if (!Utils.isFastClick()) return;
        Intent intent = new Intent(context, WinRedEnvelopeActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills ivBig through the generated binding class; initView relies on this field.
        ButterKnife.bind(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setBackTitle("赢红包");
        ivBig.setImageResource(R.mipmap.demo_win_red_package);
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        // The layout must contain an ImageView with id iv_big, or binding throws.
        return R.layout.activity_legal_aid;
    }
}
