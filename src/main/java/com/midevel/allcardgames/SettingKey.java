/*
 * Integer position codes for the rows of the game settings list. Codes step by hundreds between
 * groups and by one inside a group, for example 500 to 508. SettingsItemClickListener switches on
 * the code of the tapped row, so a code with no case there ignores taps.
 */
package com.midevel.allcardgames;

/**
 * Position codes of the settings rows: every group header shares CODE_100, and each setting row
 * has its own code, which the row click handler maps to its picker.
 */
public class SettingKey
{
    /**
     * All group headers share this code, so it cannot single out one row and has no case in the
     * click switch.
     */
    public static final int CODE_100  = 100;
    public static final int CODE_200  = 200;
    public static final int CODE_300  = 300;
    public static final int CODE_301  = 301;
    public static final int CODE_302  = 302;
    public static final int CODE_303  = 303;
    public static final int CODE_400  = 400;
    public static final int CODE_500  = 500;
    public static final int CODE_501  = 501;
    public static final int CODE_502  = 502;
    public static final int CODE_503  = 503;
    public static final int CODE_504  = 504;
    public static final int CODE_505  = 505;
    public static final int CODE_506  = 506;
    public static final int CODE_507  = 507;
    public static final int CODE_508  = 508;
    public static final int CODE_600  = 600;
    public static final int CODE_601  = 601;
    public static final int CODE_602  = 602;
    public static final int CODE_603  = 603;
    public static final int CODE_604  = 604;
    /**
     * The 700 group starts at 701; there is no CODE_700.
     */
    public static final int CODE_701  = 701;
    public static final int CODE_702  = 702;
    public static final int CODE_801  = 801;
    public static final int CODE_802  = 802;
    public static final int CODE_803  = 803;
    public static final int CODE_804  = 804;
    public static final int CODE_805  = 805;
    public static final int CODE_806  = 806;
    public static final int CODE_807  = 807;
    public static final int CODE_808  = 808;
    public static final int CODE_809  = 809;
    /**
     * Unlike CODE_100, the hundreds codes 200 to 900 belong to single rows and each has a case in
     * the click switch.
     */
    public static final int CODE_900  = 900;
    public static final int CODE_901  = 901;
    public static final int CODE_902  = 902;
    public static final int CODE_903  = 903;
    public static final int CODE_904  = 904;
    public static final int CODE_905  = 905;
    /**
     * CODE_939 and the 1000 codes fall outside the steady sequence; there is no code from 910 to
     * 938, and no 1003.
     */
    public static final int CODE_939  = 939;
    public static final int CODE_1000 = 1000;
    public static final int CODE_1001 = 1001;
    public static final int CODE_1002 = 1002;
    public static final int CODE_1004 = 1004;
}
