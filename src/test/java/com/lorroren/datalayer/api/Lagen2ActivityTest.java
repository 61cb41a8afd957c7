/*
 * Checks Lagen2Activity over RabbitMQ against AmsActivityService, which startAms launches once
 * before all tests and whose settings it also saves to a temporary file. Tests build the activity
 * from that file's path, from the shared Properties, or from a producer they start themselves.
 * Each test uses its own application id, because the service keeps every registration in memory
 * for the whole run.
 */
package com.lorroren.datalayer.api;

import com.lorroren.common.GatewayType;
import com.lorroren.datalayer.beans.UserActivity;
import com.nhb.common.vo.HostAndPort;
import com.nhb.messaging.MessagingModel;
import com.nhb.messaging.rabbit.RabbitMQQueueConfig;
import com.nhb.messaging.rabbit.connection.RabbitMQConnectionPool;
import com.nhb.messaging.rabbit.producer.RabbitMQRPCProducer;
import org.junit.BeforeClass;
import org.junit.Test;
import stubs.AmsActivityService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

/** Runs the jobs against the AMS stand-in on a RabbitMQ server at localhost:5672, on a queue of the tests' own. */
public class Lagen2ActivityTest {

    private static final String QUEUE = "lagen2.ams.test";
    private static Properties properties = new Properties();
    private static File configFile;

    @BeforeClass
    public static void startAms() throws Exception {
        properties.setProperty("lagen2.config.rabbitmq.ams.host", "localhost");
        properties.setProperty("lagen2.config.rabbitmq.ams.port", "5672");
        properties.setProperty("lagen2.config.rabbitmq.ams.queuename", QUEUE);
        // The service must be listening before any test sends a request, and it reads its host,
        // port and queue from these same keys.
        AmsActivityService.start(properties);
        configFile = File.createTempFile("lagen2", ".properties");
        configFile.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(configFile)) {
            // The file carries the same three keys, so the constructor that takes a path reaches
            // the same queue.
            properties.store(out, null);
        }
    }

    @Test
    public void registersAnActivityFromAConfigFile() {
        Lagen2Activity activity = new Lagen2Activity(configFile.getPath(), GatewayType.RABBITMQ);
        assertNotNull(activity.registerActivity("login", "Log in", "file-app"));
    }

    @Test
    public void logsOneUserActivityFromProperties() {
        Lagen2Activity activity = new Lagen2Activity(properties, GatewayType.RABBITMQ);
        activity.registerActivity("login", "Log in", "properties-app");
        assertNotNull(activity.logActivity("login", "properties-app", "user1"));
    }

    @Test
    public void logsABatchThroughAProducerHandedIn() throws Exception {
        RabbitMQConnectionPool pool = new RabbitMQConnectionPool();
        pool.addEndpoints(new HostAndPort[] { new HostAndPort("localhost", 5672) });
        RabbitMQQueueConfig config = new RabbitMQQueueConfig();
        config.setQueueName(QUEUE);
        config.setType(MessagingModel.RPC);
        RabbitMQRPCProducer producer = new RabbitMQRPCProducer(pool, config);
        // start() opens the channel that publish sends on, so it has to run before the producer is
        // handed to Lagen2Activity.
        producer.start();
        Lagen2Activity activity = new Lagen2Activity(producer, GatewayType.RABBITMQ);
        activity.registerActivity("login", "Log in", "producer-app");
        assertEquals(Boolean.TRUE, activity.logActivity("producer-app", Arrays.asList(
                new UserActivity("login", "user1", "producer-app"), new UserActivity("login", "user2", "producer-app"))));
    }

    @Test
    public void aRefusedRequestAnswersNullOrFalse() throws Exception {
        Lagen2Activity activity = new Lagen2Activity(properties, GatewayType.RABBITMQ);
        activity.registerActivity("login", "Log in", "refused-app");
        // The service answers with status 1 because this name was never registered for
        // refused-app, and that is expected to come back as null.
        assertNull(activity.logActivity("never-registered", "refused-app", "user1"));
        // One bad record fails the whole batch: the service checks every record before adding any,
        // so user1's valid record is not logged either.
        assertEquals(Boolean.FALSE, activity.logActivity("refused-app", Arrays.asList(
                new UserActivity("login", "user1", "refused-app"), new UserActivity("never-registered", "user2", "refused-app"))));
        assertNull(activity.registerActivity("", "Nameless", "refused-app"));
    }

    @Test
    public void aConfigFileThatIsMissingOrNotForRabbitMQThrows() {
        // Both calls must fail inside the constructor: the first with a path that has no file
        // behind it, the second with a valid file paired with an HTTP gateway.
        assertThrows(RuntimeException.class, () -> new Lagen2Activity("no/such/conf.properties", GatewayType.RABBITMQ));
        assertThrows(UnsupportedOperationException.class, () -> new Lagen2Activity(configFile.getPath(), GatewayType.HTTP));
    }
}
