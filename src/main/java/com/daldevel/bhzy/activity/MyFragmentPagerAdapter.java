/*
 * Supplies the fragments for a ViewPager according to a module list saved in preferences. The page
 * count is read once from one preference key when the adapter is built. getItem rereads a
 * comma-separated list of module numbers on every call and maps the number at the requested
 * position to one of the fragments made in the constructor. The two stored values must agree:
 * every position below the count needs a numeric entry in the list.
 */
package com.daldevel.bhzy.activity;

import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daldevel.bhzy.C;

import java.util.Arrays;

import xin.hoo.common.utils.SPUtils;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private static final String TAG = "MyFragmentPagerAdapter";

    /**
     * Read once per adapter instance, so a changed module count only takes effect with a new
     * adapter. A missing key gives "0", meaning no pages, and non-numeric text makes construction
     * throw NumberFormatException.
     */
    private final int PAGER_COUNT = Integer.parseInt((String) SPUtils.get(C.Config.SP_MOULE_COUNT, "0"));

    private MyFragment0 myFragment0 = null;
    private MyFragment1 myFragment1 = null;
    private MyFragment2 myFragment2 = null;

    private MyFragment3 myFragment3 = null;
    private MyFragment4 myFragment4 = null;
    private MyFragment5 myFragment5 = null;
    private MyFragment6 myFragment6 = null;
    private MyFragment7 myFragment7 = null;
    private MyFragment8 myFragment8 = null;
    private MyFragment9 myFragment9 = null;
    private MyFragment10 myFragment10 = null;
    private MyFragment111 myFragment11 = null;
    private MyFragment12 myFragment12 = null;
    private MyFragment13 myFragment13 = null;
    private MyFragment14 myFragment14 = null;
    private MyFragment15 myFragment15 = null;
    private MyFragment16 myFragment16 = null;
    private MyFragment100 myFragment100 = null;

    public MyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        // All fragments are created up front, and getItem returns these same instances rather than
        // building new ones.
        myFragment0 = new MyFragment0();
        myFragment1 = new MyFragment1();
        myFragment2 = new MyFragment2();
        myFragment3 = new MyFragment3();
        myFragment4 = new MyFragment4();
        myFragment5 = new MyFragment5();
        myFragment6 = new MyFragment6();
        myFragment7 = new MyFragment7();
        myFragment8 = new MyFragment8();
        myFragment9 = new MyFragment9();
        myFragment10 = new MyFragment10();
        myFragment11 = new MyFragment111();
        myFragment12 = new MyFragment12();
        myFragment13 = new MyFragment13();
        myFragment14 = new MyFragment14();
        myFragment15 = new MyFragment15();
        myFragment16 = new MyFragment16();
        myFragment100 = new MyFragment100();
    }

    @Override
    public int getCount() {
        return PAGER_COUNT;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        System.out.println("instantiateItem：：："+"=》"+position);
        // The superclass reuses a fragment already registered in the FragmentManager for this
        // position and calls getItem only when none exists.
        return super.instantiateItem(container, position);
    }


    // 销毁不用的页面
    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object)
    {
        System.out.println("position Destory"+ position);
        // The superclass detaches the fragment rather than removing it, so the instance stays in
        // the FragmentManager for reuse.
        super.destroyItem(container, position, object);
    }


    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        // The list is read fresh on each call, so the mapping uses whatever list is stored when a
        // page is first created.
        String moduleList = (String) SPUtils.get(C.Config.SP_MOULE_LIST, "");

        String[] modules = moduleList.split(",");

        // Example: with the list "1,9,3", position 1 selects "9" and returns myFragment9. A
        // position past the end of the list throws ArrayIndexOutOfBoundsException, and an entry
        // that is not a number throws NumberFormatException.
        int index = Integer.parseInt(modules[position]);  // 取出第position个元素来
        Log.v("index:", ""+index );
        System.out.println(Arrays.toString(modules));
        // The default "8" here affects only this log line, while PAGER_COUNT defaults to "0".
        Log.v("==SP_MOULE_LIST==>>==", (String) SPUtils.get(C.Config.SP_MOULE_COUNT, "8")+"=="+ "=="+SPUtils.get(C.Config.SP_MOULE_LIST, "") +
                "============" +moduleList+"======" + position+" ==position=====--len-->>==" + modules.length + " =position====arr>>==" + modules[position]+"  ==position====index>>==" + index);

        switch (index) {
                // Module number 0 and module number 100 both resolve to myFragment100.
                case 0:
                    fragment = myFragment100;
                    break;
            case 1:
                fragment = myFragment1;
                break;
                case 2:
                    fragment = myFragment2;
                break;
            case 3:
                fragment = myFragment3;
                break;
            case 4:
                    fragment = myFragment4;
                break;
            case 5:
                    fragment = myFragment5;
                break;
            case 6:
                    fragment = myFragment6;
                break;
            case 7:
                    fragment = myFragment7;
                break;
            case 8:
                    fragment = myFragment8;
                break;
            case 9:
                    fragment = myFragment9;
                break;
            case 10:
                    fragment = myFragment10;
                break;
            case 11:
                    fragment = myFragment11;
                break;
            case 12:
                    fragment = myFragment12;
                break;
            case 13:
                    fragment = myFragment13;
                break;
            case 14:
                    fragment = myFragment14;
                break;
            case 15:
                    fragment = myFragment15;
                break;
            case 16:
                    fragment = myFragment16;
                break;
            case 100:
                    fragment = myFragment100;
                break;
            default:
                    fragment = null;  // 如果没有那么给个空
                    break;
            }

        return fragment;    // 根据模块编号返回相对应的Fragment
    }

    public void clear(ViewPager container) {
    }
}
