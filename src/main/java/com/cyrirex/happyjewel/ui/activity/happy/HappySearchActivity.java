/*
 * Hosts one of three search fragments, picked by the type extra, under a search box with its own
 * back and cancel buttons. initView reads the type and sets a matching hint, and loadData creates
 * and installs the fragment for it. The enter-key listener passes the trimmed query to whichever
 * fragment was installed. loadData relies on type already being set by initView.
 */
package com.cyrirex.happyjewel.ui.activity.happy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrirex.happyjewel.R;
import com.cyrirex.happyjewel.ui.fragment.happy.LearnFieldListFragment;
import com.cyrirex.happyjewel.ui.fragment.happy.WantRentSearchFragment;
import com.cyrirex.happyjewel.ui.fragment.happy.WantWorkSearchFragment;
import com.cyrirex.happyjewel.util.KeyboardUtils;
import com.cyrirex.happyjewel.util.Utils;
import com.tozzais.baselibrary.ui.BaseActivity;
import com.tozzais.baselibrary.ui.BaseFragment;

public class HappySearchActivity extends BaseActivity {
    /**
     * Values for the type extra; callers of launch pass one of these.
     */
    public static final int WORKER = 0;
    public static final int RENTING = 1;
    public static final int HOME = 2;//search field
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Read from the intent in initView; a missing extra defaults to 0, which is WORKER.
     */
    private int type;
    private BaseFragment fragment;

    /**
     * The type travels as an int extra under "type" and is read back in initView.
     */
    public static void launch(Context context, int type) {
        if (!Utils.isFastClick()) return;
        Intent intent = new Intent(context, HappySearchActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getToolbarLayout() {
        return -1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        if (type == WORKER) {
            etSearch.setHint("请输入岗位/公司名称");
        } else if (type == RENTING) {
            etSearch.setHint("请输入村居/社区");
        } else if (type == HOME) {
            etSearch.setHint("搜索政府文章和政府报告");
        }
    }



    @Override
    public void loadData() {
        if (type == WORKER) {
            fragment=WantWorkSearchFragment.newInstance();
        } else if (type == RENTING) {
            fragment=WantRentSearchFragment.newInstance();
        } else if (type == HOME) {
            // The field list starts with an empty keyword and receives the typed one later through
            // setKeyword.
            fragment=LearnFieldListFragment.newKeyWord("");
        }
        // Replacing instead of adding leaves only one search fragment in fl_container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, fragment)
                .commit();
    }

    @OnClick({R.id.iv_back, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_cancel:
                finish();
                break;

        }
    }


    @Override
    public void initListener() {
        super.initListener();
        // Only an enter key-down with non-blank text reaches the fragment; the key-up of the same
        // press is ignored, so each press sends the query once. Whitespace-only input leaves the
        // results unchanged.
        etSearch.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    KeyboardUtils.hideKeyboard(etSearch);
                    //首先获得搜索关键字
                    String searchStr = etSearch.getText().toString().trim();
                    // The instanceof checks pick the setter of the installed fragment: with type
                    // 1, WantRentSearchFragment was installed, so typing "abc" calls its
                    // setKeyword with "abc".
                    if (!TextUtils.isEmpty(searchStr)) {
                        //根据条件加载不同的搜索结果
                        if (fragment instanceof WantWorkSearchFragment){//求职页面
                            ((WantWorkSearchFragment) fragment).setKeyword(searchStr);
                        }else if (fragment instanceof WantRentSearchFragment) {//租房页面
                            ((WantRentSearchFragment) fragment).setKeyword(searchStr);
                        }else if (fragment instanceof LearnFieldListFragment){//search field
                            ((LearnFieldListFragment) fragment).setKeyword(searchStr);
                        }

                    }
                }
            }
            // Returning false leaves the key event unconsumed, so the EditText still handles the
            // enter key itself.
            return false;
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result_happy;
    }
}
