package za.co.riggaroo.materialhelptutorial.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import za.co.riggaroo.materialhelptutorial.MaterialTutorialFragment;

/**
 * Stand-in for materialhelptutorial's pager adapter (the library is not served here): one page a
 * fragment.
 */
public class MaterialTutorialAdapter extends FragmentStatePagerAdapter {
    private final List<MaterialTutorialFragment> fragments;

    public MaterialTutorialAdapter(FragmentManager fm, List<MaterialTutorialFragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
