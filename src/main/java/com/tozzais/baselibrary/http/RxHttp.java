package com.tozzais.baselibrary.http;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs a request on an IO thread and delivers its result to the subscriber on the main thread.
 */
public class RxHttp<T> {

    public <E> void send(Observable<E> observable, Subscriber<? super E> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
