package com.priraro.langpack.builder.rest.parser;

/** Marks a type that a sample could not tell (null, empty object, empty list); a merge replaces it by a known one. */
public interface UnknownType {
}
