package com.telvovel.trioangle.model;

import java.io.Serializable;

/**
 * One entry of ExploreExpResult's data array. Nothing reads a member of it.
 */
public class ExploreExpModel implements Serializable {
}
