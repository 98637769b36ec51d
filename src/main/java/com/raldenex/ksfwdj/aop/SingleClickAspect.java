/*
 * Nothing here compares times or tags; the shared instance from aspectOf only stores them, and
 * readers and writers must pass that instance to the static accessors.
 */
package com.raldenex.ksfwdj.aop;

/**
 * State of the single-click check: the time and key of the last accepted click. The check itself
 * is woven into the click methods, which reach the fields through the static accessors below.
 */
public class SingleClickAspect {

    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    /** 最近一次点击的时间 */
    private long mLastTime;
    /** 最近一次点击的标记 */
    private String mLastTag;

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * Reads mLastTime of the given instance; it is 0 until a first click is stored.
     */
    public static long ajc$inlineAccessFieldGet$com_raldenex_ksfwdj_aop_SingleClickAspect$com_raldenex_ksfwdj_aop_SingleClickAspect$mLastTime(SingleClickAspect aspect) {
        return aspect.mLastTime;
    }

    /**
     * Overwrites the stored time; nothing ties it to the tag, so callers set both.
     */
    public static void ajc$inlineAccessFieldSet$com_raldenex_ksfwdj_aop_SingleClickAspect$com_raldenex_ksfwdj_aop_SingleClickAspect$mLastTime(SingleClickAspect aspect, long time) {
        aspect.mLastTime = time;
    }

    /**
     * Reads mLastTag; null until the first tag is stored.
     */
    public static String ajc$inlineAccessFieldGet$com_raldenex_ksfwdj_aop_SingleClickAspect$com_raldenex_ksfwdj_aop_SingleClickAspect$mLastTag(SingleClickAspect aspect) {
        return aspect.mLastTag;
    }

    public static void ajc$inlineAccessFieldSet$com_raldenex_ksfwdj_aop_SingleClickAspect$com_raldenex_ksfwdj_aop_SingleClickAspect$mLastTag(SingleClickAspect aspect, String tag) {
        aspect.mLastTag = tag;
    }
}
