/*
 * Shows one page fragment at a time by position, keeping every known fragment in a static map
 * keyed by page number that all instances share. showFragment records the position, hides each
 * mapped fragment, then either shows the mapped one or leaves creation to the createFragment hook,
 * all in one transaction committed at the end. Subclasses supply createFragment, and
 * clearFragmentMap empties the shared map.
 */
package xin.hoo.common.view.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BaseFragmentFactory {
    //当前 位置
    public static int currentPosition;
    public static final int PAGE_ONE = 0;
    public static final int PAGE_TWO = 1;
    public static final int PAGE_THREE = 2;
    public static final int PAGE_FOURTH = 3;
    public static final int PAGE_FIVE = 4;

    //以页码为索引存放 fragment
    public static HashMap<Integer, Fragment> fmHashMap = new HashMap<Integer, Fragment>();
    public Fragment baseFragment;


    /**
     * Each call starts a fresh transaction, so hide, show and any create run as one batch. A key
     * mapped to null shows nothing and does not call createFragment.
     */
    public void showFragment(int position, FragmentManager fragmentManager, Bundle bundle) {
        currentPosition = position;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        baseFragment = null;
        //隐藏 其他Fragment
        hideFragments(transaction, fragmentManager);
        if (fmHashMap.containsKey(position)) {
            if (fmHashMap.get(position) != null) {
                baseFragment = fmHashMap.get(position);
                transaction.show(baseFragment);
            }
        } else {
            createFragment(position, transaction, bundle);
        }
        // commit方法并不会立即执行，而是将它放入ui线程
        transaction.commitAllowingStateLoss();
    }

    /**
     * 创建 fragment
     * 到 具体 的 BaseFragment工厂中
     */
    protected void createFragment(int position, FragmentTransaction transaction, Bundle bundle) {
    }

    public static void hideFragments(FragmentTransaction transaction, FragmentManager fragmentManager) {
        //遍历 fmHashMap 集合 找到 所有的 fragment
        Set<Map.Entry<Integer, Fragment>> entrySet = fmHashMap.entrySet();
        for (Map.Entry<Integer, Fragment> entry : entrySet) {
            Integer key = entry.getKey();
            //指定 key的 fragment
            Fragment fragment = entry.getValue();
            if (fragment == null) {
                // A null entry falls back to the fragment tagged with the key as text, e.g. key 2
                // looks up tag "2".
                fragment = fragmentManager.findFragmentByTag(key + "");
            }
            transaction.hide(fragment);
        }

    }

    /**
     * Clearing drops only the map's references; fragments already added stay in their
     * FragmentManager.
     */
    public static void clearFragmentMap() {
        if (fmHashMap != null) {
            fmHashMap.clear();
        }
    }

    public static Fragment getPositionFragment(int index) {
        // Keys may be sparse, e.g. only pages 0 and 3; an absent key returns null.
        if (!fmHashMap.containsKey(index)) {
            return null;
        }
        if (fmHashMap.get(index) != null) {
            return fmHashMap.get(index);
        } else {
            return null;
        }
    }

}
