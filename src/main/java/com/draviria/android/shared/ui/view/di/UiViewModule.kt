package com.draviria.android.shared.ui.view.di

import androidx.appcompat.app.AppCompatActivity
import org.koin.dsl.module

val uiViewModule = module {
    // The activity that owns an activity scope (the scope's source), so definitions in a
    // scope<AppCompatActivity> block can take it as a plain get().
    scope<AppCompatActivity> {
        scoped<AppCompatActivity> { getSource()!! }
    }
}
