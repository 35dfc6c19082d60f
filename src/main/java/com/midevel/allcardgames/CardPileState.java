/*
 * Bare state holder with no behaviour: thirteen byte fields that start at 0 and six lists that
 * start empty, laid out as three bytes and a list, then five repeats of two bytes and a list.
 */
package com.midevel.allcardgames;

import java.util.ArrayList;
import java.util.List;

class CardPileState {
    byte firstByte = 0;
    byte secondByte = 0;
    byte thirdByte = 0;
    /**
     * The lists are raw, so element types are not checked when they are filled or read.
     */
    List firstList = new ArrayList();
    byte fourthByte = 0;
    byte fifthByte = 0;
    List secondList = new ArrayList();
    byte sixthByte = 0;
    byte seventhByte = 0;
    List thirdList = new ArrayList();
    byte eighthByte = 0;
    byte ninthByte = 0;
    List fourthList = new ArrayList();
    byte tenthByte = 0;
    byte eleventhByte = 0;
    List fifthList = new ArrayList();
    byte twelfthByte = 0;
    byte thirteenthByte = 0;
    List sixthList = new ArrayList();
}
