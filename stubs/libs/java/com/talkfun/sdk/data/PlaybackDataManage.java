// Stand-in for the talkfun live/playback SDK (not the real SDK): no playback data; the album list is empty.
package com.talkfun.sdk.data;

import com.talkfun.sdk.module.AlbumItemEntity;

import java.util.ArrayList;
import java.util.List;

public class PlaybackDataManage {
    private static final PlaybackDataManage INSTANCE = new PlaybackDataManage();

    public static PlaybackDataManage getInstance() { return INSTANCE; }

    public List<AlbumItemEntity> getAlbumList() { return new ArrayList<AlbumItemEntity>(); }
}
