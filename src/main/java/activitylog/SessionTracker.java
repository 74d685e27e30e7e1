/*
 * Keeps a per-process record of activity lifecycle transitions: the singleton registers an
 * ActivityTracker in mode 0, whose callbacks write the instance fields and the static session
 * flags. recordEvent appends each transition to a log capped at fifty entries, reusing the oldest
 * entry once full. Created and destroyed activity names are kept in parallel lists.
 */
package activitylog;

import app.core.AppHolder;

import android.app.Application;

import java.util.ArrayList;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracks activity lifecycle events and the application session state.
 */
public final class SessionTracker {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile SessionTracker instance;
    /**
     * These static flags are written by the mode 0 lifecycle callbacks and shared by every
     * SessionTracker rather than held per instance.
     */
    public static boolean firstLaunch = true;
    public static boolean restoredFromState;
    public static int sessionState = 1;
    public static boolean inForeground = false;
    public static boolean unused = false;
    public static long stateChangeTime = -1;

    public final ArrayList<String> createdNames = new ArrayList<>();
    public final ArrayList<Long> createdTimes = new ArrayList<>();
    public final ArrayList<String> destroyedNames = new ArrayList<>();
    public final ArrayList<Long> destroyedTimes = new ArrayList<>();
    public final LinkedList<LogEntry> events = new LinkedList<>();
    /**
     * Capacity of events, set to 50 in the constructor and enforced by recordEvent.
     */
    public final int maxEvents;
    public String startedActivityName;
    public long startedTime;
    public String resumedActivityName;
    public long resumedTime;
    public String pausedActivityName;
    public long pausedTime;
    public String stoppedActivityName;
    public long stoppedTime;
    public int activityCount;
    public String createdActivityName;
    public long createdTime;
    public boolean resumed = false;
    /**
     * SystemClock uptime at the moment the last resumed activity paused; -1 until that happens.
     */
    public long pausedUptime = -1L;

    /**
     * With a null application no callbacks are registered, so only direct calls to recordEvent
     * fill the log; registration errors are swallowed.
     */
    public SessionTracker(Application application) {
        maxEvents = 50;
        if (application != null) {
            try {
                ActivityTracker callbacks = new ActivityTracker(0);
                callbacks.state = this;
                application.registerActivityLifecycleCallbacks(callbacks);
            } catch (Throwable ignored) {
            }
        }
    }

    public static SessionTracker getInstance() {
        if (instance == null) {
            // double-checked locking
            synchronized (SessionTracker.class) {
                if (instance == null) {
                    instance = new SessionTracker(AppHolder.application);
                }
            }
        }

        return instance;
    }

    /**
     * Does nothing unless AppHolder.enabled is set. Example: with 50 entries stored, the head
     * entry is polled, appended at the tail and overwritten, so the size stays 50 and the oldest
     * transition is lost; below 50 a new entry is appended. Any exception is swallowed.
     */
    public static void recordEvent(SessionTracker tracker, String activityName, long transitionTime, String phase) {
        if (AppHolder.enabled) {
            try {
                int size = tracker.events.size();
                int maxEvents = tracker.maxEvents;
                LinkedList<LogEntry> events = tracker.events;
                LogEntry first;
                if (size >= maxEvents) {
                    // reuse the oldest entry once the log is full
                    first = events.poll();
                    if (first != null) {
                        events.add(first);
                    }
                } else {
                    first = null;
                }
                if (first == null) {
                    first = new LogEntry();
                    first.detail = phase;
                    first.timestamp = transitionTime;
                    first.name = activityName;
                    events.add(first);
                }
                first.detail = phase;
                first.name = activityName;
                first.timestamp = transitionTime;
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Returns a two-key object; a JSONException is ignored, so the object may lack a key that
     * failed to be put.
     */
    public static JSONObject toEventJson(String name, long time) {
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("time", time);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
