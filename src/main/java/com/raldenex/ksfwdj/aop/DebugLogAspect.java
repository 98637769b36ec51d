/*
 * A single shared instance serves every call; it keeps no state, so concurrent calls do not
 * interfere.
 */
package com.raldenex.ksfwdj.aop;

import com.app.main.annotation.DebugLog;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Around advice of DebugLog, called from the woven methods: logs the call, runs it and logs its
 * result and duration.
 */
public class DebugLogAspect {

    private static final DebugLogAspect INSTANCE = new DebugLogAspect();

    public static DebugLogAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * Returns what the method returned (null for void), so the caller gets the method's result.
     */
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, DebugLog debugLog) throws Throwable {
        String method = joinPoint.getSignature().toShortString();
        // Timber's tag applies only to the next log call, so it is set again before the exit log.
        Timber.tag("DebugLog");
        Timber.d("⇢ %s %s", method, Arrays.toString(joinPoint.getArgs()));
        long startNanos = System.nanoTime();
        // An exception from the method propagates unchanged and skips the exit log.
        Object result = joinPoint.proceed();
        // Measured with nanoTime, which is monotonic; e.g. 2,500,000 ns becomes 2 ms after
        // truncation.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos);
        Timber.tag("DebugLog");
        Timber.d("⇠ %s [%dms] = %s", method, tookMs, result);
        return result;
    }
}
