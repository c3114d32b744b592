/*
 * A name, an int type and a checked flag, exposed only through getters.
 */
package com.garteno.card.entity;

/**
 * 单项搜索的选项
 */
public class SingleSearchEntity {

    private String name;
    private int type;
    private boolean ischeck;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean getIscheck() {
        return ischeck;
    }
}
