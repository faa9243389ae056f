// Stand-in for the FBReader engine (not the real engine): a colour-profile action that does nothing.
package org.geometerplus.fbreader.fbreader;

public class SwitchProfileAction {
    public SwitchProfileAction(FBReaderApp app, String profileName) {}
}
