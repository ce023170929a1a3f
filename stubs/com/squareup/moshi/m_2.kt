package com.squareup.moshi

/**
 * Stands for com.squareup.moshi.Moshi under its minified name m_2 (its member `d` = adapter(type,
 * annotations, fieldName) is served to f_2 subclasses by [f_2]).
 */
typealias m_2 = Moshi
