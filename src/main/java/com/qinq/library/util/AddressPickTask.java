/*
 * Lets the user pick a province, city and county through a chain of list dialogs. execute() parses
 * the area list from assets and starts the chain. Each choice opens the next dialog, until the
 * callback receives the final selection. Flags can skip the province step or the county step. The
 * callback must be set before execute(), because it is called on failure and on success.
 */
package com.qinq.library.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * 选择省市区：读取 assets/city.json，依次选省、市、区后回调；读取失败回调 onAddressInitFailed
 */
public class AddressPickTask {

    private final Activity activity;
    private boolean hideProvince;
    private boolean hideCounty;
    private Callback callback;

    public interface Callback {
        void onAddressInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * true：不选省，用第一个省
     */
    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    /**
     * true：不选区，回调的区为 null
     */
    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void execute() {
        List<Province> provinces;
        // try-with-resources closes the asset stream even when Gson throws.
        try (InputStreamReader reader = new InputStreamReader(activity.getAssets().open("city.json"), "UTF-8")) {
            provinces = new Gson().fromJson(reader, new TypeToken<List<Province>>() {
            }.getType());
        } catch (Exception e) {
            // Any read or parse error is handled like an empty file.
            provinces = null;
        }
        // A file that is missing, empty or unparsable ends in onAddressInitFailed, and no dialog
        // appears.
        if (provinces == null || provinces.isEmpty()) {
            callback.onAddressInitFailed();
        } else if (hideProvince) {
            // With the province step hidden, the first entry in the file is used without asking.
            pickCity(provinces.get(0));
        } else {
            pick("选择省份", provinces, new OnPicked<Province>() {
                @Override
                public void onPicked(Province province) {
                    pickCity(province);
                }
            });
        }
    }

    private void pickCity(final Province province) {
        pick("选择城市", province.getCities(), new OnPicked<City>() {
            @Override
            public void onPicked(City city) {
                // A city with no counties ends the chain here and passes a null county.
                if (hideCounty || city.getCounties().isEmpty()) {
                    callback.onAddressPicked(province, city, null);
                    return;
                }
                pickCounty(province, city);
            }
        });
    }

    private void pickCounty(final Province province, final City city) {
        pick("选择区县", city.getCounties(), new OnPicked<County>() {
            @Override
            public void onPicked(County county) {
                callback.onAddressPicked(province, city, county);
            }
        });
    }

    private interface OnPicked<T> {
        void onPicked(T area);
    }

    /**
     * names keeps the same order as areas, so the dialog's `which` index maps straight back to the
     * chosen area. If the dialog is dismissed without a choice, no callback runs.
     */
    private <T extends Area> void pick(String title, final List<T> areas, final OnPicked<T> onPicked) {
        List<String> names = new ArrayList<>();
        for (T area : areas) {
            names.add(area.getAreaName());
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onPicked.onPicked(areas.get(which));
                    }
                })
                .show();
    }
}
