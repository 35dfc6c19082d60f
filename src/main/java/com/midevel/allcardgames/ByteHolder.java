package com.midevel.allcardgames;

/**
 * Holds six byte values, each zero until assigned.
 */
class ByteHolder {
	byte value1 = 0x00;
	byte value2 = 0x00;
	byte value3 = 0x00;
	byte value4 = 0x00;
	byte value5 = 0x00;
	byte value6 = 0x00;
}
