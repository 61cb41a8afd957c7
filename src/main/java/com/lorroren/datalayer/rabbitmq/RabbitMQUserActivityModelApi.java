/*
 * Implements the activity model API over RabbitMQ RPC. Each method builds a PuObject request whose
 * command field names the operation and sends it through the blocking send. It then passes the
 * reply to the callback on the calling thread before returning. Callers therefore see the callback
 * finish before the method returns, and a send failure throws instead of reaching the callback.
 */
package com.lorroren.datalayer.rabbitmq;

import com.lorroren.datalayer.api.model.UserActivityModelApi;
import com.lorroren.datalayer.beans.UserActivity;
import com.lorroren.datalayer.statics.Commands;
import com.nhb.common.data.PuArray;
import com.nhb.common.data.PuArrayList;
import com.nhb.common.data.PuObject;
import com.nhb.eventdriven.Callable;
import com.nhb.messaging.rabbit.producer.RabbitMQRPCProducer;

import java.util.List;

public class RabbitMQUserActivityModelApi extends AbstractRabbitMQApi implements UserActivityModelApi {

    public RabbitMQUserActivityModelApi(RabbitMQRPCProducer client) {
        super(client);
    }

    /**
     * The callback runs only once a reply has arrived; if send throws, the callback is never
     * called.
     */
    @Override
    public void logActivity(String activityName, String applicationId, String userId, Callable callback) {
        PuObject message = new PuObject();
        message.setString("activityName", activityName);
        message.setString("userId", userId);
        message.setString("applicationId", applicationId);
        message.setString("command", "logactivity");

        PuObject data = this.send(message);
        callback.call(data);
    }

    /**
     * Each activity goes in as a positional array from toPuArray, so its own applicationId travels
     * too, alongside the top-level one. An empty list still sends a request with an empty
     * activities array.
     */
    @Override
    public void logActivity(String applicationId, List<UserActivity> activities, Callable callback) {
        PuObject message = new PuObject();
        PuArray puArray = new PuArrayList();
        for (UserActivity activity : activities) {
            puArray.addFrom(activity.toPuArray());
        }

        message.set("activities", puArray);
        message.set("command", Commands.LOG_ACTIVITIES);
        message.set("applicationId", applicationId);

        PuObject data = this.send(message);
        callback.call(data);
    }

    /**
     * Like the single log call, this blocks until the reply arrives, then hands the reply to the
     * callback.
     */
    @Override
    public void registerActivity(String name, String displayName, String applicationId, Callable callback) {
        PuObject message = new PuObject();
        message.setString("name", name);
        message.setString("displayName", displayName);
        message.setString("applicationId", applicationId);
        message.setString("command", "registeractivity");

        PuObject data = this.send(message);
        callback.call(data);
    }

}
