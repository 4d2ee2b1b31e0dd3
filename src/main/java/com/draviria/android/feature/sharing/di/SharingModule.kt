package com.draviria.android.feature.sharing.di

import androidx.appcompat.app.AppCompatActivity
import com.draviria.android.feature.sharing.ui.Sharing
import org.koin.dsl.module

val sharingModule = module {
    // One Sharing per activity scope: it opens the share sheet of the activity that owns the scope,
    // so it can be resolved only where an AppCompatActivity scope exists.
    scope<AppCompatActivity> {
        scoped { Sharing(get<AppCompatActivity>()) }
    }
}
