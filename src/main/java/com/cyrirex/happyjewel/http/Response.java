package com.cyrirex.happyjewel.http;

import android.content.Context;

import com.tozzais.baselibrary.util.progress.LoadingUtils;
import com.tozzais.baselibrary.util.toast.ToastCommom;

import rx.Subscriber;
import rx.subscriptions.Subscriptions;

/**
 * Routes an answer: code 0 goes to onSuccess, any other code to onErrorShow with its msg. With
 * showLoading, a loading dialog stays up from the start of the request to its end, by an answer or
 * by an error, whichever of onNext, onError and onCompleted a caller overrides.
 */
public abstract class Response<T extends Result> extends Subscriber<T> {

    protected Context context;
    private final boolean showLoading;

    public Response(Context context) {
        this(true, context);
    }

    public Response(boolean showLoading, Context context) {
        this.context = context;
        this.showLoading = showLoading;
    }

    /** The caller shows and dismisses its own loading dialog. */
    public Response(Context context, int type) {
        this(false, context);
    }

    @Override
    public void onStart() {
        if (showLoading && context != null) {
            LoadingUtils.show(context, "加载中...");
            // the request's end unsubscribes, after onError or onCompleted, overridden or not
            add(Subscriptions.create(LoadingUtils::dismiss));
        }
    }

    @Override
    public void onNext(T t) {
        if (t.code == 0) {
            onSuccess(t);
        } else {
            onErrorShow(t.msg);
        }
    }

    /** Callers that override onNext to read every code themselves leave this empty. */
    public void onSuccess(T t) {
    }

    public void onErrorShow(String msg) {
        ToastCommom.createToastConfig().ToastShow(context, msg);
    }

    @Override
    public void onError(Throwable e) {
        ToastCommom.createToastConfig().ToastShow(context, "网络错误，请稍后重试");
    }

    @Override
    public void onCompleted() {
    }
}
