// Stand-in for the umeng share SDK (not the real SDK): authorisation callback type (the app passes only null).
package com.umeng.socialize;

public interface UMAuthListener {
}
