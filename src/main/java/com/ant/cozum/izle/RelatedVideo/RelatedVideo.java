package com.ant.cozum.izle.RelatedVideo;

/**
 * One related video of a subject: its name, its video key and the icon its row shows.
 */
public class RelatedVideo {

    private final String name;
    private final String vimeoKey;
    private final int thumbnail;

    public RelatedVideo(String name, String vimeoKey, int thumbnail) {
        this.name = name;
        this.vimeoKey = vimeoKey;
        this.thumbnail = thumbnail;
    }

    public String getName() {
        return name;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}
