// Stand-in for flexbox AlignItems (not the real library).
package com.google.android.flexbox;

public interface AlignItems {
    int STRETCH = 4;
}
