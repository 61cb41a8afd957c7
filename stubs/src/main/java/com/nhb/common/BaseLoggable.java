// Stand-in for nhb-common's BaseLoggable (nhb-common is served by no registry).
package com.nhb.common;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseLoggable {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    public Logger getLogger() {
        return logger;
    }
}
