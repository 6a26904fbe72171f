package com.sellafen.app.bean;

/**
 * The latest app version; constraint true makes the update mandatory.
 */
public class UpGradeBean extends Basebean {

    private int versionCode;
    private String url;
    private String content;
    private boolean constraint;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isConstraint() {
        return constraint;
    }

    public void setConstraint(boolean constraint) {
        this.constraint = constraint;
    }
}
