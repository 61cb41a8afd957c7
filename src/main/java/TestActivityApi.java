import com.nhb.common.utils.Initializer;

public class TestActivityApi {
    static {
        Initializer.bootstrap(TestActivityApi.class);
    }

    public static void main(String[] args) throws InterruptedException {
    }
}
