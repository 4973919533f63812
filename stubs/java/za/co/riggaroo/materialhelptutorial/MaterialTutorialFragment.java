package za.co.riggaroo.materialhelptutorial;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Stand-in for materialhelptutorial's page fragment (the library is not served here): shows one
 * {@link TutorialItem}.
 */
public class MaterialTutorialFragment extends Fragment {
    private static final String ARG_TUTORIAL_ITEM = "arg_tutorial_item";

    public static MaterialTutorialFragment newInstance(TutorialItem tutorialItem) {
        MaterialTutorialFragment fragment = new MaterialTutorialFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_TUTORIAL_ITEM, tutorialItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.mth_fragment_tutorial, container, false);
        TutorialItem item = requireArguments().getParcelable(ARG_TUTORIAL_ITEM);
        setText((TextView) v.findViewById(R.id.mth_title), item.getTitleText());
        setText((TextView) v.findViewById(R.id.mth_subtitle), item.getSubTitleText());
        setImage((ImageView) v.findViewById(R.id.mth_image_foreground), item.getForegroundImageRes());
        setImage((ImageView) v.findViewById(R.id.mth_image_background), item.getBackgroundImageRes());
        return v;
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private static void setImage(ImageView view, int res) {
        if (res > 0) {
            view.setImageResource(res);
        }
    }
}
