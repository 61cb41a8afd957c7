/*
 * Value holder for one user action: activity name, user id and application id, with accessors and
 * two converters to the messaging library's data types.
 */
package com.lorroren.datalayer.beans;

import com.nhb.common.data.PuArray;
import com.nhb.common.data.PuArrayList;
import com.nhb.common.data.PuObject;

public class UserActivity {

    private String activityName;
    private String userId;
    private String applicationId;

    /**
     * Leaves all fields null, to be filled through the setters.
     */
    public UserActivity() {
    }

    public UserActivity(String activityName, String userId, String applicationId) {
        this.activityName = activityName;
        this.userId = userId;
        this.applicationId = applicationId;
    }

    /**
     * Order matters: the batch log message stores each activity positionally as [activityName,
     * userId, applicationId].
     */
    public PuArray toPuArray() {
        PuArray array = new PuArrayList();
        array.addFrom(this.activityName);
        array.addFrom(this.userId);
        array.addFrom(this.applicationId);

        return array;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Keyed form with only activityName and userId; unlike toPuArray, applicationId is left out.
     */
    public PuObject toPuObject() {
        PuObject puObject = new PuObject();
        puObject.setString("activityName", this.activityName);
        puObject.setString("userId", this.userId);

        return puObject;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }
}
