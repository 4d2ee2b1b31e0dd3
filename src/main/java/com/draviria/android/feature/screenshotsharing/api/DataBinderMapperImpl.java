package com.draviria.android.feature.screenshotsharing.api;

import androidx.databinding.NoLayoutsDataBinderMapper;

/** This module binds no layout of its own in this tree. */
public class DataBinderMapperImpl extends NoLayoutsDataBinderMapper {
}
