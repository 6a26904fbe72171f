package com.sellafen.app.bean;

import java.util.List;

/**
 * Exchange (or expired) records of circulation goods. It arrives through
 * handStringResult, so it does not extend Basebean.
 */
public class CycleListbean {

    /**
     * Units in total, shown with the "台" suffix.
     */
    private int totalNum;
    /**
     * Java leaves this null when the reply omits it, so check before iterating.
     */
    private List<ExchangeListBean> exchangeList;

    public int getTotalNum() {
        return totalNum;
    }

    public List<ExchangeListBean> getExchangeList() {
        return exchangeList;
    }

    /**
     * One record; exchangeTotalNum is an int and reads 0 when absent.
     */
    public static class ExchangeListBean {

        private String goodsName;
        private String addTime;
        private int exchangeTotalNum;

        public String getGoodsName() {
            return goodsName;
        }

        public String getAddTime() {
            return addTime;
        }

        public int getExchangeTotalNum() {
            return exchangeTotalNum;
        }
    }
}
