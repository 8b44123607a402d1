/*
 * Gives typed access to the daily screen: a CoordinatorLayout root holding a SwipeRefreshLayout,
 * the daily RecyclerView and a backup notice card with a close image. bind resolves the four
 * children with nested null checks instead of a labelled block; the result is the same, either a
 * complete binding or a NullPointerException naming the first missing ID.
 */
package com.hg.moneymanager.budgetapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.hg.moneymanager.budgetapp.R;

/**
 * View binding of res/layout/fragment_daily.xml, written as the generator would.
 */
public final class FragmentDailyBinding {
    private final CoordinatorLayout rootView;
    public final RecyclerView dailyList;
    public final MaterialCardView notifyBackupContainer;
    public final AppCompatImageView notifyBackupTipsCloseBtn;
    public final SwipeRefreshLayout swipeRefresh;

    private FragmentDailyBinding(CoordinatorLayout rootView, RecyclerView dailyList,
            MaterialCardView notifyBackupContainer, AppCompatImageView notifyBackupTipsCloseBtn,
            SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.dailyList = dailyList;
        this.notifyBackupContainer = notifyBackupContainer;
        this.notifyBackupTipsCloseBtn = notifyBackupTipsCloseBtn;
        this.swipeRefresh = swipeRefresh;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentDailyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated without attaching; when attachToParent is true the root is added with addView, so
     * parent must then be non-null.
     */
    public static FragmentDailyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_daily, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before every lookup and falls through to the throw below when any check fails;
     * for example, if notify_backup_container is absent, dailyList passes, id becomes
     * R.id.notify_backup_container and the two inner lookups never run.
     */
    public static FragmentDailyBinding bind(View rootView) {
        int id = R.id.daily_list;
        RecyclerView dailyList = rootView.findViewById(id);
        if (dailyList != null) {
            id = R.id.notify_backup_container;
            MaterialCardView notifyBackupContainer = rootView.findViewById(id);
            if (notifyBackupContainer != null) {
                id = R.id.notify_backup_tips_close_btn;
                AppCompatImageView notifyBackupTipsCloseBtn = rootView.findViewById(id);
                if (notifyBackupTipsCloseBtn != null) {
                    id = R.id.swipe_refresh;
                    SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
                    if (swipeRefresh != null) {
                        return new FragmentDailyBinding((CoordinatorLayout) rootView, dailyList,
                                notifyBackupContainer, notifyBackupTipsCloseBtn, swipeRefresh);
                    }
                }
            }
        }
        // Only reached when one of the nested checks failed; full success returns from the
        // innermost branch.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
