package com.bumptech.glide.request.transition;

/** Stand-in for Glide's Transition: how a resource is shown (loads here pass none: shown at once). */
public interface Transition<R> {
}
