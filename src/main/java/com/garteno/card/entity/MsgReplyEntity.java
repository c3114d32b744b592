/*
 * Carries one message reply entry: an int type plus three String names, each starting from a fixed
 * default and changed only through its setter.
 */
package com.garteno.card.entity;

public class MsgReplyEntity {

    /**
     * Field initializers run first, so type is briefly 1 and then replaced by the argument, while
     * the names keep their defaults.
     */
    public MsgReplyEntity(int type){
        this.type=type;
    }

    private String rePlayName = "\u5927\u6b3b\u6b3b";
    private int type=1;//1自己说说，2回复别人的说说
    private String sendName="\u5c0f\u6b3b\u6b3b";
    private String myName="\u5927\u6b3b\u6b3b";


    public String getRePlayName() {
        return rePlayName;
    }

    public void setRePlayName(String rePlayName) {
        this.rePlayName = rePlayName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getMyName() {
        return myName;
    }

    public void setMyName(String myName) {
        this.myName = myName;
    }
}
