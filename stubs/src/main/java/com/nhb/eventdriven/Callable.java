// Stand-in for nhb-common's Callable (nhb-common is served by no registry).
package com.nhb.eventdriven;

public interface Callable {

    void call(Object... data);
}
