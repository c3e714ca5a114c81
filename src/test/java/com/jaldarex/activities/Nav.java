/*
 * Test helpers for moving between screens. They read the activity a screen asked Robolectric to
 * start, build and set up that activity from the intent's component class, and render single list
 * rows to read their text.
 */
package com.jaldarex.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import android.view.View;

import org.robolectric.Robolectric;

class Nav {
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent i) throws Exception {
        // The intent's component class is loaded by name, so the intent must be explicit;
        // getComponent is null otherwise.
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }

    static <T extends Activity> T open(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        return start(next(from));
    }

    static View row(ListView l, int pos) {
        // Passing null as the recycled view makes the adapter build a fresh row.
        return l.getAdapter().getView(pos, null, l);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
