// Stand-in for nhb-common's BaseRPCFuture (nhb-common is served by no registry).
package com.nhb.common.async;

import java.util.concurrent.CompletableFuture;

/** A future whose value is set first and handed to the waiting get() when done() is called. */
public class BaseRPCFuture<V> extends CompletableFuture<V> implements RPCFuture<V> {

    private V value;

    public void set(V value) {
        this.value = value;
    }

    public void done() {
        this.complete(this.value);
    }
}
