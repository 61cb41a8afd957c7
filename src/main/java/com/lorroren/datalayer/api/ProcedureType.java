/*
 * Two procedure kinds, HTTP and RPC, with no behaviour attached.
 */
package com.lorroren.datalayer.api;

public enum ProcedureType {
    HTTP, RPC
}
