/*
 * Stores two boolean flags and a user photo URL through MySystemTools preferences under fixed
 * keys. Booleans are saved in their string form and read back by parsing, so each setter and
 * getter pair must use the same key.
 */
package com.dradavik.tmidy.util;

import android.content.Context;

import com.google.framework.util.MySystemTools;

/**
 * 偏好类
 *
 */
public class PreferenceUtil {

    private static final String CHECK_UPDATE =  "check_update";       // 检测更新
    private static final String CHECK_CITY_CHANGE =  "check_city_change";       // 地区切换
    private static final String KEY_USER_PHOTO  = "key_user_photo"; //用户头像

    /**
     * FUNCTION: 设置检测升级标志位
     *
     * @param context
     * @param checkUpdateFlag
     *
     */
    public static void setCheckUpdate(Context context, boolean checkUpdateFlag) {
        // Saved as "true" or "false" via String.valueOf.
        MySystemTools.savePreferences(context, CHECK_UPDATE, String.valueOf(checkUpdateFlag));
    }

    /**
     * FUNCTION: 获取检测升级标志位
     *
     * @param context
     *
     */
    public static boolean isCheckUpdate(Context context) {
        // With "false" as the fallback, an unset flag reads as false; Boolean.valueOf accepts
        // "true" in any letter case and turns every other string, null included, into false.
        String checkUpdateFlag = MySystemTools.getPreferences(context, CHECK_UPDATE, "false");
        return Boolean.valueOf(checkUpdateFlag);
    }

    /**
     * FUNCTION: 城市数据是否发生改变标志位
     *
     * @param context
     * @param checkUpdateFlag
     *
     */
    public static void setCityChange(Context context, boolean checkUpdateFlag) {
        // The parameter name is shared with the update setter, but the value goes under the
        // city-change key.
        MySystemTools.savePreferences(context, CHECK_CITY_CHANGE, String.valueOf(checkUpdateFlag));
    }

    /**
     * FUNCTION: 城市数据是否发生改变
     *
     * @param context
     *
     */
    public static boolean isCityChange(Context context) {
        String checkUpdateFlag = MySystemTools.getPreferences(context, CHECK_CITY_CHANGE, "false");
        return Boolean.valueOf(checkUpdateFlag);
    }

    /**
     * FUNCTION: 设置用户的头像
     *
     * @param context
     * @param photoUrl
     *
     */
    public static void setUserPhoto(Context context, String photoUrl) {
        MySystemTools.savePreferences(context, KEY_USER_PHOTO, photoUrl);
    }

    /**
     * FUNCTION: 获取用户的头像
     *
     * @param context
     *
     */
    public static String getUserPhoto(Context context) {
        // The empty string is passed as the fallback for an unset photo.
        return MySystemTools.getPreferences(context, KEY_USER_PHOTO, "");
    }



}
