package com.draviria.android.feature

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * The compose nodes of every window on screen (activities, dialogs, popups), each window laid out first: a compose
 * screen's later changes are measured and placed when its view is drawn, which under Robolectric nothing does (the
 * start command draws each step), so content composed while measuring (a step after a navigation) never appeared.
 * [roots] narrows it to some windows (the top activity's, say).
 */
@OptIn(ExperimentalComposeUiApi::class)
internal fun screenNodes(roots: List<View> = windowRoots()): List<SemanticsNode> =
    roots.onEach { root -> views(root).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() } }.flatMap { composeNodes(it) }

/** The root view of every window on screen. */
internal fun windowRoots(): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST")
    return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
}

/** The compose nodes in the views below [root] (one window's, say an activity's decor view). */
internal fun composeNodes(root: View): List<SemanticsNode> =
    views(root).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.tree() }

/** This view and all below it. */
internal fun views(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

/** This node and all below it. */
internal fun SemanticsNode.tree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.tree() }

internal val SemanticsNode.tag: String? get() = config.getOrNull(SemanticsProperties.TestTag)

internal fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/** Clicks this node, or the first one below it that takes clicks, or else the nearest one above it. */
internal fun SemanticsNode.click() {
    (tree() + generateSequence(parent) { it.parent }).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        .config[SemanticsActions.OnClick].action!!.invoke()
}

/**
 * Runs the main looper until [condition] holds (a failing one counts as not yet), for 10 seconds of its clock and
 * 30 of real time at least. The looper's clock runs far ahead of real time: each round also gives real time to work
 * on other threads (a screen's state mapped on Dispatchers.Default), which a busy pool or a slow machine makes late.
 */
internal fun idleUntil(condition: () -> Boolean) {
    val end = System.nanoTime() + 30_000_000_000
    var round = 0
    while (round++ < 100 || System.nanoTime() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (runCatching(condition).getOrDefault(false)) return
        Thread.sleep(50)
    }
    throw AssertionError("timed out; on screen: ${screenNodes().flatMap { it.texts() }}")
}

/** The first node on screen [matching], waiting for it to be shown. */
internal fun screenNode(matching: (SemanticsNode) -> Boolean): SemanticsNode {
    var found: SemanticsNode? = null
    idleUntil {
        found = screenNodes().firstOrNull(matching)
        found != null
    }
    return found!!
}

/** A tap on a link to [url] in a web view, as its client's shouldOverrideUrlLoading is handed it. */
internal fun linkTap(url: String) = object : WebResourceRequest {
    override fun getUrl(): Uri = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders(): Map<String, String> = emptyMap()
}
