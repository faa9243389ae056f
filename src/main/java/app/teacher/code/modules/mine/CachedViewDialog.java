/*
 * A centered, non-cancelable dialog built from a layout id that memoizes findViewById results by
 * id in a SparseArray, so repeated lookups skip the view-tree search.
 */
package app.teacher.code.modules.mine;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;

import com.elrira.yuwen.teacher.R;

public class CachedViewDialog extends Dialog {
    private final SparseArray<View> viewCache;

    public CachedViewDialog(Context context, int layoutId) {
        super(context, R.style.dialog);
        setContentView(layoutId);
        viewCache = new SparseArray<View>();
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(false);

    }

    public <T extends View> T findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        // The cast is unchecked, so the caller's type must match the view's real class or a
        // ClassCastException is thrown at the call site. An id that is not found caches null and
        // is searched again on the next call.
        return (T) view;
    }
}
