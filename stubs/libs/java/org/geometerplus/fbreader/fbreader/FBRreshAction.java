// Stand-in for the FBReader engine (not the real engine): a refresh action that does nothing.
package org.geometerplus.fbreader.fbreader;

public class FBRreshAction {
    public FBRreshAction(FBReaderApp app, int type) {}
}
