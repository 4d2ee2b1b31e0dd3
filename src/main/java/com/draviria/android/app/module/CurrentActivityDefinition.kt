/*
 * Supplies Koin with an AppCompatActivity by returning whatever getCurrentActivity yields at
 * resolution time.
 */
package com.draviria.android.app.module

import androidx.appcompat.app.AppCompatActivity
import com.draviria.android.architecture.extension.getCurrentActivity
import org.koin.core.definition.Definition

val CurrentActivityDefinition: Definition<AppCompatActivity> = {
    getCurrentActivity()
}
