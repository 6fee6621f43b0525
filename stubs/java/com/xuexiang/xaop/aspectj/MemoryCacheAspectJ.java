// Stand-in for XAOP's MemoryCacheAspectJ (com.xuexiang:xaop is not served here): the around advice of @MemoryCache.
package com.xuexiang.xaop.aspectj;

import com.xuexiang.xaop.annotation.MemoryCache;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands back the result kept under the annotation's key, or runs the method and keeps a non-null result.
 */
public class MemoryCacheAspectJ {

    private static final MemoryCacheAspectJ INSTANCE = new MemoryCacheAspectJ();

    private final Map<String, Object> mCache = new HashMap<>();

    public static MemoryCacheAspectJ aspectOf() {
        return INSTANCE;
    }

    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, MemoryCache memoryCache) throws Throwable {
        String key = memoryCache.value();
        if (key.isEmpty()) {
            key = joinPoint.getSignature().toLongString() + Arrays.deepToString(joinPoint.getArgs());
        }
        synchronized (mCache) {
            Object cached = mCache.get(key);
            if (cached != null) {
                return cached;
            }
        }
        Object result = joinPoint.proceed();
        if (result != null) {
            synchronized (mCache) {
                mCache.put(key, result);
            }
        }
        return result;
    }
}
