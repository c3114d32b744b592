/*
 * Holds the app's custom permission name as a string constant.
 */
package com.garteno.card;

/**
 * 权限相关
 */
public final class Manifest
{
    public static final class permission
    {
        public static final String JPUSH_MESSAGE = "com.garteno.card.permission.JPUSH_MESSAGE";
    }
}
