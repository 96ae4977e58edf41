package com.galvebex.boxsimulator;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The LinearLayoutManager that the horizontal lists (brawl pass, tasks, games, trophy road) use.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    /**
     * Passes all three arguments straight to LinearLayoutManager and overrides nothing.
     */
    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
