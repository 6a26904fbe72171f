// Stand-in for the UMeng share SDK (com.umeng.socialize), written for this project.
package com.umeng.socialize.media;

/**
 * A web page to share: its address, title and description. The share sheet takes no thumbnail,
 * so the one set is not kept.
 */
public class UMWeb {

    private final String mUrl;
    private String mTitle;
    private String mDescription;

    public UMWeb(String url) {
        mUrl = url;
    }

    public String toUrl() {
        return mUrl;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setThumb(UMImage thumb) {
    }
}
