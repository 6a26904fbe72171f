package com.sellafen.app.bean;

/**
 * The latest app version; constraint true makes the update mandatory.
 */
public class UpGradeBean extends Basebean {

    /**
     * versionCode reads 0 when absent; constraint reads false, so the update stays optional.
     */
    private int versionCode;
    private String url;
    private String content;
    private boolean constraint;

    public int getVersionCode() {
        return versionCode;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public boolean isConstraint() {
        return constraint;
    }
}
