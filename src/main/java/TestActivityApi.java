/*
 * Runs a demo of the activity client: it builds a RabbitMQ-backed Lagen2Activity from an optional
 * config path in args[0], then registers an activity, logs one user action and logs a batch of
 * two, printing each result.
 */
import com.lorroren.common.GatewayType;
import com.lorroren.datalayer.api.Lagen2Activity;
import com.lorroren.datalayer.beans.UserActivity;
import com.nhb.common.utils.Initializer;

import java.io.IOException;
import java.util.Arrays;

public class TestActivityApi {
    static {
        // Runs once when the class loads, before main.
        Initializer.bootstrap(TestActivityApi.class);
    }

    public static void main(String[] args) throws InterruptedException, IOException {
        Lagen2Activity activity = new Lagen2Activity(args.length > 0 ? args[0] : null, GatewayType.RABBITMQ);
        System.out.println("activityId: " + activity.registerActivity("login", "Log in", "demo"));
        System.out.println("userActivityId: " + activity.logActivity("login", "demo", "user1"));
        System.out.println("batch logged: " + activity.logActivity("demo", Arrays.asList(
                new UserActivity("login", "user2", "demo"), new UserActivity("login", "user3", "demo"))));
    }
}
