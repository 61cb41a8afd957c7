// Stand-in for nhb-common's RabbitMQConnectionPool (nhb-common is served by no registry).
package com.nhb.messaging.rabbit.connection;

import com.nhb.common.vo.HostAndPort;
import com.rabbitmq.client.Address;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

public class RabbitMQConnectionPool {

    private final List<Address> endpoints = new ArrayList<>();

    public void addEndpoints(HostAndPort[] hostAndPorts) {
        for (HostAndPort hostAndPort : hostAndPorts) {
            this.endpoints.add(new Address(hostAndPort.getHost(), hostAndPort.getPort()));
        }
    }

    /** Opens a connection to the first endpoint that answers; its threads are daemons, so they never keep a finished program alive. */
    public Connection getConnection() throws IOException, TimeoutException {
        ConnectionFactory factory = new ConnectionFactory();
        factory.setThreadFactory(runnable -> {
            Thread thread = new Thread(runnable);
            thread.setDaemon(true);
            return thread;
        });
        return factory.newConnection(this.endpoints);
    }
}
