package cn.qqtheme.framework.entity;

import java.io.Serializable;

/**
 * Stand-in for the picker library's region entity (not the real library): one node of the
 * province/city/county tree, read with Gson from the assets region file.
 */
public abstract class Area implements Serializable {
    private String areaId;
    private String areaName;

    public Object getId() {
        return areaId;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
