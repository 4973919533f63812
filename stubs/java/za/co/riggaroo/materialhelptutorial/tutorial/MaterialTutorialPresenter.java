package za.co.riggaroo.materialhelptutorial.tutorial;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import za.co.riggaroo.materialhelptutorial.MaterialTutorialFragment;
import za.co.riggaroo.materialhelptutorial.TutorialItem;

/**
 * Stand-in for materialhelptutorial's presenter (the library is not served here): builds the
 * pages, and on each page change sets the page's colour and shows "done" on the last page, "skip"
 * and "next" before it.
 */
public class MaterialTutorialPresenter {
    private final Context context;
    private final MaterialTutorialContract.View view;
    private final List<TutorialItem> tutorialItems = new ArrayList<>();

    public MaterialTutorialPresenter(Context context, MaterialTutorialContract.View view) {
        this.context = context;
        this.view = view;
    }

    public void loadViewPagerFragments(List<TutorialItem> items) {
        tutorialItems.clear();
        tutorialItems.addAll(items);
        List<MaterialTutorialFragment> fragments = new ArrayList<>();
        for (TutorialItem item : items) {
            fragments.add(MaterialTutorialFragment.newInstance(item));
        }
        view.setViewPagerFragments(fragments);
        onPageSelected(0);
    }

    public void nextClick() {
        view.showNextTutorial();
    }

    public void doneOrSkipClick() {
        view.showEndTutorial();
    }

    public int getNumberOfTutorials() {
        return tutorialItems.size();
    }

    public void onPageSelected(int position) {
        if (position < 0 || position >= tutorialItems.size()) {
            return;
        }
        view.setBackgroundColor(tutorialItems.get(position).getBackgroundColor());
        if (position == tutorialItems.size() - 1) {
            view.showDoneButton();
        } else {
            view.showSkipButton();
        }
    }

    /** Fades a page as it moves off screen. */
    public void transformPage(View page, float position) {
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
