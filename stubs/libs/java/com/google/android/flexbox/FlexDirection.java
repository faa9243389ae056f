// Stand-in for flexbox FlexDirection (not the real library).
package com.google.android.flexbox;

public interface FlexDirection {
    int ROW = 0;
}
