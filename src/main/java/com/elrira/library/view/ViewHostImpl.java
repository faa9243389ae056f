/*
 * Swaps views into the slot that a host view holds in its parent. The first showView records the
 * parent, index and layout params. Later calls replace whatever sits at that index, and
 * restoreView puts the host back the same way.
 */
package com.elrira.library.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHostImpl implements ViewHost {

    private View hostView;
    private View currentView;
    private ViewGroup parentGroup;
    private ViewGroup.LayoutParams originalParams;
    private int childIndex;

    public ViewHostImpl(View host) {
        this.hostView = host;
    }

    // Remembers where the host view sits in its parent so other views can be swapped into that slot.
    private void saveOriginalPosition() {

        originalParams = hostView.getLayoutParams();
        if (hostView.getParent() != null) {
            parentGroup = (ViewGroup) hostView.getParent();
        } else {
            // When the host has no parent, it falls back to the window's content frame. The host
            // is then not found below, childIndex stays 0, and the frame's first child is
            // replaced.
            parentGroup = (ViewGroup) hostView.getRootView().findViewById(android.R.id.content);
        }
        final int count = parentGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            if (hostView == parentGroup.getChildAt(i)) {
                childIndex = i;
                break;
            }
        }
        currentView = hostView;

    }


    @Override
    public void restoreView() {
        showView(hostView);
    }

    @Override
    public void showView(View view) {
        if (parentGroup == null) {
            saveOriginalPosition();
        }
        currentView = view;
        // Nothing changes when the slot already holds this view. A view inside another parent is
        // detached first, since addView throws IllegalStateException for a view that still has a
        // parent.
        if (parentGroup.getChildAt(childIndex) != view) {
            ViewGroup old = (ViewGroup) view.getParent();
            if (old != null) {
                old.removeView(view);
            }
            parentGroup.removeViewAt(childIndex);
            // The saved params are needed because inflateView inflates with no parent, so an
            // inflated view has no layout params of its own.
            parentGroup.addView(view, childIndex, originalParams);
        }
    }

    @Override
    public View inflateView(int res) {
        return LayoutInflater.from(hostView.getContext()).inflate(res, null);
    }

    @Override
    public Context getContext() {
        return hostView.getContext();
    }
}
