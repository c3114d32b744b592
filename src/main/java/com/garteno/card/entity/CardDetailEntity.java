/*
 * Holds one nullable Boolean check flag, set by the constructor or setter and read back by the
 * getter.
 */
package com.garteno.card.entity;

import com.qinq.library.base.BaseBean;

public class CardDetailEntity extends BaseBean{
    public CardDetailEntity(Boolean ischeck) {
        this.ischeck = ischeck;
    }

    private Boolean ischeck;

    public Boolean getIscheck() {
        return ischeck;
    }

    public void setIscheck(Boolean ischeck) {
        this.ischeck = ischeck;
    }
}
