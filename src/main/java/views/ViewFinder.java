package views;

import android.view.View;
import android.view.ViewGroup;

public final class ViewFinder {
    /**
     * Searches the root's children and their descendants, not the root itself; null when the root
     * is no ViewGroup or nothing below it has the id.
     */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
