package ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

/**
 * Darkens a whole view tree with a black overlay, e.g. behind a popup.
 */
public class ViewDimmer {

    // amount runs from 0 (no change) to 1 (black).
    public static void dim(ViewGroup root, float amount) {
        Drawable dim = new ColorDrawable(Color.BLACK);
        dim.setBounds(0, 0, root.getWidth(), root.getHeight());
        dim.setAlpha((int) (255 * amount));
        root.getOverlay().add(dim);
    }

    public static void undim(ViewGroup root) {
        root.getOverlay().clear();
    }
}
