/*
 * Stand-in for the lifecycle-bound call of the reactive HTTP library, which is not served.
 * subscribe runs the call off the main thread and delivers its result on the main thread: onNext
 * then onComplete on success, onError on failure, and nothing once the owner is destroyed.
 */
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ObservableLife<T> {
    private final Observable<T> upstream;
    private final Lifecycle lifecycle;

    ObservableLife(Observable<T> upstream, Lifecycle lifecycle) {
        this.upstream = upstream;
        this.lifecycle = lifecycle;
    }

    public void subscribe(Observer<? super T> observer) {
        upstream.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
                .subscribe(value -> {
                    if (alive()) {
                        observer.onNext(value);
                    }
                }, e -> {
                    if (alive()) {
                        observer.onError(e);
                    }
                }, () -> {
                    if (alive()) {
                        observer.onComplete();
                    }
                });
    }

    private boolean alive() {
        return lifecycle.getCurrentState() != Lifecycle.State.DESTROYED;
    }
}
