/*
 * Exercises a static per-thread key-value map. A null or empty putAll leaves the map absent, null
 * values are not stored, remove returns the old value, and destroy empties the map and drops it. A
 * TTL-wrapped pool also sees a value that was put after its worker thread already existed.
 */
package io.github.zalrovia.util;

import com.alibaba.ttl.threadpool.TtlExecutors;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static org.junit.jupiter.api.Assertions.*;

class TtlMapUtilsTest {

    /**
     * Clears the map after every test so a later test on the same thread never starts with
     * leftover values.
     */
    @AfterEach
    void destroy() {
        TtlMapUtils.destroy();
    }

    @Test
    void putGetRemoveInOneThread() {
        assertNull(TtlMapUtils.get("a"));
        TtlMapUtils.putAll(null);
        TtlMapUtils.putAll(Collections.emptyMap());
        assertNull(TtlMapUtils.getAll());

        TtlMapUtils.put("a", 1);
        TtlMapUtils.put("b", null);
        TtlMapUtils.putAll(Collections.singletonMap("c", 3));
        TtlMapUtils.putAll(Collections.singletonMap("d", null));
        assertEquals(Integer.valueOf(1), TtlMapUtils.get("a"));
        assertFalse(TtlMapUtils.getAll().containsKey("b"));
        assertEquals(1, TtlMapUtils.remove("a"));
        // The map holds only c, which shows the null value under d was skipped just like b.
        assertEquals(Collections.singletonMap("c", 3), TtlMapUtils.getAll());
    }

    @Test
    void destroyEmptiesAndDropsTheMap() {
        TtlMapUtils.put("a", 1);
        Map<String, Object> held = TtlMapUtils.getAll();
        TtlMapUtils.destroy();
        // The reference obtained earlier is also emptied, so destroy clears the map itself before
        // dropping it.
        assertTrue(held.isEmpty());
        assertNull(TtlMapUtils.getAll());
    }

    @Test
    void wrappedPoolReadsValuePutAfterItsThreadStarted() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(1);
        // Running an empty task first creates the worker thread before the value is put. The value
        // can then reach that thread only through the wrapper, which captures it when the task is
        // submitted.
        pool.submit(() -> { }).get();
        TtlMapUtils.put("user", "alice");
        ExecutorService ttlPool = TtlExecutors.getTtlExecutorService(pool);
        assertEquals("alice", ttlPool.submit(() -> TtlMapUtils.<String>get("user")).get());
        pool.shutdown();
    }
}
