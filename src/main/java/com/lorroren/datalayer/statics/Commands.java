/*
 * Command-name tokens, all lowercase with no separators, kept as constants.
 */
package com.lorroren.datalayer.statics;

public class Commands {
    public static final String LOG_ACTIVITY = "logactivity";
    public static final String REGISTER_ASSET = "registerasset";
    public static final String REGISTER_GAME = "registergame";
    public static final String REGISTER_TRANSACTION_TYPE = "registertransactiontype";
    public static final String REGISTER_USER_ASSET = "registeruserasset";
    public static final String CHANGE_MONEY = "changeusergameasset";
    public static final String REGISTER_ACTIVITY = "registeractivity";
    /**
     * Typed Object, not String, so it is no compile-time constant and needs a cast where a String
     * is required.
     */
    public static final Object LOG_ACTIVITIES = "logactivities";
}
