// Stand-in for flexbox FlexWrap (not the real library).
package com.google.android.flexbox;

public interface FlexWrap {
    int WRAP = 1;
}
