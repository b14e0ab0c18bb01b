package com.torronix.securereader.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeTokens {

    /**
     * Captures T for Gson as `new SafeAdCountType<T>() {}.getType()`. Gson's own TypeToken
     * refuses a subclass of a subclass, so the type argument is read here directly.
     */
    public static class SafeAdCountType<T> {
        public Type getType() {
            return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }
    }
}
