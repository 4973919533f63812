/*
 * Serves a fixed array of fragments, and a parallel array of titles, to a ViewPager by position.
 * Both start empty, so the pager shows no pages until setFragments is called.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * SMSAuth feature - SmsAuthPagerAdapter
 */
final class SmsAuthPagerAdapter extends FragmentPagerAdapter {

    private Fragment[] fragments = new Fragment[]{};
    private String[] pageTitles = new String[]{};

    SmsAuthPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    final void setFragments(Fragment[] mFragments) {
        this.fragments = mFragments;
        this.notifyDataSetChanged();
    }

    /**
     * Unlike setFragments, this does not notify the pager. The array must be at least as long as
     * the fragment array, or getPageTitle throws for the later positions.
     */
    final void setPageTitles(String[] pageTitles) {
        this.pageTitles = pageTitles;
    }

    @Override
    public final int getCount() {
        return fragments.length;
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }

}
