/*
 * Blocking client for recording user activities through a RabbitMQ RPC queue. A constructor takes
 * broker host, port and queue name from properties, given directly or loaded from a file, then
 * starts or accepts an RPC producer and wraps it in a factory. Each public call gets a model API
 * from that factory and hands it a callback that turns the reply's status and data into a value on
 * a future, then waits on that future. Status 0 means success, and any other status yields null or
 * false.
 */
package com.lorroren.datalayer.api;

import com.lorroren.common.GatewayType;
import com.lorroren.datalayer.api.model.UserActivityModelApi;
import com.lorroren.datalayer.beans.UserActivity;
import com.lorroren.datalayer.manager.Lagen2ApiFactory;
import com.lorroren.datalayer.rabbitmq.RabbitMQLagen2ApiFactory;
import com.nhb.common.BaseLoggable;
import com.nhb.common.async.BaseRPCFuture;
import com.nhb.common.data.PuObject;
import com.nhb.common.vo.HostAndPort;
import com.nhb.eventdriven.Callable;
import com.nhb.messaging.MessagingModel;
import com.nhb.messaging.rabbit.RabbitMQQueueConfig;
import com.nhb.messaging.rabbit.connection.RabbitMQConnectionPool;
import com.nhb.messaging.rabbit.producer.RabbitMQRPCProducer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Properties;

public class Lagen2Activity extends BaseLoggable {

    /**
     * Relative to the working directory; used when the String constructor gets null.
     */
    private static final String DEFAULT_CONFIG_FILE_PATH = "conf/conf.properties";

    /**
     * Each public call reads this; the HTTP cases leave it unset, so setFactory must fill it
     * first.
     */
    private Lagen2ApiFactory factory;
    private String configFilePath;
    private RabbitMQQueueConfig activityRabbitmqConfig;
    private RabbitMQConnectionPool rabbitMQConnectionPool;

    /**
     * For HTTP the broker settings are read but no producer or factory is made.
     */
    public Lagen2Activity(Properties properties, GatewayType type) {
        initAmsConfig(properties);
        switch (type) {
        case HTTP:
            break;
        case RABBITMQ:
            this.initRabbitMQProcedure();
            break;
        default:
            throw new UnsupportedOperationException("procedure hasn't supported");
        }
    }

    /**
     * Only RABBITMQ is accepted here; HTTP is rejected with UnsupportedOperationException.
     */
    public Lagen2Activity(String configFilePath, GatewayType type) {
        this.getLogger().debug("init lagen2activity");
        if (configFilePath == null) {
            this.configFilePath = DEFAULT_CONFIG_FILE_PATH;
        } else {
            this.configFilePath = configFilePath;
        }

        // Must precede initRabbitMQProcedure, which reads the pool and queue config that init
        // fills.
        init();

        switch (type) {
        case RABBITMQ:
            this.initRabbitMQProcedure();
            break;
        default:
            throw new UnsupportedOperationException("procedure hasn't supported");
        }
    }

    /**
     * The given producer is used as is and not started here, so the caller must start it.
     */
    public Lagen2Activity(RabbitMQRPCProducer messageQueueClient, GatewayType type) {
        this.getLogger().debug("init lagen2activity");
        switch (type) {
        case HTTP:
            break;
        case RABBITMQ:
            this.initRabbitMQProcedure(messageQueueClient);
            break;
        default:
            throw new UnsupportedOperationException("procedure hasn't supported");
        }
    }

