// Stand-in for nhb-common's PuObject (nhb-common is served by no registry).
package com.nhb.common.data;

import java.util.HashMap;

public class PuObject extends HashMap<String, Object> implements PuElement {

    public void set(String key, Object value) {
        this.put(key, value);
    }

    public void setString(String key, String value) {
        this.put(key, value);
    }

    public String getString(String key) {
        return (String) this.get(key);
    }

    public Integer getInteger(String key) {
        return (Integer) this.get(key);
    }

    public PuObject getPuObject(String key) {
        return (PuObject) this.get(key);
    }
}
