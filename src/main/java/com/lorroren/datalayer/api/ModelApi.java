/*
 * Marker interface making every model API an event dispatcher, with no methods.
 */
package com.lorroren.datalayer.api;

import com.nhb.eventdriven.EventDispatcher;

public interface ModelApi extends EventDispatcher {

}
