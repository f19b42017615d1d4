/*
 * Fragments built on this class get their view from the layout id returned by setLayout(). It is
 * inflated without attaching, because the fragment manager adds it to the container itself. Once
 * the view exists, the host activity is cached and ButterKnife fields are bound to the view, so
 * the three hooks can use bound views. The binding is released in onDestroyView. Messages go out
 * as short toasts only while the fragment still has an activity.
 */
package com.tozzais.baselibrary.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tozzais.baselibrary.util.toast.ToastCommom;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment: inflates setLayout(), binds ButterKnife, then initView, initListener and
 * loadData.
 */
public abstract class BaseFragment<T> extends Fragment {

    protected Activity mActivity;
    /** True while the first load of the page may show its loading dialog. */
    protected boolean isLoad = true;
    private Unbinder unbinder;

    public abstract int setLayout();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(setLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mActivity is only set here, after the view exists, so it is still null in anything that
        // runs before onViewCreated.
        mActivity = getActivity();
        // Binding has to come before initView, so that @BindView fields are set when the hooks
        // run; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView(savedInstanceState);
        initListener();
        loadData();
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initListener() {
    }

    public void loadData() {
    }

    public void tsg(String msg) {
        // Skips the toast once the fragment is detached and getActivity() returns null.
        if (getActivity() != null) ToastCommom.createToastConfig().ToastShow(getActivity(), msg);
    }

    public void showError(String msg) {
        tsg(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references when the view goes, since the fragment can outlive it;
        // the null check covers a view that was never bound.
        if (unbinder != null) unbinder.unbind();
    }
}
