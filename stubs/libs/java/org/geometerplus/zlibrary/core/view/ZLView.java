// Stand-in for the FBReader engine (not the real engine): the page-turn animation kinds the app names.
package org.geometerplus.zlibrary.core.view;

public class ZLView {
    public enum Animation { slide }
}
