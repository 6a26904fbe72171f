/*
 * Carries an integer point total plus a list of point-change records; each record holds a time
 * string, an icon string, its own point amount, a remark and a boolean change flag, all reached
 * through plain getters and setters.
 */
package com.sellafen.app.bean;

import java.util.List;

/**
 * 我的积分实体类
 **/
public class MyIntegralBean extends Basebean {

    private int point;
    /**
     * Stays null until setPointListList is called, so callers iterating it must handle that case.
     */
    private List<PointListListBean> pointListList;

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public List<PointListListBean> getPointListList() {
        return pointListList;
    }

    public void setPointListList(List<PointListListBean> pointListList) {
        this.pointListList = pointListList;
    }

    public static class PointListListBean {

        private String addTime;
        /**
         * Read through isChangeType(), the boolean getter form, and defaults to false when never
         * set.
         */
        private boolean changeType;
        private String icon;
        /**
         * Separate from the outer class's point field; setting one never changes the other.
         */
        private int point;
        private String remark;

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public boolean isChangeType() {
            return changeType;
        }

        public void setChangeType(boolean changeType) {
            this.changeType = changeType;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
