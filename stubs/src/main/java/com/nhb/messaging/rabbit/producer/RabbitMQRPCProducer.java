// Stand-in for nhb-common's RabbitMQRPCProducer (nhb-common is served by no registry).
package com.nhb.messaging.rabbit.producer;

import com.nhb.common.async.BaseRPCFuture;
import com.nhb.common.async.RPCFuture;
import com.nhb.common.data.PuElement;
import com.nhb.common.data.PuObject;
import com.nhb.messaging.rabbit.RabbitMQQueueConfig;
import com.nhb.messaging.rabbit.connection.RabbitMQConnectionPool;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Channel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Sends each message to the queue and completes its future with the reply, through RabbitMQ's direct reply-to. */
public class RabbitMQRPCProducer {

    private static final String REPLY_TO = "amq.rabbitmq.reply-to";

    private final RabbitMQConnectionPool connectionPool;
    private final RabbitMQQueueConfig queueConfig;
    private final Map<String, BaseRPCFuture<PuElement>> waiting = new ConcurrentHashMap<>();
    private Channel channel;

    public RabbitMQRPCProducer(RabbitMQConnectionPool connectionPool, RabbitMQQueueConfig queueConfig) {
        this.connectionPool = connectionPool;
        this.queueConfig = queueConfig;
    }

    public void start() throws Exception {
        this.channel = this.connectionPool.getConnection().createChannel();
        declareQueue(this.channel, this.queueConfig.getQueueName());
        this.channel.basicConsume(REPLY_TO, true, (consumerTag, reply) -> {
            BaseRPCFuture<PuElement> future = this.waiting.remove(reply.getProperties().getCorrelationId());
            if (future != null) {
                future.set(decode(reply.getBody()));
                future.done();
            }
        }, consumerTag -> {
        });
    }

    public synchronized RPCFuture<PuElement> publish(PuObject message) throws IOException {
        String correlationId = UUID.randomUUID().toString();
        BaseRPCFuture<PuElement> future = new BaseRPCFuture<>();
        this.waiting.put(correlationId, future);
        AMQP.BasicProperties properties = new AMQP.BasicProperties.Builder().correlationId(correlationId)
                .replyTo(REPLY_TO).build();
        this.channel.basicPublish("", this.queueConfig.getQueueName(), properties, encode(message));
        return future;
    }

    /** The one queue declaration that the producer and the server it calls both make. */
    public static void declareQueue(Channel channel, String queueName) throws IOException {
        channel.queueDeclare(queueName, false, false, false, null);
    }

    public static byte[] encode(PuElement element) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(element);
        }
        return bytes.toByteArray();
    }

    public static PuElement decode(byte[] body) throws IOException {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(body))) {
            return (PuElement) in.readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
    }
}
