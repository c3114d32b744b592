package cn.qqtheme.framework.entity;

/**
 * Stand-in for the picker library's county entity (not the real library).
 */
public class County extends Area {
}
