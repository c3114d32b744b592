package com.garteno.card.app;

public class Constants {
    //复制的套牌编码来源：1 我的套牌，2 套牌广场（创建套牌时作 sourceType 提交）
    public static String Code_From = "";
}
