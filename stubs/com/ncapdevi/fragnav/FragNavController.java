// Stands in for FragNav's FragNavController (com.ncapdevi:frag-nav, not served on Maven Central):
// one back stack of fragments per tab in one container. It pushes, pops, clears and switches tabs
// with FragmentManager transactions, keeps each stack as fragment tags and writes them to the saved
// state so initialize can restore them. Fragments below the top are detached on navigation and
// hidden on a tab switch (strategy 2), detached always (0), hidden always (1) or removed (3).
package com.ncapdevi.fragnav;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class FragNavController {

    public static final int DETACH = 0;
    public static final int HIDE = 1;
    public static final int DETACH_ON_NAVIGATE_HIDE_ON_SWITCH = 2;
    public static final int REMOVE = 3;

    private static final String STATE_INDEX = "FragNavController:index";
    private static final String STATE_STACK = "FragNavController:stack";
    private static final String STATE_TAG_COUNT = "FragNavController:tagCount";

    public enum TransactionType { PUSH, POP, REPLACE }

    public interface RootFragmentListener {
        int getNumberOfRootFragments();

        Fragment getRootFragment(int index);
    }

    public interface TransactionListener {
        void onTabTransaction(Fragment fragment, int index);

        void onFragmentTransaction(Fragment fragment, TransactionType transactionType);
    }

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final List<List<String>> stacks = new ArrayList<>();
    // Fragments added by a transaction that may not have run yet.
    private final Map<String, Fragment> added = new HashMap<>();
    private int currentStackIndex = -1;
    private int tagCount;

    private RootFragmentListener rootFragmentListener;
    private TransactionListener transactionListener;
    private FragNavLogger fragNavLogger;
    private int fragmentHideStrategy = DETACH;
    private boolean createEager;
    private FragNavTransactionOptions defaultTransactionOptions;

    public FragNavController(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void setRootFragmentListener(RootFragmentListener listener) { rootFragmentListener = listener; }

    public RootFragmentListener getRootFragmentListener() { return rootFragmentListener; }

    public void setTransactionListener(TransactionListener listener) { transactionListener = listener; }

    public TransactionListener getTransactionListener() { return transactionListener; }

    public void setFragNavLogger(FragNavLogger logger) { fragNavLogger = logger; }

    public FragNavLogger getFragNavLogger() { return fragNavLogger; }

    public void setFragmentHideStrategy(int strategy) { fragmentHideStrategy = strategy; }

    public int getFragmentHideStrategy() { return fragmentHideStrategy; }

    public void setCreateEager(boolean eager) { createEager = eager; }

    public boolean isCreateEager() { return createEager; }

    public void setDefaultTransactionOptions(FragNavTransactionOptions options) { defaultTransactionOptions = options; }

    public FragNavTransactionOptions getDefaultTransactionOptions() { return defaultTransactionOptions; }

    public int getCurrentStackIndex() { return currentStackIndex; }

    public void initialize(int index, Bundle savedInstanceState) {
        int count = rootFragmentListener.getNumberOfRootFragments();
        stacks.clear();
        added.clear();
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_INDEX)) {
            tagCount = savedInstanceState.getInt(STATE_TAG_COUNT);
            for (int i = 0; i < count; i++) {
                ArrayList<String> tags = savedInstanceState.getStringArrayList(STATE_STACK + i);
                stacks.add(tags != null ? tags : new ArrayList<>());
            }
            currentStackIndex = savedInstanceState.getInt(STATE_INDEX);
            return;
        }
        for (int i = 0; i < count; i++) stacks.add(new ArrayList<>());
        currentStackIndex = index;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (createEager) {
            for (int i = 0; i < count; i++) {
                if (i == index) continue;
                Fragment root = addFragment(transaction, i, rootFragmentListener.getRootFragment(i));
                if (fragmentHideStrategy == HIDE || fragmentHideStrategy == DETACH_ON_NAVIGATE_HIDE_ON_SWITCH) {
                    transaction.hide(root);
                } else {
                    transaction.detach(root);
                }
            }
        }
        Fragment root = addFragment(transaction, index, rootFragmentListener.getRootFragment(index));
        commit(transaction);
        if (transactionListener != null) transactionListener.onTabTransaction(root, index);
    }

    public void onSaveInstanceState(Bundle outState) {
        if (outState == null) return;
        outState.putInt(STATE_INDEX, currentStackIndex);
        outState.putInt(STATE_TAG_COUNT, tagCount);
        for (int i = 0; i < stacks.size(); i++) {
            outState.putStringArrayList(STATE_STACK + i, new ArrayList<>(stacks.get(i)));
        }
    }

    public Fragment getCurrentFrag() {
        if (currentStackIndex < 0 || currentStackIndex >= stacks.size()) return null;
        List<String> stack = stacks.get(currentStackIndex);
        return stack.isEmpty() ? null : find(stack.get(stack.size() - 1));
    }

    public Stack<Fragment> getCurrentStack() {
        if (currentStackIndex < 0 || currentStackIndex >= stacks.size()) return null;
        Stack<Fragment> fragments = new Stack<>();
        for (String tag : stacks.get(currentStackIndex)) {
            Fragment fragment = find(tag);
            if (fragment != null) fragments.push(fragment);
        }
        return fragments;
    }

    public boolean isRootFragment() {
        if (currentStackIndex < 0 || currentStackIndex >= stacks.size()) return true;
        return stacks.get(currentStackIndex).size() <= 1;
    }

    public void switchTab(int index) {
        switchTab(index, null);
    }

    public void switchTab(int index, FragNavTransactionOptions options) {
        // An index past the last tab is only logged and ignored here, where FragNav throws
        // IndexOutOfBoundsException.
        if (index >= stacks.size()) {
            log("Can't switch to a tab that hasn't been initialized, index: " + index, new IndexOutOfBoundsException());
            return;
        }
        if (index == currentStackIndex) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        animate(transaction, options, false);
        Fragment current = getCurrentFrag();
        if (current != null) {
            if (fragmentHideStrategy == DETACH || fragmentHideStrategy == REMOVE) {
                transaction.detach(current);
            } else {
                transaction.hide(current);
            }
        }
        currentStackIndex = index;
        List<String> stack = stacks.get(index);
        Fragment next;
        if (stack.isEmpty()) {
            next = addFragment(transaction, index, rootFragmentListener.getRootFragment(index));
        } else {
            next = find(stack.get(stack.size() - 1));
            if (next != null) {
                if (next.isDetached()) transaction.attach(next);
                transaction.show(next);
            }
        }
        commit(transaction);
        if (transactionListener != null) transactionListener.onTabTransaction(next, index);
    }

    public void pushFragment(Fragment fragment) {
        pushFragment(fragment, null);
    }

    public void pushFragment(Fragment fragment, FragNavTransactionOptions options) {
        if (fragment == null || currentStackIndex < 0) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        animate(transaction, options, false);
        Fragment current = getCurrentFrag();
        if (current != null) {
            if (fragmentHideStrategy == HIDE) {
                transaction.hide(current);
            } else if (fragmentHideStrategy == REMOVE) {
                transaction.remove(current);
            } else {
                transaction.detach(current);
            }
        }
        addFragment(transaction, currentStackIndex, fragment);
        commit(transaction);
        if (transactionListener != null) transactionListener.onFragmentTransaction(fragment, TransactionType.PUSH);
    }

    public boolean popFragment() {
        return popFragments(1, null);
    }

    public boolean popFragment(FragNavTransactionOptions options) {
        return popFragments(1, options);
    }

    public boolean popFragments(int popDepth) {
        return popFragments(popDepth, null);
    }

    public boolean popFragments(int popDepth, FragNavTransactionOptions options) {
        if (currentStackIndex < 0 || isRootFragment() || popDepth < 1) return false;
        List<String> stack = stacks.get(currentStackIndex);
        int count = Math.min(popDepth, stack.size() - 1);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        animate(transaction, options, true);
        for (int i = 0; i < count; i++) {
            String tag = stack.remove(stack.size() - 1);
            Fragment popped = find(tag);
            added.remove(tag);
            if (popped != null) transaction.remove(popped);
        }
        String topTag = stack.get(stack.size() - 1);
        Fragment top = find(topTag);
        if (top != null) {
            if (fragmentHideStrategy == REMOVE && !top.isAdded()) {
                // The REMOVE strategy took it out on the push: it is added back.
                transaction.add(containerId, top, topTag);
            } else if (top.isDetached()) {
                transaction.attach(top);
            }
            transaction.show(top);
        }
        commit(transaction);
        if (transactionListener != null) transactionListener.onFragmentTransaction(top, TransactionType.POP);
        return true;
    }

    public void clearStack() {
        clearStack(null);
    }

    public void clearStack(FragNavTransactionOptions options) {
        if (currentStackIndex < 0) return;
        popFragments(stacks.get(currentStackIndex).size() - 1, options);
    }

    public void executePendingTransactions() {
        try {
            fragmentManager.executePendingTransactions();
        } catch (IllegalStateException e) {
            log("Unable to execute pending transactions", e);
        }
    }

    private Fragment addFragment(FragmentTransaction transaction, int index, Fragment fragment) {
        String tag = fragment.getClass().getName() + (++tagCount);
        transaction.add(containerId, fragment, tag);
        stacks.get(index).add(tag);
        added.put(tag, fragment);
        return fragment;
    }

    private Fragment find(String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        return fragment != null ? fragment : added.get(tag);
    }

    private void animate(FragmentTransaction transaction, FragNavTransactionOptions options, boolean pop) {
        FragNavTransactionOptions used = options != null ? options : defaultTransactionOptions;
        if (used == null) return;
        if (pop) {
            transaction.setCustomAnimations(used.popEnterAnimation, used.popExitAnimation);
        } else {
            transaction.setCustomAnimations(used.enterAnimation, used.exitAnimation, used.popEnterAnimation, used.popExitAnimation);
        }
    }

    private void commit(FragmentTransaction transaction) {
        try {
            transaction.commit();
        } catch (IllegalStateException e) {
            log("Unable to commit a fragment transaction", e);
        }
    }

    private void log(String message, Throwable throwable) {
        if (fragNavLogger != null) fragNavLogger.error(message, throwable);
    }
}
