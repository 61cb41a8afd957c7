// Stand-in for nhb-common's PuArrayList (nhb-common is served by no registry).
package com.nhb.common.data;

import java.util.ArrayList;

public class PuArrayList extends ArrayList<Object> implements PuArray {

    @Override
    public void addFrom(Object value) {
        this.add(value);
    }
}
