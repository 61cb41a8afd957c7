/*
 * Factory backed by a single RabbitMQ RPC producer.
 */
package com.lorroren.datalayer.rabbitmq;

import com.lorroren.datalayer.api.model.UserActivityModelApi;
import com.lorroren.datalayer.manager.Lagen2ApiFactory;
import com.nhb.messaging.rabbit.producer.RabbitMQRPCProducer;

public class RabbitMQLagen2ApiFactory implements Lagen2ApiFactory {

    private RabbitMQRPCProducer activityClient;

    public RabbitMQLagen2ApiFactory(RabbitMQRPCProducer activityClient) {
        this.activityClient = activityClient;
    }

    /**
     * Each call returns a fresh model API, and all of them send through the one producer given to
     * the constructor.
     */
    @Override
    public UserActivityModelApi getUserActivityModelApi() {
        return new RabbitMQUserActivityModelApi(activityClient);
    }
}
