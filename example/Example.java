/*
 * Prints two code-and-message responses, one from literal values and one from an enum constant. It
 * then puts a value into the TTL map on the main thread and reads it back from a task on a wrapped
 * one-thread pool. Finally it destroys the map and prints what getAll returns.
 */
import com.alibaba.ttl.threadpool.TtlExecutors;
import io.github.zalrovia.IResponseEnum;
import io.github.zalrovia.SuccessNotResultResponse;
import io.github.zalrovia.util.TtlMapUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Example {

    enum Status implements IResponseEnum {
        CREATED;

        public int getCode() {
            return 201;
        }

        public String getMessage() {
            return "created";
        }
    }

    public static void main(String[] args) throws Exception {
        System.out.println(new SuccessNotResultResponse(200, "ok"));
        System.out.println(new SuccessNotResultResponse(Status.CREATED));

        ExecutorService pool = TtlExecutors.getTtlExecutorService(Executors.newFixedThreadPool(1));
        TtlMapUtils.put("user", "alice");
        // Calling get blocks until the task has printed, so its output comes before shutdown and
        // destroy.
        pool.submit(() -> System.out.println("in pool: " + TtlMapUtils.get("user"))).get();
        pool.shutdown();

        TtlMapUtils.destroy();
        System.out.println("after destroy: " + TtlMapUtils.getAll());
    }
}