    /**
     * Returns data.userActivityId from the reply, or null for a nonzero status or a failed wait.
     * With the RabbitMQ model API the callback runs inside the logActivity call, so the future is
     * done before get. A failed publish throws from that call, which sits outside the try, so the
     * exception reaches the caller.
     */
    public String logActivity(String activityName, String applicationId, String userId) {
        BaseRPCFuture<String> future = new BaseRPCFuture<String>();
        UserActivityModelApi activityModelApi = this.factory.getUserActivityModelApi();
        activityModelApi.logActivity(activityName, applicationId, userId, new Callable() {
            @Override
            public void call(Object... data) {
                getLogger().debug("log user activity completed {}", data);
                PuObject puo = (PuObject) data[0];
                int status = puo.getInteger("status");
                if (status == 0) {
                    String result = puo.getPuObject("data").getString("userActivityId");
                    future.set(result);
                } else {
                    future.set(null);
                }
                future.done();
            }
        });
        try {
            return future.get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same flow as the single logActivity, but returns data.activityId: status 0 with data
     * {activityId: "a1"} gives "a1", and any other status gives null.
     */
    public String registerActivity(String activityName, String displayName, String applicationId) {
        BaseRPCFuture<String> future = new BaseRPCFuture<String>();
        UserActivityModelApi activityModelApi = this.factory.getUserActivityModelApi();
        activityModelApi.registerActivity(activityName, displayName, applicationId, new Callable() {
            @Override
            public void call(Object... data) {
                getLogger().debug("register asset completed {}", data);
                PuObject puo = (PuObject) data[0];
                int status = puo.getInteger("status");
                if (status == 0) {
                    String result = puo.getPuObject("data").getString("activityId");
                    future.set(result);
                } else {
                    future.set(null);
                }
                future.done();
            }
        });
        try {
            return future.get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reports only success: true for status 0, false for any other status or a failed wait; no ids
     * are returned.
     */
    public Boolean logActivity(String applicationId, List<UserActivity> activities) throws IOException {
        BaseRPCFuture<Boolean> future = new BaseRPCFuture<>();
        UserActivityModelApi activityModelApi = this.factory.getUserActivityModelApi();
        activityModelApi.logActivity(applicationId, activities, new Callable() {
            @Override
            public void call(Object... data) {
                getLogger().debug("log activities completed {}", data);
                PuObject puo = (PuObject) data[0];
                int status = puo.getInteger("status");
                if (status == 0) {
                    future.set(true);
                } else {
                    future.set(false);
                }
                future.done();
            }
        });

        try {
            return future.get();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A failed start is only printed; the factory is still built around that producer.
     */
    private void initRabbitMQProcedure() {
        RabbitMQRPCProducer activityClient = new RabbitMQRPCProducer(this.rabbitMQConnectionPool,
                this.activityRabbitmqConfig);
        try {
            activityClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.setFactory(new RabbitMQLagen2ApiFactory(activityClient));
    }

    private void initRabbitMQProcedure(RabbitMQRPCProducer rabbitMQRPCProducer) {
        this.setFactory(new RabbitMQLagen2ApiFactory(rabbitMQRPCProducer));
    }

    /**
     * Wraps the checked IOException, keeping the path in the message.
     */
    private void init() {
        try {
            this.initConfig(this.configFilePath);
        } catch (IOException e) {
            throw new RuntimeException("Cannot init api with config file path " + configFilePath, e);
        }
    }

    /**
     * Needs lagen2.config.rabbitmq.ams.host, .port and .queuename; a missing or non-numeric port
     * makes Integer.valueOf throw NumberFormatException. The pool gets this one endpoint and the
     * queue is set to the RPC model.
     */
    private void initAmsConfig(Properties properties) {
        this.rabbitMQConnectionPool = new RabbitMQConnectionPool();
        this.rabbitMQConnectionPool.addEndpoints(
                new HostAndPort[] { new HostAndPort(properties.getProperty("lagen2.config.rabbitmq.ams.host"),
                        Integer.valueOf(properties.getProperty("lagen2.config.rabbitmq.ams.port"))) });

        this.activityRabbitmqConfig = new RabbitMQQueueConfig();
        this.activityRabbitmqConfig.setQueueName(properties.getProperty("lagen2.config.rabbitmq.ams.queuename"));
        this.activityRabbitmqConfig.setType(MessagingModel.RPC);
    }

    private void initConfig(String configFilePath) throws FileNotFoundException, IOException {
        Properties properties = new Properties();
        properties.load(new FileInputStream(new File(configFilePath)));
        this.initAmsConfig(properties);
    }

    public Lagen2ApiFactory getFactory() {
        return factory;
    }

    /**
     * Also how a factory is supplied when a constructor left it unset.
     */
    public void setFactory(Lagen2ApiFactory factory) {
        this.factory = factory;
    }
}
