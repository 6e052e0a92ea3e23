/*
 * Stand-in for the lifecycle-bound call of the reactive HTTP library, which is not served. a runs
 * the call off the main thread and delivers its result on the main thread: g then a on success,
 * f on failure, and nothing once the owner given to g is destroyed.
 */
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import java.util.concurrent.Callable;

public class f_2<T> {
    private final Callable<T> call;
    private Lifecycle lifecycle;

    public f_2(Callable<T> call) {
        this.call = call;
    }

    public f_2<T> g(h_2 scope) {
        lifecycle = scope.lifecycle;
        return this;
    }

    public void a(g.a.a.g.a<T> observer) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                T value = call.call();
                main.post(() -> {
                    if (alive()) {
                        observer.g(value);
                        observer.a();
                    }
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (alive()) {
                        observer.f(e);
                    }
                });
            }
        }).start();
    }

    private boolean alive() {
        return lifecycle == null || lifecycle.getCurrentState() != Lifecycle.State.DESTROYED;
    }
}
