// Stand-in for nhb-common's RPCFuture (nhb-common is served by no registry).
package com.nhb.common.async;

import java.util.concurrent.Future;

public interface RPCFuture<V> extends Future<V> {
}
