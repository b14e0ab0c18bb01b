package com.youth.banner.transformer;

/** Stand-in for youth Banner's ScaleInTransformer: pages here switch without sliding, so there is nothing to scale. */
public class ScaleInTransformer {
}
