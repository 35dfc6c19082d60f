/*
 * Integer request codes shared across the package, each field's value equal to the number in its
 * name.
 */
package com.midevel.allcardgames;

public class RequestCodes {
    /**
     * The fields are static but not final, so any code can reassign them, and they are not
     * constant expressions, so they cannot serve as switch case labels.
     */
    public static int CODE_100 = 100;
    public static int CODE_200 = 200;
    public static int CODE_300 = 300;
    public static int CODE_301 = 301;
    public static int CODE_302 = 302;
    public static int CODE_303 = 303;

    public static int CODE_400 = 400;
    public static int CODE_500 = 500;
    public static int CODE_501 = 501;
    public static int CODE_502 = 502;
    public static int CODE_503 = 503;
    public static int CODE_504 = 504;
    public static int CODE_505 = 505;
    public static int CODE_506 = 506;
    public static int CODE_507 = 507;
    public static int CODE_508 = 508;
    public static int CODE_600 = 600;
    public static int CODE_601 = 601;
    public static int CODE_602 = 602;
    public static int CODE_603 = 603;
    public static int CODE_604 = 604;
    /**
     * The 700 group starts at 701; there is no CODE_700.
     */
    public static int CODE_701 = 701;
    public static int CODE_702 = 702;
    public static int CODE_801 = 801;
    public static int CODE_802 = 802;
    public static int CODE_803 = 803;
    public static int CODE_804 = 804;
    public static int CODE_805 = 805;
    public static int CODE_806 = 806;
    public static int CODE_807 = 807;
    public static int CODE_808 = 808;
    public static int CODE_809 = 809;
    public static int CODE_900 = 900;
    public static int CODE_901 = 901;
    public static int CODE_902 = 902;
    public static int CODE_903 = 903;
    public static int CODE_904 = 904;
    public static int CODE_905 = 905;
    public static int CODE_1000 = 1000;
    public static int CODE_1001 = 1001;
    public static int CODE_1002 = 1002;
    public static int CODE_1003 = 1003;
    public static int CODE_1004 = 1004;

}
