// Stand-in for lib_zxing (not the real library): no camera, an empty view; a decoded code is handed in through getAnalyzeCallback().
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public Handler getHandler() { return handler; }

    public CodeUtils.AnalyzeCallback getAnalyzeCallback() { return analyzeCallback; }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) { this.analyzeCallback = analyzeCallback; }
}
