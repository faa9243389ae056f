/*
 * Holds detached pager views in SparseArray piles, one pile per view type, keyed by position, so
 * an adapter can reuse a view of the same type. Views are filed with addScrapView or
 * scrapActiveViews and taken back with getScrapView, which prefers the view saved for the same
 * position. setViewTypeCount must run first because it creates the piles; the single-type case
 * uses currentScrapViews, which is pile 0.
 */
package app.teacher.code.modules.banner;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

/**
 * Keeps scrapped pager views per view type for reuse.
 */
public class ViewRecycler {
    private SparseArray<View>[] scrapViews;
    private SparseArray<View> currentScrapViews;
    private View[] activeViews = new View[0];
    private int[] activeViewPositions = new int[0];
    private int viewTypeCount;

    /**
     * Returns the scrap view stored for the position, or else the last one in the pile.
     */
    static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
        // Scans for an exact key first. Otherwise it removes and returns the entry with the
        // largest key, since SparseArray keeps its keys sorted. For example, with keys {2,5,9},
        // position 5 returns view 5 and position 4 returns view 9. An empty pile returns null.
        int size = scrapViews.size();
        if (size > 0) {
            View view;
            for (int i = 0; i < size; i++) {
                int key = scrapViews.keyAt(i);
                view = scrapViews.get(key);
                if (key == position) {
                    scrapViews.remove(key);
                    return view;
                }
            }
            view = scrapViews.valueAt(size - 1);
            scrapViews.remove(scrapViews.keyAt(size - 1));
            return view;
        }
        return null;
    }

    public void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        // Fresh piles replace the old ones, so any scrap stored before this call is dropped.
        SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews[i] = new SparseArray<View>();
        }
        this.viewTypeCount = viewTypeCount;
        this.currentScrapViews = scrapViews[0];
        this.scrapViews = scrapViews;
    }

    protected boolean shouldRecycleViewType(int viewType) {
        return viewType >= 0;
    }

    View getScrapView(int position, int type) {
        if (this.viewTypeCount == 1) {
            return retrieveFromScrap(this.currentScrapViews, position);
        }
        // An out-of-range type returns null, which leaves the caller to inflate a new view.
        if (type >= 0 && type < this.scrapViews.length) {
            return retrieveFromScrap(this.scrapViews[type], position);
        }
        return null;
    }

    void addScrapView(View layoutView, int position, int type) {
        if (this.viewTypeCount == 1) {
            this.currentScrapViews.put(position, layoutView);
        } else {
            // Here type must be a valid pile index; an out-of-range value throws
            // ArrayIndexOutOfBoundsException.
            this.scrapViews[type].put(position, layoutView);
        }

        if (Build.VERSION.SDK_INT >= 14) {
            // Clears any accessibility delegate attached while the view was shown, and the call
            // runs only on API 14 and above.
            layoutView.setAccessibilityDelegate(null);
        }
    }

    void scrapActiveViews() {
        boolean multipleScraps = true;
        View[] activeViews = this.activeViews;
        int[] activePositions = this.activeViewPositions;
        if (this.viewTypeCount <= 1) {
            multipleScraps = false;
        }
        SparseArray<View> scrapViews = this.currentScrapViews;
        // Walks the slots from the end, nulling each slot and setting its entry to -1 so that a
        // view is filed only once. The stored entry selects the pile, and the slot index becomes
        // the key.
        for (int i = activeViews.length - 1; i >= 0; i--) {
            View victim = activeViews[i];
            if (victim != null) {
                int whichScrap = activePositions[i];
                activeViews[i] = null;
                activePositions[i] = -1;
                // A negative entry, including the -1 left by an earlier pass, leaves the view
                // unfiled.
                if (shouldRecycleViewType(whichScrap)) {
                    if (multipleScraps) {
                        scrapViews = this.scrapViews[whichScrap];
                    }
                    scrapViews.put(i, victim);
                    if (Build.VERSION.SDK_INT >= 14) {
                        victim.setAccessibilityDelegate(null);
                    }
                }
            }
        }
        pruneScrapViews();
    }

    /**
     * Trims every scrap pile down to the number of active views.
     */
    private void pruneScrapViews() {
        // Removes from the highest key down, so keyIndex stays valid after each removal. For
        // example, with 2 active slots and a pile with keys {1,4,7}, only key 7 is removed.
        int maxViews = this.activeViews.length;
        int viewTypeCount = this.viewTypeCount;
        SparseArray<View>[] scrapViews = this.scrapViews;
        int i = 0;
        while (i < viewTypeCount) {
            SparseArray<View> scrapPile = scrapViews[i];
            int size = scrapPile.size();
            int extras = size - maxViews;
            int keyIndex = size - 1;
            int j = 0;
            while (j < extras) {
                scrapPile.remove(scrapPile.keyAt(keyIndex));
                j++;
                keyIndex--;
            }
            i++;
        }
    }
}
