/*
 * Static wrapper over Firebase Analytics. init must run first, and WorkoutApp.onCreate calls it,
 * because every log call uses the stored instance and the helpers read event and parameter names
 * from string resources through the stored context. The typed helpers build a map from parameter
 * names to enum labels, and toBundle turns that map into the Bundle sent with the event.
 */
package com.jaldarex.util;

import android.content.Context;
import android.os.Bundle;

import com.jaldarex.pushupsworkout.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Analytics {

    private static Context appContext;
    private static FirebaseAnalytics firebaseAnalytics;

    /**
     * The toString names of these enum values are sent as parameter values, for example
     * "AFTER_WORKOUT".
     */
    public enum RateSource {
        AFTER_WORKOUT,
        ON_APP_START,
        START_ACTIVITY
    }

    public enum RateType {
        IN_APP_FLOW,
        CUSTOM_DIALOG,
        USER_INITIATED
    }

    public enum ContactType {
        EMAIL,
        FACEBOOK,
        INSTAGRAM
    }

    /**
     * A null map gives a null Bundle, so the event carries no parameters. Only String values are
     * copied and other types are dropped, so a map of contact type to "EMAIL" becomes a Bundle
     * with one string entry.
     */
    private static Bundle toBundle(Map<String, Object> params) {
        if (params == null) return null;

        Bundle b = new Bundle();

        Iterator<Map.Entry<String, Object>> it = params.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> pair = it.next();

            Object val = pair.getValue();

            if (val instanceof String) {
                b.putString(pair.getKey(), (String) val);
            }
        }
        return b;
    }

    public static void init(Context context) {
        appContext = context;
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public static void logContactUs(ContactType contactType) {
        String eventName = appContext.getString(R.string.event_contact_us);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(appContext.getString(R.string.contact_us_type), contactType.toString());
        logEventWithParams(eventName, params);
    }

    public static void logEvent(String eventName) {
        // Passing null params means the event is logged without a parameter bundle.
        Analytics.logEventWithParams(eventName, null);
    }

    public static void logEventWithParams(String eventName, Map<String, Object> params) {
        firebaseAnalytics.logEvent(eventName, toBundle(params));
    }

    /**
     * The event name and both parameter keys come from resources; a call with ON_APP_START and
     * CUSTOM_DIALOG sends those two names as string values.
     */
    public static void logRateUs(RateSource source, RateType type) {
        String eventName = appContext.getString(R.string.event_rate_us);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(appContext.getString(R.string.rate_source), source.toString());
        params.put(appContext.getString(R.string.rate_type), type.toString());
        logEventWithParams(eventName, params);
    }

}
