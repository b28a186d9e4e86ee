package com.telvovel.trioangle.model.host;

import com.telvovel.trioangle.model.list.optional.LengthOfStay;

/**
 * One last-minute discount of a room: a percentage off for bookings made period days or less before check-in.
 * Its keys are those of LengthOfStay.
 */
public class HostLastMinModel extends LengthOfStay {
}
