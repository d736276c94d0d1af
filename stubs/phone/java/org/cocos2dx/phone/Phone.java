/*
 * Stand-in for the phone's launcher, the host part of the device: under Robolectric it creates
 * the manifest's providers, starts the LAUNCHER activity, and then lets the main looper run a
 * second at a time, starting each activity of the app that is asked for and destroying each that
 * finishes. Once Game runs it sends the queued message ids through CJni, one a second, as the
 * native game does when the player taps. Intents for no activity of the app are kept in
 * otherIntents.
 */
package org.cocos2dx.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import org.cocos2dx.cpp.CJni;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class Phone {
    public final List<Intent> otherIntents = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> running = new ArrayList<>();
    private final Deque<Integer> messages = new ArrayDeque<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private boolean processStarted;

    /** Starts the app's process, the first time, and its LAUNCHER activity. */
    @SuppressWarnings("unchecked")
    public Phone start() throws Exception {
        PackageManager pm = app.getPackageManager();
        if (!processStarted) {
            processStarted = true;
            for (ProviderInfo provider : pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.setupContentProvider(
                        (Class<? extends ContentProvider>) Class.forName(provider.name), provider.authority);
            }
        }
        open(pm.getLaunchIntentForPackage(app.getPackageName()));
        return this;
    }

    public void queue(int messageId) {
        messages.add(messageId);
    }

    /** Lets the phone run for the given seconds. */
    public void seconds(int seconds) throws Exception {
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                open(intent);
            }
            closeFinished();
            if (!messages.isEmpty() && CJni.game != null && !CJni.game.isFinishing()) {
                CJni.cocosSendMessage(messages.poll());
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T activity(Class<T> type) {
        for (ActivityController<? extends Activity> controller : running) {
            if (type.isInstance(controller.get())) {
                return (T) controller.get();
            }
        }
        return null;
    }

    /** Pauses and stops what runs in front, as the home key does. */
    public void home() {
        front().pause().stop();
    }

    /** Brings back what ran in front. */
    public void reopen() {
        front().restart().resume();
    }

    /** Finishes and destroys every activity, as leaving the app does. */
    public void finishAll() {
        for (ActivityController<? extends Activity> controller : running) {
            controller.get().finish();
        }
        closeFinished();
    }

    private ActivityController<? extends Activity> front() {
        return running.get(running.size() - 1);
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            otherIntents.add(intent);
            return;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        ActivityController<? extends Activity> previous = running.isEmpty() ? null : front();
        if (previous != null) {
            previous.pause();
        }
        running.add(Robolectric.buildActivity(type, intent).setup());
        if (previous != null) {
            previous.stop();
        }
    }

    private void closeFinished() {
        for (ActivityController<? extends Activity> controller : new ArrayList<>(running)) {
            if (controller.get().isFinishing()) {
                if (controller == front()) {
                    controller.pause().stop();
                }
                controller.destroy();
                running.remove(controller);
            }
        }
    }
}
