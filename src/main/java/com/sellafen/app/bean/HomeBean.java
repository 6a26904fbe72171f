/*
 * Carries everything the home page shows in one reply: web page addresses, money and activation
 * figures, account flags, and lists of banners, news and pop-up ads. Values are read through
 * getters only, except AdListBean, whose image, link and title can also be set so a banner can be
 * assembled outside the reply. Unset strings and lists read as null and unset flags as false, so a
 * missing list must be checked before the page indexes into it.
 */
package com.sellafen.app.bean;

import java.util.List;

/**
 * Data of the home page.
 */
public class HomeBean extends Basebean {

    /**
     * These three page addresses are kept as plain strings; this class neither checks nor builds
     * them.
     */
    private String buSchoolUrl;
    private String leaderboardUrl;
    private String incomeUrl;
    /**
     * The money values are text, while the two activation counts below are ints, so only the
     * counts fall back to 0 when absent.
     */
    private String transAmount;
    private String transBenefit;
    private String returnAmount;
    private int totalActiveNum;
    private int d0DirectActiveNum;
    /**
     * The flags are primitive booleans, so a reply without one reads as false, never as unknown.
     */
    private boolean hasNewMessage;
    /**
     * Read through isIsRealAuth(), so the JSON name keeps the "is" prefix.
     */
    private boolean isRealAuth;
    private boolean havePwd;
    private List<TransDataBean> transData;
    private List<TerminalDataBean> terminalData;
    /**
     * The page shows the first three images, so it expects at least three entries.
     */
    private List<AdListBean> adList;
    private List<NewsListBean> newsList;
    private List<PopAdListBean> popAdList;

    public String getBuSchoolUrl() {
        return buSchoolUrl;
    }

    public String getLeaderboardUrl() {
        return leaderboardUrl;
    }

    public String getIncomeUrl() {
        return incomeUrl;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public String getTransBenefit() {
        return transBenefit;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public int getTotalActiveNum() {
        return totalActiveNum;
    }

    public int getD0DirectActiveNum() {
        return d0DirectActiveNum;
    }

    public boolean isHasNewMessage() {
        return hasNewMessage;
    }

    public boolean isIsRealAuth() {
        return isRealAuth;
    }

    public boolean isHavePwd() {
        return havePwd;
    }

    public List<TransDataBean> getTransData() {
        return transData;
    }

    public List<TerminalDataBean> getTerminalData() {
        return terminalData;
    }

    public List<AdListBean> getAdList() {
        return adList;
    }

    public List<NewsListBean> getNewsList() {
        return newsList;
    }

    public List<PopAdListBean> getPopAdList() {
        return popAdList;
    }

    /**
     * Kept for the transaction chart; no member is read yet.
     */
    public static class TransDataBean {
    }

    /**
     * Kept for the terminal chart; no member is read yet.
     */
    public static class TerminalDataBean {
    }

    /**
     * A banner. Also built by hand from MyAdListBean entries.
     */
    public static class AdListBean {

        /**
         * Only content lacks a setter, so a banner built by hand with setImgUrl, setLinkUrl and
         * setTitle always returns null from getContent.
         */
        private String imgUrl;
        private String linkUrl;
        private String title;
        private String content;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }
    }

    public static class NewsListBean {

        /**
         * Unlike AdListBean, news entries have no setters and come only from the reply.
         */
        private String title;
        private String linkUrl;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * A pop-up ad; sid identifies it when the user closes it.
     */
    public static class PopAdListBean {

        /**
         * This is an int, so an ad sent without it reads as 0.
         */
        private int sid;
        private String imgUrl;
        private String linkUrl;
        private String title;
        private String content;

        public int getSid() {
            return sid;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
