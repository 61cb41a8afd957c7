// Stand-in for nhb-common's EventDispatcher (nhb-common is served by no registry).
package com.nhb.eventdriven;

public interface EventDispatcher {
}
