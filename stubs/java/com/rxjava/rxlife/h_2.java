/*
 * Stand-in for the reactive HTTP library's lifecycle scope, which is not served: c ties a call to
 * the owner's lifecycle; see f_2.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class h_2 {
    final Lifecycle lifecycle;

    private h_2(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public static h_2 c(LifecycleOwner owner) {
        return new h_2(owner.getLifecycle());
    }
}
