// Stand-in for the Lagen2 activity management service (AMS): answers the library's RPCs on its queue,
// keeping the activities and the user activity records in memory.
package stubs;

import com.lorroren.datalayer.statics.Commands;
import com.lorroren.datalayer.statics.F;
import com.nhb.common.data.PuObject;
import com.nhb.common.vo.HostAndPort;
import com.nhb.messaging.rabbit.connection.RabbitMQConnectionPool;
import com.nhb.messaging.rabbit.producer.RabbitMQRPCProducer;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Channel;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class AmsActivityService {

    /** activity id by [applicationId, name] */
    private final Map<List<String>, String> activities = new HashMap<>();
    /** each logged user activity as [activityName, userId, applicationId]; its id is its place here */
    private final List<List<String>> records = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        Properties properties = new Properties();
        try (FileInputStream in = new FileInputStream(args.length > 0 ? args[0] : "conf/conf.properties")) {
            properties.load(in);
        }
        start(properties);
        System.out.println("AMS stand-in answering on queue "
                + properties.getProperty("lagen2.config.rabbitmq.ams.queuename") + "; Ctrl-C stops it");
        Thread.currentThread().join();
    }

    /** Declares the configured queue and answers every request on it to its reply-to, with its correlation id. */
    public static void start(Properties properties) throws Exception {
        RabbitMQConnectionPool pool = new RabbitMQConnectionPool();
        pool.addEndpoints(new HostAndPort[] { new HostAndPort(properties.getProperty("lagen2.config.rabbitmq.ams.host"),
                Integer.parseInt(properties.getProperty("lagen2.config.rabbitmq.ams.port"))) });
        String queueName = properties.getProperty("lagen2.config.rabbitmq.ams.queuename");
        Channel channel = pool.getConnection().createChannel();
        RabbitMQRPCProducer.declareQueue(channel, queueName);
        AmsActivityService service = new AmsActivityService();
        channel.basicConsume(queueName, true, (consumerTag, request) -> {
            PuObject response = service.handle((PuObject) RabbitMQRPCProducer.decode(request.getBody()));
            AMQP.BasicProperties reply = new AMQP.BasicProperties.Builder()
                    .correlationId(request.getProperties().getCorrelationId()).build();
            channel.basicPublish("", request.getProperties().getReplyTo(), reply, RabbitMQRPCProducer.encode(response));
        }, consumerTag -> {
        });
    }

    PuObject handle(PuObject request) {
        String command = request.getString(F.COMMAND);
        String applicationId = request.getString(F.APPLICATION_ID);
        if (Commands.REGISTER_ACTIVITY.equals(command)) {
            String name = request.getString(F.NAME);
            if (isEmpty(name) || isEmpty(applicationId)) {
                return failure("name and applicationId must not be empty");
            }
            List<String> key = Arrays.asList(applicationId, name);
            String activityId = this.activities.computeIfAbsent(key, k -> String.valueOf(this.activities.size() + 1));
            return success(F.ACTIVITY_ID, activityId);
        }
        if (Commands.LOG_ACTIVITY.equals(command)) {
            List<String> record = Arrays.asList(request.getString(F.ACTIVITY_NAME), request.getString(F.USER_ID),
                    applicationId);
            String problem = check(record, applicationId);
            return problem != null ? failure(problem) : success(F.USER_ACTIVITY_ID, this.add(record));
        }
        if (Commands.LOG_ACTIVITIES.equals(command)) {
            List<List<String>> batch = new ArrayList<>();
            for (Object item : (List<?>) request.get(F.ACTIVITIES)) {
                @SuppressWarnings("unchecked")
                List<String> record = (List<String>) item;
                String problem = check(record, applicationId);
                if (problem != null) {
                    return failure(problem);
                }
                batch.add(record);
            }
            batch.forEach(this::add);
            return success(null, null);
        }
        return failure("unknown command " + command);
    }

    /** Why a record [activityName, userId, ...] can't be logged for the application, or null when it can. */
    private String check(List<String> record, String applicationId) {
        if (!this.activities.containsKey(Arrays.asList(applicationId, record.get(0)))) {
            return "activity " + record.get(0) + " is not registered for application " + applicationId;
        }
        return isEmpty(record.get(1)) ? "userId must not be empty" : null;
    }

    private String add(List<String> record) {
        this.records.add(record);
        return String.valueOf(this.records.size());
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static PuObject success(String idKey, String id) {
        PuObject response = new PuObject();
        response.set(F.STATUS, 0);
        if (idKey != null) {
            PuObject data = new PuObject();
            data.setString(idKey, id);
            response.set(F.DATA, data);
        }
        return response;
    }

    private static PuObject failure(String message) {
        PuObject response = new PuObject();
        response.set(F.STATUS, 1);
        response.setString(F.MESSAGE, message);
        return response;
    }
}
