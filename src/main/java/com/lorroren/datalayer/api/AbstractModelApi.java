/*
 * Empty base joining BaseEventDispatcher's implementation to the ModelApi contract.
 */
package com.lorroren.datalayer.api;

import com.nhb.eventdriven.impl.BaseEventDispatcher;

public abstract class AbstractModelApi extends BaseEventDispatcher implements ModelApi {

}
