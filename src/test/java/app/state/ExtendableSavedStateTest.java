/*
 * Writes an ExtendableSavedState, with a super state and two named bundles, to a Parcel, then
 * reads it back through CREATOR. Both bundles and the super state must come back intact.
 */
package app.state;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {
    @Test
    public void parcelRoundTripKeepsNamedBundlesAndSuperState() {
        Bundle sup = new Bundle();
        sup.putString("s", "super");
        ExtendableSavedState state = new ExtendableSavedState(sup);
        Bundle a = new Bundle();
        a.putInt("k", 1);
        Bundle b = new Bundle();
        b.putString("k", "two");
        state.states.put("a", a);
        state.states.put("b", b);
        Parcel p = Parcel.obtain();
        state.writeToParcel(p, 0);
        // The parcel's position must return to 0 after writing, or CREATOR would start reading at
        // the end of the data.
        p.setDataPosition(0);
        ExtendableSavedState read = ExtendableSavedState.CREATOR.createFromParcel(p);
        assertEquals(2, read.states.size());
        assertEquals(1, read.states.get("a").getInt("k"));
        assertEquals("two", read.states.get("b").getString("k"));
        assertEquals("super", ((Bundle) read.getSuperState()).getString("s"));
    }
}
