package com.sellafen.app.bean;

import java.util.List;

/**
 * Points income, spending and the list of point changes.
 */
public class IntegralBillBean extends Basebean {

    private String income;
    private String expend;
    private List<PointListListBean> pointListList;

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getExpend() {
        return expend;
    }

    public void setExpend(String expend) {
        this.expend = expend;
    }

    public List<PointListListBean> getPointListList() {
        return pointListList;
    }

    public void setPointListList(List<PointListListBean> pointListList) {
        this.pointListList = pointListList;
    }

    /**
     * One change; changeType true is a gain, false a spend.
     */
    public static class PointListListBean {

        private String remark;
        private String addTime;
        private String point;
        private boolean changeType;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public boolean isChangeType() {
            return changeType;
        }

        public void setChangeType(boolean changeType) {
            this.changeType = changeType;
        }
    }
}
