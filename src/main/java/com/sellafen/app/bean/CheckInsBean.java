/*
 * Holds one boolean flag, which reads false until setIsExist stores a value.
 */
package com.sellafen.app.bean;

public class CheckInsBean extends Basebean {

    private boolean isExist;

    public boolean isIsExist() {
        return isExist;
    }

    public void setIsExist(boolean exist) {
        isExist = exist;
    }
}
