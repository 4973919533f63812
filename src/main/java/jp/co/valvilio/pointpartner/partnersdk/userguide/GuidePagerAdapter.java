/*
 * Supplies the two guide pages: position 0 gets GuideFirstFragment and any other position
 * GuideSecondFragment. The count of 2 limits positions to 0 and 1.
 */
package jp.co.valvilio.pointpartner.partnersdk.userguide;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

final class GuidePagerAdapter extends FragmentPagerAdapter {

  GuidePagerAdapter(final FragmentManager fm) {
    super(fm);
  }

  @Override public Fragment getItem(int position) {
    return position == 0 ? new GuideFirstFragment() : new GuideSecondFragment();
  }

  @Override public int getCount() {
    return 2;
  }
}
