package app.analytics;

import android.os.Looper;
import android.text.TextUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The app's statistics: each event is an id with string parameters. Reported events wait in a
 * queue; flush() posts the queue as JSON to {@link #reportUrl} (nothing is sent while it is unset).
 */
public class Analytics {
    private static final Analytics INSTANCE = new Analytics();

    /** Where flush() posts the queued events; null keeps them local. */
    public static volatile String reportUrl;

    private final List<EventBuilder> queue = new ArrayList<>();
    private final Page currentPage = new Page();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public static Analytics get() {
        return INSTANCE;
    }

    public static Analytics obtain() {
        return INSTANCE;
    }

    public static Analytics tracker() {
        return INSTANCE;
    }

    /** A new event; it is queued when report/send/track is called on it. */
    public EventBuilder newEvent() {
        return new EventBuilder(this);
    }

    public EventBuilder newBuilder() {
        return newEvent();
    }

    public EventBuilder newEventBuilder() {
        return newEvent();
    }

    public EventBuilder createEvent() {
        return newEvent();
    }

    public EventBuilder createBuilder() {
        return newEvent();
    }

    public EventBuilder createEventBuilder() {
        return newEvent();
    }

    public EventBuilder event() {
        return newEvent();
    }

    public EventBuilder getEvent() {
        return newEvent();
    }

    public EventBuilder builder() {
        return newEvent();
    }

    /** Reporters of plain events (an id and no parameters). */
    public EventBuilder getTracker() {
        return newEvent();
    }

    public EventBuilder getReporter() {
        return newEvent();
    }

    public EventBuilder getEventReporter() {
        return newEvent();
    }

    public EventBuilder getEventTracker() {
        return newEvent();
    }

    public EventBuilder getEventLogger() {
        return newEvent();
    }

    public EventBuilder getTrackEvent() {
        return newEvent();
    }

    public Page getCurrentPageInstance() {
        return currentPage;
    }

    /** The events reported and not yet flushed, oldest first. */
    public synchronized List<EventBuilder> getQueuedEvents() {
        return new ArrayList<>(queue);
    }

    synchronized void enqueue(EventBuilder event) {
        if (currentPage.block != 0 && !event.params.containsKey("block")) {
            event.params.put("block", String.valueOf(currentPage.block));
        }
        queue.add(event);
    }

    /** Posts the queued events to reportUrl (off the main thread) and empties the queue. */
    public void flush() {
        final List<EventBuilder> events;
        synchronized (this) {
            events = new ArrayList<>(queue);
            queue.clear();
        }
        final String url = reportUrl;
        if (events.isEmpty() || TextUtils.isEmpty(url)) {
            return;
        }
        Runnable post = () -> post(url, events);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(post, "analytics-flush").start();
        } else {
            post.run();
        }
    }

    public void onAppExit() {
        flush();
    }

    private static void post(String url, List<EventBuilder> events) {
        HttpURLConnection conn = null;
        try {
            JSONArray array = new JSONArray();
            for (EventBuilder e : events) {
                JSONObject o = new JSONObject();
                o.put("id", e.id);
                o.put("time", e.time);
                o.put("params", new JSONObject(e.params));
                array.put(o);
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(array.toString().getBytes(StandardCharsets.UTF_8));
            }
            conn.getResponseCode();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /** The page block that later events are counted under. */
    public static class Page {
        int block;

        public void setCurrentBlock(int block) {
            this.block = block;
        }
    }

    /** One event: its id (set when reported, or by setId) and its parameters. */
    public static class EventBuilder {
        private final Analytics owner;
        public int id;
        public long time;
        public final Map<String, String> params = new LinkedHashMap<>();

        EventBuilder(Analytics owner) {
            this.owner = owner;
        }

        public EventBuilder put(String key, String value) {
            params.put(key, value);
            return this;
        }

        public EventBuilder put(String key, int value) {
            return put(key, String.valueOf(value));
        }

        public EventBuilder putParam(String key, String value) {
            return put(key, value);
        }

        public EventBuilder addParam(String key, String value) {
            return put(key, value);
        }

        public EventBuilder add(String key, String value) {
            return put(key, value);
        }

        public EventBuilder setId(int id) {
            this.id = id;
            return this;
        }

        /** Drops the parameters put so far, so the builder can start a new event. */
        public EventBuilder reset() {
            params.clear();
            return this;
        }

        /** Queues this event under the given id. */
        public void report(int eventId) {
            id = eventId;
            time = System.currentTimeMillis();
            EventBuilder copy = new EventBuilder(owner);
            copy.id = id;
            copy.time = time;
            copy.params.putAll(params);
            owner.enqueue(copy);
        }

        public void send(int eventId) {
            report(eventId);
        }

        public void track(int eventId) {
            report(eventId);
        }

        public void trackEvent(int eventId) {
            report(eventId);
        }

        public void onEvent(int eventId) {
            report(eventId);
        }

        public void log(int eventId) {
            report(eventId);
        }

        public void logEvent(int eventId) {
            report(eventId);
        }
    }
}
