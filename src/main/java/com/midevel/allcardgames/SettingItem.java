package com.midevel.allcardgames;

/**
 * Plain data for one settings row; showTopLine and showBottomLine start as false.
 */
public class SettingItem
{
    public int     index;
    public int     position;
    public boolean showTopLine = false;
    public boolean showBottomLine = false;
    public String  title;
    public String  description;
    public String  value;
    public SettingItemType type;
}
