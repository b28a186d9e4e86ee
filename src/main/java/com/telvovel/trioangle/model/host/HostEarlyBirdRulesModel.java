package com.telvovel.trioangle.model.host;

import com.telvovel.trioangle.model.list.optional.LengthOfStay;

/**
 * One early-bird discount of a room: a percentage off for bookings made at least period days before check-in.
 * Its keys are those of LengthOfStay.
 */
public class HostEarlyBirdRulesModel extends LengthOfStay {
}
