/*
 * Shows status screens for network error, error, empty and loading in place of a content view, and
 * puts the content back. Each show method inflates a fresh layout, fills its text, icon and
 * refresh control, then passes it to ViewHost.showView, which puts it in the content's slot.
 * restoreContent asks the host to put the original view back. The View constructor wraps that view
 * in a ViewHostImpl.
 */
package com.elrira.library.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrira.library.R;

public class PlaceholderManager {


    private ViewHost viewHost;

    public PlaceholderManager(View view) {
        this(new ViewHostImpl(view));
    }

    public PlaceholderManager(ViewHost viewHost) {
        this.viewHost = viewHost;
    }

    public void showNetworkError(View.OnClickListener listener) {
        // The refresh control is made visible and clickable only when a listener is given;
        // otherwise it keeps the visibility set in the layout.
        View view = viewHost.inflateView(R.layout.message);

        TextView message_info = view.findViewById(R.id.message_info);
        message_info.setText(viewHost.getContext().getResources().getString(R.string.common_no_network_msg));

        ImageView imageView = view.findViewById(R.id.message_icon);
        imageView.setImageResource(R.drawable.ic_error_net);

        View clickRefresh = view.findViewById(R.id.clickRefresh);
        if (listener != null) {
            clickRefresh.setVisibility((View.VISIBLE));
            clickRefresh.setOnClickListener(listener);
        }
        viewHost.showView(view);
    }


    /**
     * A null or empty message falls back to common_error_msg. The listener goes on the whole
     * screen, not on clickRefresh.
     */
    public void showError(String errorMsg, View.OnClickListener listener) {
        View view = viewHost.inflateView(R.layout.message);
        TextView message_info = view.findViewById(R.id.message_info);
        if (!TextUtils.isEmpty(errorMsg)) {
            message_info.setText(errorMsg);
        } else {
            message_info.setText(viewHost.getContext().getResources().getString(R.string.common_error_msg));
        }
        ImageView imageView = view.findViewById(R.id.message_icon);
        imageView.setImageResource(R.drawable.ic_error);
        if (listener != null) {
            view.setOnClickListener(listener);
        }
        viewHost.showView(view);
    }


    /**
     * The refresh control is shown only for non-empty tips, so a listener passed with empty tips
     * is never attached. An icon of 0 selects task_listempty_image.
     */
    public void showEmpty(String msg, int icon, String tips, View.OnClickListener listener) {
        View view = viewHost.inflateView(R.layout.message);
        TextView message_info = view.findViewById(R.id.message_info);
        if (!TextUtils.isEmpty(msg)) {
            message_info.setText(msg);
        } else {
            message_info.setText(viewHost.getContext().getResources().getString(R.string.common_empty_msg));
        }
        // Read as a TextView here, so clickRefresh in the message layout must be a TextView or a
        // subclass such as Button.
        TextView clickRefresh = view.findViewById(R.id.clickRefresh);
        if (!TextUtils.isEmpty(tips)) {
            clickRefresh.setVisibility((View.VISIBLE));
            clickRefresh.setText(tips);
            if (listener != null) clickRefresh.setOnClickListener(listener);
        }
        ImageView imageView = view.findViewById(R.id.message_icon);
        if (icon != 0) {
            imageView.setImageResource(icon);
        } else {
            imageView.setImageResource(R.drawable.task_listempty_image);
        }
        viewHost.showView(view);
    }

    /**
     * An empty msg leaves the text that the loading layout already has.
     */
    public void showLoading(String msg) {
        View view = viewHost.inflateView(R.layout.loading);
        if (!TextUtils.isEmpty(msg)) {
            TextView textView = view.findViewById(R.id.loading_msg);
            textView.setText(msg);
        }
        viewHost.showView(view);
    }

    public void restoreContent() {
        viewHost.restoreView();
    }


}
