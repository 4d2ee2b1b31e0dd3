/*
 * Hosts the Orbit demo screen: a close button that finishes the activity, and a ViewPager whose
 * pages come from PagesAdapter and are shown as tabs.
 */
package com.draviria.android.orbit.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.draviria.android.orbit.R
import com.draviria.android.orbit.adapter.PagesAdapter
import com.draviria.android.orbit.widget.OrbitButton

class OrbitDemoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_orbit_demo)

        setupViews()
    }

    private fun setupViews() {
        findViewById<OrbitButton>(R.id.close).setOnClickListener {
            finish()
        }

        val tabsView = findViewById<TabLayout>(R.id.tabs)
        val pagerView = findViewById<ViewPager>(R.id.pager)

        // TabLayout listens for the pager's adapter change, so the tabs are built from
        // PagesAdapter's titles even though the adapter is set only afterwards.
        tabsView.setupWithViewPager(pagerView)

        pagerView.apply {
            setAdapter(PagesAdapter(context = this@OrbitDemoActivity, fragmentManager = supportFragmentManager))
        }
    }
}
