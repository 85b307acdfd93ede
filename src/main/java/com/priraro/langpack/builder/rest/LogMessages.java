package com.priraro.langpack.builder.rest;

/** Log messages of the REST builder; PlatformLogMessages implements it. */
public interface LogMessages {
}
