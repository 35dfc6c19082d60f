package com.midevel.allcardgames;

/* Game Types
*  trumps - bridge etc
*  wildcard - rummy etc
*  others - donkey etc
* */
public enum GameType
{
    /**
     * Also the value any out-of-range stored byte decodes to.
     */
    UNKNOWN_GAMETYPE,                         /* 0 default */
    TRUMPS_LIKE_BRIDGE, 
    WILDCARD_LIKE_RUMMY,
    OTHERS_LIKE_DONKEY
}
