/*
 * Runs each test under Robolectric against the app's startup path and puts the process back as it
 * was before the next test. When the class loads, it records the value of every static non-final
 * field of five app classes. endProcess closes all activities, writes those values back and
 * replaces the state of ProcessLifecycleOwner. Subclasses call startGame first, then drive the
 * game with send and read the output through log and count. Only references are restored: an
 * object reached from one of these fields and changed in place keeps its changes.
 */
package org.cocos2dx.test;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.cocos2dx.cpp.AdsActivity;
import org.cocos2dx.cpp.AppConfig;
import org.cocos2dx.cpp.AppOpenManager;
import org.cocos2dx.cpp.BillingActivity;
import org.cocos2dx.cpp.CJni;
import org.cocos2dx.cpp.Game;
import org.cocos2dx.phone.Phone;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Starts the app on the stand-in phone as its launcher does. Each test is a new process of the
 * app: afterwards the app's static settings and the process lifecycle start afresh.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PhoneTestBase {
    /**
     * Keyed by Field. Reading a static field through reflection first initializes its class, so
     * these are the values left by the static initializers.
     */
    private static final Map<Field, Object> PROCESS_START = new HashMap<>();

    static {
        for (Class<?> type : new Class<?>[] {AppConfig.class, CJni.class,
                AdsActivity.class, BillingActivity.class, AppOpenManager.class}) {
            for (Field field : type.getDeclaredFields()) {
                // Static final fields are left out because reflection cannot write them back
                // later.
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    try {
                        PROCESS_START.put(field, field.get(null));
                    } catch (IllegalAccessException e) {
                        // Reading should not fail after setAccessible(true). If it does, class
                        // loading fails, rather than the tests running with state that cannot be
                        // reset.
                        throw new AssertionError(e);
                    }
                }
            }
        }
    }

    /**
     * JUnit makes a new instance for each test method, so each test gets its own Phone.
     */
    protected final Phone phone = new Phone();

    /** Launches the app and lets it run; returns the Game it opened. */
    protected Game startGame(int seconds) throws Exception {
        phone.start().seconds(seconds);
        return phone.activity(Game.class);
    }

    /** Sends the message as the native game does, then lets a second pass. */
    protected void send(int messageId) throws Exception {
        CJni.cocosSendMessage(messageId);
        phone.seconds(1);
    }

    protected static List<String> log(String tag) {
        // Returns only the message texts, in the order they were logged. A tag with no logs gives
        // an empty list.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    protected static long count(String tag, String prefix) {
        // Matches by prefix. For example, the prefix "notifyItemBought" counts both
        // "notifyItemBought(3)" and "notifyItemBought(7)".
        return log(tag).stream().filter(msg -> msg.startsWith(prefix)).count();
    }

    @After
    public void endProcess() throws Exception {
        // The activities are finished first. Code that runs while they close could write static
        // fields, and restoring afterwards means none of those writes carry into the next test.
        phone.finishAll();
        for (Map.Entry<Field, Object> entry : PROCESS_START.entrySet()) {
            entry.getKey().set(null, entry.getValue());
        }
        // ProcessLifecycleOwner is one object for the whole process. Without this reset, its start
        // and resume counts from this test would carry into the next one. A fresh registry and
        // zeroed counters, with pause and stop marked as already sent, make the next launch look
        // like a first start.
        Object owner = ProcessLifecycleOwner.get();
        set(owner, "mRegistry", new LifecycleRegistry((LifecycleOwner) owner));
        set(owner, "mStartedCounter", 0);
        set(owner, "mResumedCounter", 0);
        set(owner, "mPauseSent", true);
        set(owner, "mStopSent", true);
    }

    private static void set(Object target, String name, Object value) throws Exception {
        // Only fields declared on the runtime class itself are found. A field inherited from a
        // superclass throws NoSuchFieldException.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
