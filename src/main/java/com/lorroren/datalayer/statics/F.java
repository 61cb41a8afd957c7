/*
 * Field-name keys in camelCase, kept as constants for user, asset, game, activity, account and
 * transaction identifiers, and for entries such as code, data, message, sign and timestamp.
 */
package com.lorroren.datalayer.statics;

/**
 * Every member is public static final, so the String-typed ones are compile-time constants copied
 * into classes that use them, and changing a value means recompiling those classes too.
 */
public class F {
    public static final String COMMAND = "command";
    public static final String TRANSACTION_TYPE = "transactionType";
    public static final String USER_ID = "userId";
    public static final String ASSET_NAME = "assetName";
    public static final String GAME_NAME = "gameName";
    public static final String VALUE = "value";
    public static final String ID = "id";
    public static final String ACTIVITY_NAME = "activityName";
    public static final String ACTIVITIES = "activities";
    public static final String REFERENCE_ID = "referenceId";
    public static final String NAME = "name";
    public static final String DISPLAY_NAME = "displayName";
    public static final String DESCRIPTION = "description";
    public static final String APPLICATION_ID = "applicationId";
    /**
     * Typed Object, unlike the other keys, so it is no compile-time constant and cannot serve as a
     * switch case label.
     */
    public static final Object RESULT = "result";
    public static final String ACTIVITY_ID = "activityId";
    public static final String USER_ACTIVITY_ID = "userActivityId";
    public static final String STATUS = "status";
    public static final String CHANGE_VALUE = "changeValue";
    public static final String USER_NAME = "userName";
    public static final String SUBSCRIBER= "subscriber";
    public static final String CODE ="code";
    public static final String DATA = "data";
    public static final String MESSAGE = "message";
    public static final String SIGN = "sign";
    public static final String TIMESTAMP = "timestamp";
    public static final String CREATED_TIME = "createdTime";
    public static final String ACCOUNT_ID = "accountId";
    public static final String TRANSACTION_ID = "transactionId";
}
