// Stand-in for the talkfun live/playback SDK (not the real SDK): an album entry, passed through only.
package com.talkfun.sdk.module;

public class AlbumItemEntity {
}
