/*
 * Callback-style operations for registering activities and logging user actions. Results arrive as
 * a reply object passed to the callback rather than as return values.
 */
package com.lorroren.datalayer.api.model;

import com.lorroren.datalayer.api.ModelApi;
import com.lorroren.datalayer.beans.UserActivity;
import com.nhb.eventdriven.Callable;

import java.util.List;

public interface UserActivityModelApi extends ModelApi {

    public void logActivity(String activityName, String applicationId, String userId, Callable callback);

    public void registerActivity(String name, String displayName, String applicationId, Callable callable);

    /**
     * Batch form: many activities for one application in a single request.
     */
    public void logActivity(String applicationId, List<UserActivity> activities, Callable callback);
}
