package za.co.riggaroo.materialhelptutorial.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import za.co.riggaroo.materialhelptutorial.MaterialTutorialFragment;
import za.co.riggaroo.materialhelptutorial.R;
import za.co.riggaroo.materialhelptutorial.TutorialItem;
import za.co.riggaroo.materialhelptutorial.adapter.MaterialTutorialAdapter;
import za.co.riggaroo.materialhelptutorial.view.CirclePageIndicator;

/**
 * Stand-in for materialhelptutorial's tutorial screen (the library is not served here). Shows the
 * items of the extra "tutorial_items" page by page; skip or done ends it with RESULT_OK and the
 * extras "tutorial_page_max" (page count) and "tutorial_page" (zero-based page shown last). Back
 * ends it with RESULT_CANCELED.
 */
public class MaterialTutorialActivity extends FragmentActivity implements MaterialTutorialContract.View {
    public static final String MATERIAL_TUTORIAL_ARG_TUTORIAL_ITEMS = "tutorial_items";

    private MaterialTutorialPresenter presenter;
    private ViewPager viewPager;
    private View root;
    private View skipButton;
    private View nextButton;
    private View doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mth_activity_tutorial);
        root = findViewById(R.id.mth_root);
        viewPager = findViewById(R.id.mth_view_pager);
        skipButton = findViewById(R.id.mth_skip);
        nextButton = findViewById(R.id.mth_next);
        doneButton = findViewById(R.id.mth_done);

        presenter = new MaterialTutorialPresenter(this, this);
        View.OnClickListener finish = v -> presenter.doneOrSkipClick();
        skipButton.setOnClickListener(finish);
        doneButton.setOnClickListener(finish);
        nextButton.setOnClickListener(v -> presenter.nextClick());

        List<TutorialItem> items = getIntent().getParcelableArrayListExtra(MATERIAL_TUTORIAL_ARG_TUTORIAL_ITEMS);
        presenter.loadViewPagerFragments(items != null ? items : new ArrayList<>());
    }

    @Override
    public void showNextTutorial() {
        int current = viewPager.getCurrentItem();
        if (current < presenter.getNumberOfTutorials() - 1) {
            viewPager.setCurrentItem(current + 1);
        }
    }

    @Override
    public void showEndTutorial() {
        Intent data = new Intent();
        data.putExtra("tutorial_page_max", presenter.getNumberOfTutorials());
        data.putExtra("tutorial_page", viewPager.getCurrentItem());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }

    @Override
    public void showDoneButton() {
        skipButton.setVisibility(View.INVISIBLE);
        nextButton.setVisibility(View.GONE);
        doneButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSkipButton() {
        skipButton.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.VISIBLE);
        doneButton.setVisibility(View.GONE);
    }

    @Override
    public void setViewPagerFragments(List<MaterialTutorialFragment> fragments) {
        viewPager.setAdapter(new MaterialTutorialAdapter(getSupportFragmentManager(), fragments));
        CirclePageIndicator indicator = findViewById(R.id.mth_indicator);
        indicator.setViewPager(viewPager);
        indicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                presenter.onPageSelected(position);
            }
        });
        viewPager.setPageTransformer(true, (page, position) -> presenter.transformPage(page, position));
    }
}
