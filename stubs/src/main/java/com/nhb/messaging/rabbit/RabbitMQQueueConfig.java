// Stand-in for nhb-common's RabbitMQQueueConfig (nhb-common is served by no registry).
package com.nhb.messaging.rabbit;

import com.nhb.messaging.MessagingModel;

public class RabbitMQQueueConfig {

    private String queueName;
    private MessagingModel type;

    public String getQueueName() {
        return queueName;
    }

    public void setQueueName(String queueName) {
        this.queueName = queueName;
    }

    public void setType(MessagingModel type) {
        this.type = type;
    }
}
