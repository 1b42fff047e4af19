/*
 * Keeps a string-keyed map per thread in a TransmittableThreadLocal, so values stored here can be
 * read back by key later in the same context. put creates the map on demand through getAndInit.
 * get, getAll and remove return null while no map exists. destroy empties and detaches the map,
 * after which the next put starts a fresh one.
 */
package io.github.zalrovia.util;

import com.alibaba.ttl.TransmittableThreadLocal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TtlMapUtils {
    private static final TransmittableThreadLocal<Map<String, Object>> TTL_THREAD_LOCAL = new TransmittableThreadLocal<>();

    public static <T> T get(String key) {
        Map<String, Object> map = TTL_THREAD_LOCAL.get();
        if (map == null) {
            return null;
        }else {
            // The cast is unchecked, so a wrong T fails only where the caller uses the result.
            return (T)map.get(key);
        }
    }

    public static Map<String, Object> getAll(){
        return TTL_THREAD_LOCAL.get();
    }

    public static void put(String key, Object value) {
        Map<String, Object> map = getAndInit();
        // Null values are dropped without error, since ConcurrentHashMap rejects null values.
        if (value != null) {
            map.put(key, value);
        }
    }

    public static Object remove(String key) {
        Map<String, Object> map = TTL_THREAD_LOCAL.get();
        if (map == null) {
            return null;
        }
        return map.remove(key);
    }

    public static void init(){
         if(TTL_THREAD_LOCAL.get() == null){
            TTL_THREAD_LOCAL.set(new ConcurrentHashMap<>());
        }
    }

    public static void putAll(Map<String, Object> map) {
        if(map == null || map.isEmpty()){
            return;
        }
        map.forEach(TtlMapUtils::put);
   }

    /**
     * 获取map，如果map为null，则初始化
     * @return
     */
    private static Map<String ,Object> getAndInit(){
        Map<String, Object> map = TTL_THREAD_LOCAL.get();
        if(map == null){
            synchronized (TtlMapUtils.class){
                map = TTL_THREAD_LOCAL.get();
                if(map == null){
                    init();
                    map = TTL_THREAD_LOCAL.get();
                }
            }
        }
        return map;
    }

    public static void destroy(){
        if(TTL_THREAD_LOCAL.get() != null){
            // Clearing before removal also empties the map for any other holder of this same map
            // reference.
            TTL_THREAD_LOCAL.get().clear();
            TTL_THREAD_LOCAL.remove();
        }
    }

}
