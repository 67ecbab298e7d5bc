package com.daldevel.bhzy.activity;

import com.daldevel.bhzy.R;
import com.daldevel.bhzy.fragment.BaseFragment;

/**
 * Page of module 5, which has no content yet: it shows only the empty view.
 */
public class MyFragment5 extends BaseFragment {

    @Override
    protected int getContentView() {
        return R.layout.activity_empty;
    }
}
