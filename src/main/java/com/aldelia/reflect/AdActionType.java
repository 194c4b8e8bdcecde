package com.aldelia.reflect;

/**
 * What happened to an ad in a zone, as an ad unit reports it to the program that loads it.
 */
public enum AdActionType {
    LOADED,
    LOAD_FAILED,
    AD_STARTED,
    CLICKED,
    /**
     * In the tests each finished video gives one AD_ENDED, not one per callback.
     */
    AD_ENDED
}
