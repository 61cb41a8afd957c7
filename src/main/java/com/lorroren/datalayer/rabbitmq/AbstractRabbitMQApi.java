/*
 * Base for RabbitMQ-backed model APIs that turns the asynchronous RPC producer into blocking
 * request-reply calls.
 */
package com.lorroren.datalayer.rabbitmq;

import com.nhb.common.async.RPCFuture;
import com.nhb.common.data.PuElement;
import com.nhb.common.data.PuObject;
import com.nhb.eventdriven.impl.BaseEventDispatcher;
import com.nhb.messaging.rabbit.producer.RabbitMQRPCProducer;

public class AbstractRabbitMQApi extends BaseEventDispatcher {

    protected RabbitMQRPCProducer client;

    public AbstractRabbitMQApi(RabbitMQRPCProducer client) {
        this.client = client;
    }

    /**
     * Publishes data, waits for the reply and casts it to PuObject. Any failure, including a reply
     * that is not an object, is logged at debug level and rethrown wrapped in RuntimeException.
     */
    protected PuObject send(PuObject data) {
        try {
            getLogger().debug("send message: {}", data);
            RPCFuture<PuElement> future = client.publish(data);
            return (PuObject) future.get();
        } catch (Exception e) {
            getLogger().debug("cannot send message", e);
            throw new RuntimeException(e);
        }
    }
}
