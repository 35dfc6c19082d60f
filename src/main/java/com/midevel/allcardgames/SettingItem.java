package com.midevel.allcardgames;

/**
 * Plain data for one settings row; checked and enabled start as false.
 */
public class SettingItem
{
    public int     index;
    public int     position;
    public boolean checked = false;
    public boolean enabled = false;
    public String  title;
    public String  description;
    public String  value;
    public SettingItemType type;
}
