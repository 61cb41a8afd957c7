// Stand-in for nhb-common's BaseEventDispatcher (nhb-common is served by no registry).
package com.nhb.eventdriven.impl;

import com.nhb.common.BaseLoggable;
import com.nhb.eventdriven.EventDispatcher;

public class BaseEventDispatcher extends BaseLoggable implements EventDispatcher {
}
