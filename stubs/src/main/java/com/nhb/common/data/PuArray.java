// Stand-in for nhb-common's PuArray (nhb-common is served by no registry).
package com.nhb.common.data;

public interface PuArray extends PuElement {

    void addFrom(Object value);
}
