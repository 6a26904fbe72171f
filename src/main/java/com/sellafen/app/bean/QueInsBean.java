/*
 * Wraps a list of entries, each holding organName and organNum strings and an integer sid, exposed
 * through plain getters and setters.
 */
package com.sellafen.app.bean;

import java.io.Serializable;
import java.util.List;

public class QueInsBean extends Basebean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Marked Serializable, and its two String fields and one int field are all serializable, so a
     * single entry can go through Java serialization independently of the outer object.
     */
    public static class ListBean implements Serializable {

        private String organName;
        private String organNum;
        private int sid;

        public String getOrganName() {
            return organName;
        }

        public void setOrganName(String organName) {
            this.organName = organName;
        }

        public String getOrganNum() {
            return organNum;
        }

        public void setOrganNum(String organNum) {
            this.organNum = organNum;
        }

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }
    }
}
