package com.telvovel.trioangle.model.host;

import com.telvovel.trioangle.model.list.optional.LengthOfStay;

/**
 * One length-of-stay discount of a room: a percentage off for stays of at least period nights.
 * Its keys are those of LengthOfStay.
 */
public class HostLosRulesModel extends LengthOfStay {
}
