/*
 * Kinds of settings rows: a group header, a single setting, or a row of buttons.
 */
package com.midevel.allcardgames;

public enum SettingItemType
{
    GROUP_HEADER, 
    SETTING_ITEM,
    BUTTONS
}
