package za.co.riggaroo.materialhelptutorial.tutorial;

import androidx.annotation.ColorInt;

import java.util.List;

import za.co.riggaroo.materialhelptutorial.MaterialTutorialFragment;

/**
 * Stand-in for materialhelptutorial's view contract (the library is not served here).
 */
public interface MaterialTutorialContract {

    interface View {
        void showNextTutorial();

        void showEndTutorial();

        void setBackgroundColor(@ColorInt int color);

        void showDoneButton();

        void showSkipButton();

        void setViewPagerFragments(List<MaterialTutorialFragment> fragments);
    }
}
