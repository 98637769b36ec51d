/*
 * Holds one shared instance, made when the class loads; aspectOf always returns that same object.
 */
package com.raldenex.ksfwdj.aop;

/**
 * Aspect instance of CheckNet. The network check itself is woven into the annotated method.
 */
public class CheckNetAspect {

    private static final CheckNetAspect INSTANCE = new CheckNetAspect();

    public static CheckNetAspect aspectOf() {
        return INSTANCE;
    }
}
